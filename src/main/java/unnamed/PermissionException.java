/*
 * Checked exception carrying a message; a null message throws NullPointerException right after the
 * super call.
 */
package unnamed;

public final class PermissionException extends Exception {
    public PermissionException(String str) {
        super(str);
        str.getClass();
    }
}
