/*
 * Context element that receives a throwable together with the coroutine context it arose in.
 */
package unnamed;

public interface ExceptionHandler extends ContextElement {
    void handleException(CoroutineContext context, Throwable th) throws Throwable;
}
