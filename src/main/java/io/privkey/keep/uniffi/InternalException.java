/*
 * Checked exception carrying only a message; uniffiCloneHandle raises it for a zero handle.
 */
package io.privkey.keep.uniffi;

public final class InternalException extends Exception {
    public static final int $stable = 8;
    public InternalException(String message) {
        super(message);
    }
}
