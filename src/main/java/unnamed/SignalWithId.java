/*
 * Pairs a numeric id with a Signal; equality, hash and text form use both fields.
 */
package unnamed;

public final class SignalWithId {
    public long signalId;
    public Signal signal;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SignalWithId) {
            SignalWithId other = (SignalWithId) obj;
            if (signalId == other.signalId) {
                // The signal is compared by reference, so two equal but distinct Signal objects do
                // not match.
                return this.signal == other.signal;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int div7 = Long.hashCode(signalId);
        // Combines as 31 * hash of the id + the signal's hash, e.g. id 1 and a signal hash of 5
        // give 36.
        div7 = div7 * 31;
        return this.signal.hashCode() + div7;
    }

    public final String toString() {
        long j = signalId;
        Signal n = this.signal;
        return "SignalWithId(id=" + j + ", signal=" + n + ")";
    }
}
