/*
 * Builds an int table sized by PermissionDuration's constant count and fills its first seven
 * positions with the values 1 to 7 while the class initializes.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

public abstract class ShareDurationSwitchMap {
    /**
     * Maps positions 0 to 6 onto case labels 1 to 7. The array length follows
     * PermissionDuration.values(), so fewer than seven constants fails class initialization.
     */
    public static final int[] $SwitchMap$unnamed$PermissionDuration;

    static {
        int[] is = new int[PermissionDuration.values().length];
        try {
            // Each try reads PermissionDuration.JUST_THIS_TIME. If that constant is missing, the
            // resulting NoSuchFieldError is caught and the slot is left at 0. Slots are filled by
            // fixed index, not by the ordinal of the constant read.
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionDuration duration = PermissionDuration.JUST_THIS_TIME;
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        // If the enum has more than seven constants, the extra slots stay 0. For example, nine
        // constants leave positions 7 and 8 at 0.
        $SwitchMap$unnamed$PermissionDuration = is;
    }
}
