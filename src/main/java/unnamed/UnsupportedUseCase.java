/*
 * UseCase value holding one RequiredFeature, with equality, hash code and string form all derived
 * from that single field.
 */
package unnamed;

public final class UnsupportedUseCase implements UseCase {
    public RequiredFeature unsupportedUseCase;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnsupportedUseCase) {
                // The field must be non-null, because equals and hashCode call methods on it
                // directly and would throw NullPointerException.
                if (unsupportedUseCase.equals(((UnsupportedUseCase) obj).unsupportedUseCase)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return unsupportedUseCase.hashCode();
    }

    public String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" + unsupportedUseCase + ")";
    }
}
