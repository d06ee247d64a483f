/*
 * Passes context, block and continuation unchanged to Coroutines.withContext and returns whatever
 * that returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * kotlinx.coroutines' withContext, called with an explicit continuation.
 */
public final class Builders {
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return Coroutines.withContext(context, block, continuation);
    }
}
