/*
 * Wraps DkgScreens.isSetupPayload as a Function1, so callers can pass it wherever a one-argument
 * function is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsValidSetupReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless reference to DkgScreens.isSetupPayload, taking one argument.
     */
    public static final IsValidSetupReference INSTANCE = new IsValidSetupReference(1, DkgScreens.class, "isSetupPayload", "isSetupPayload(Ljava/lang/String;)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument throws NullPointerException here instead of reaching isSetupPayload; the
        // boolean result is returned boxed.
        str.getClass();
        return DkgScreens.isSetupPayload(str);
    }

    public IsValidSetupReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
