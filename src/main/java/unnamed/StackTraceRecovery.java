/*
 * At class load, builds a synthetic stack frame and looks up the canonical names of two classes.
 * If a lookup fails, it falls back to fixed Kotlin coroutine class names.
 */
package unnamed;

public abstract class StackTraceRecovery {
    public static final int DEBUG_MODE = 0;

    static {
        Throwable th = new Exception();
        String name1 = ContinuationIntercepted.class.getSimpleName();
        // Frame 0 belongs to this static initializer, so the synthetic frame carries this file's
        // name and line.
        StackTraceElement caller = th.getStackTrace()[0];
        String artificialPrefix = "_COROUTINE.".concat(name1);
        new StackTraceElement(artificialPrefix, "_", caller.getFileName(), caller.getLineNumber());

        Object result;
        // The lookup is wrapped so that any throwable becomes a failure result instead of breaking
        // class initialization.
        try {
            result = AbstractContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            result = AppHelpers.failureResult(e);
        }

        // A failure result is replaced by the fixed name, so the cast below does not get a failure
        // object.
        if (Hex.exceptionOf(result) != null) {
            result = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        String baseContinuationImpl = (String) result;

        String stackTraceRecoveryURI;
        try {
            result = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable e) {
            result = AppHelpers.failureResult(e);
        }

        if (Hex.exceptionOf(result) != null) {
            result = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        stackTraceRecoveryURI = (String) result;
    }
}
