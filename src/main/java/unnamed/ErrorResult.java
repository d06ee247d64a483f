/*
 * Error case of FlowState carrying a message; equality, hash and text form all depend on that
 * message alone.
 */
package unnamed;

public final class ErrorResult extends FlowState {
    public String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorResult) {
            ErrorResult errorResult = (ErrorResult) obj;
            // Two errors match when their messages are equal by String.equals, even if they are
            // distinct objects.
            return this.message.equals(errorResult.message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Error(message=", this.message, ")");
    }
}
