/*
 * Stateless flag holder: every instance equals every other, the hash code is the constant 1237,
 * and toString always reports strict mode disabled.
 */
package unnamed;

public final class StrictModeFlags {

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StrictModeFlags)) return false;
        return true;
    }

    public final int hashCode() {
        return 1237;
    }

    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
