/*
 * At class load, builds int tables that map enum constants to case numbers 1 to 4 for switch
 * statements, each write wrapped so that a missing constant leaves its slot at 0.
 */
package unnamed;

import io.privkey.keep.uniffi.BunkerStatus;

public abstract class SwitchMapHolder {
    // Switch indices for BunkerStatus ordinals.
    public static final int[] $SwitchMap$unnamed$ValidationResult;

    static {
        // This table is filled by fixed index 0 to 3 and lives only in a local.
        int[] iArr = new int[ValidationResult.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ValidationResult validationResult = ValidationResult.TOO_LONG;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ValidationResult validationResult = ValidationResult.TOO_LONG;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ValidationResult validationResult = ValidationResult.TOO_LONG;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // RUNNING maps to 1, STARTING to 2, ERROR to 3 and STOPPED to 4; any other status keeps 0,
        // which a switch treats as default.
        int[] iArr2 = new int[BunkerStatus.values().length];
        try {
            iArr2[BunkerStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BunkerStatus.STARTING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BunkerStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[BunkerStatus.STOPPED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // The field receives the BunkerStatus table built just above.
        $SwitchMap$unnamed$ValidationResult = iArr2;
    }
}
