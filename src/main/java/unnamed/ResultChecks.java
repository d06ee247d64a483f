package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    /** Rethrows the failure a coroutine was resumed with; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Throws the exception a failed result carries; any other value passes. */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The value a failed result carries in place of its value. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
