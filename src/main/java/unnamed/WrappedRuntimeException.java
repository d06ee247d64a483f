/*
 * Unchecked exception carrying a message and a cause, so callers can wrap failures without
 * declaring them.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
   public WrappedRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }
}
