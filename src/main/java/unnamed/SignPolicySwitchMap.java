/*
 * Builds, once at class initialization, a lookup from SignPolicySelection ordinals to the case
 * numbers 1, 2 and 3 for MANUAL, BASIC and AUTO; ordinals without an entry read 0.
 */
package unnamed;

import io.privkey.keep.uniffi.SignPolicySelection;

public abstract class SignPolicySwitchMap {
    public static final int[] $SwitchMap$unnamed$SignPolicyMode;

    static {
        int[] modeMap = new int[SignPolicySelection.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] selectionMap = new int[SignPolicySelection.values().length];
        try {
            // Each store is wrapped so that a constant missing at run time raises NoSuchFieldError
            // here and only leaves its entry at 0.
            selectionMap[SignPolicySelection.MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMap[SignPolicySelection.BASIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMap[SignPolicySelection.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SignPolicyMode = selectionMap;
    }
}
