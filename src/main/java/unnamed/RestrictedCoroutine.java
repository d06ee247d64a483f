/*
 * Base for coroutines with restricted suspension. The constructor rejects any completion whose
 * context is not the empty context, and getContext always reports the empty context.
 */
package unnamed;

public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion is accepted.
        if ((completion != null && completion.getContext() != EmptyContext.INSTANCE)) {
            String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
            ErrorLog.fail(message);
            throw null;
        }
    }

    @Override
    public final Context2 getContext() {
        return EmptyContext.INSTANCE;
    }
}
