package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    /** Throws the exception a failed result carries; any other value passes. */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The value a failed result carries in place of its value. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
