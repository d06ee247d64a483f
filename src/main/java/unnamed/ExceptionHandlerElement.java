/*
 * A coroutine context element whose handler drops every exception it is given.
 */
package unnamed;

public final class ExceptionHandlerElement extends AbstractContextElement implements ExceptionHandler {
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      // Exceptions are ignored.
   }
}
