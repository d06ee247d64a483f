/*
 * Sets on a BiometricPrompt builder whether the user must explicitly confirm after authenticating.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptCompat {
    public static void applyConfirmation(final BiometricPrompt.Builder builder, final boolean confirmationRequired) {
        builder.setConfirmationRequired(confirmationRequired);
    }
}
