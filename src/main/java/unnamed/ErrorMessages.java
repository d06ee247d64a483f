/*
 * Turns any Throwable into a message for the user. The type checks run in a fixed order and the
 * first match wins. Invalid input and invalid relay URLs return the exception's own text. Known
 * failure kinds map to string resources, and anything else gets the generic resource.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.R;

import io.privkey.keep.uniffi.KeepMobileException;

import java.security.SignatureException;

public abstract class ErrorMessages {
    public static String getErrorMessage(Context context, Throwable error) {
        // Calling getClass on a null context throws NullPointerException, so a null context fails
        // before any type check runs.
        context.getClass();
        if (error instanceof KeepMobileException.InvalidInput) {
            return ((KeepMobileException.InvalidInput) error).getMsg();
        }
        if (error instanceof KeepMobileException.InvalidRelayUrl) {
            return ((KeepMobileException.InvalidRelayUrl) error).getMsg();
        }
        if (error instanceof SessionExpiredException) {
            String string = context.getString(R.string.error_session_expired);
            string.getClass();
            return string;
        }
        if (error instanceof SignatureException) {
            String string2 = context.getString(R.string.error_signing_failed);
            string2.getClass();
            return string2;
        }
        // A permission error shows its own message, and falls back to the generic resource only
        // when that message is null.
        if (error instanceof PermissionException) {
            String message = error.getMessage();
            if (message == null) {
                String string3 = context.getString(R.string.error_generic);
                string3.getClass();
                return string3;
            }
            return message;
        }
        if (error instanceof KeepMobileException.NetworkException) {
            // The exception's message fills the format argument of the error_network resource.
            String string4 = context.getString(R.string.error_network, ((KeepMobileException.NetworkException) error).getMsg());
            string4.getClass();
            return string4;
        }
        if (error instanceof KeepMobileException.CertificatePinMismatch) {
            String string5 = context.getString(R.string.error_certificate_pin_mismatch);
            string5.getClass();
            return string5;
        }
        // Every unmatched type ends here, and so does a null error, because instanceof is false
        // for null.
        String string6 = context.getString(R.string.error_generic);
        string6.getClass();
        return string6;
    }
}
