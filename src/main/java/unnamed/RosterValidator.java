/*
 * Kotlin function-reference object wrapping DkgScreens.isRosterPayload for one String argument.
 * invoke casts its argument and returns the boxed boolean result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RosterValidator extends FunctionReferenceImpl implements Function1 {

    /**
     * A shared instance that delegates to DkgScreens.isRosterPayload.
     */
    public static final RosterValidator IS_VALID_ROSTER = new RosterValidator(1, DkgScreens.class, "isRosterPayload", "isRosterPayload(Ljava/lang/String;)Z", 1);

    public RosterValidator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // getClass throws NullPointerException for null, so a null payload fails before
        // isRosterPayload runs.
        str.getClass();
        return DkgScreens.isRosterPayload(str);
    }
}
