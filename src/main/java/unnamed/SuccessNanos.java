/*
 * Wraps a char array. equals defers to lw1.x on both arrays, while hashCode and toString use the
 * array contents.
 */
package unnamed;

import java.util.Arrays;

public final class SuccessNanos extends NsecResult {

    public char[] nanos;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessNanos)) {
            return false;
        }

        SuccessNanos other = (SuccessNanos) obj;
        if (!lw1.x(this.nanos, other.nanos)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null array, so a null nanos does not throw here.
        return Arrays.hashCode(this.nanos);
    }

    @Override
    public final String toString() {
        return s90.p("Success(nsec=", Arrays.toString(this.nanos), ")");
    }
}
