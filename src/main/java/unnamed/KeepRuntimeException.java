/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class KeepRuntimeException extends AndroidRuntimeException {
    public KeepRuntimeException(String str) {
        super(str);
    }
}
