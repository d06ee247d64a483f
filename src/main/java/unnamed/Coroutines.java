/*
 * Lets Java code start coroutines and switch their context through the kotlinx builders without
 * Kotlin's default arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's builders as the compiled callers pass them: a null context or start is the default. */
public final class Coroutines {
    /**
     * A null context becomes EmptyCoroutineContext, so the coroutine runs in the scope's own
     * context; a null start becomes CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * Unlike launch, the context is passed straight through with no null fallback. The result is
     * either the block's value or the suspension marker, as with any suspend call made from Java.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }
}
