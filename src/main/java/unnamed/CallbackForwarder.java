/*
 * Forwards a one-argument callback result into a pending call. The kind byte picks which argument
 * type is expected, and the continuation field must be assigned before invoke runs. Kinds 0 to 3
 * resume the call only while its state is still incomplete, so a callback that arrives after the
 * call has finished is dropped instead of resuming it twice. Every path returns the shared unit
 * result.
 */
package unnamed;

import io.privkey.keep.uniffi.QuarantineDiscard;
import io.privkey.keep.uniffi.UnreadableShareRemoval;

import javax.crypto.Cipher;

public final class CallbackForwarder implements ResultCallback {
    /**
     * Set by the owner before the callback fires; invoke dereferences it on every path, so a null
     * here fails.
     */
    public AwaitingCall continuation;
    public final byte kind;

    public CallbackForwarder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0: {
                UnreadableShareRemoval unreadableShareRemoval = (UnreadableShareRemoval) obj;
                AwaitingCall awaitingCall = this.continuation;
                if (awaitingCall.getState() instanceof IncompleteState) {
                    awaitingCall.resume(unreadableShareRemoval);
                }
                return unit;
            }
            case 1: {
                QuarantineDiscard quarantineDiscard = (QuarantineDiscard) obj;
                AwaitingCall awaitingCall = this.continuation;
                if (awaitingCall.getState() instanceof IncompleteState) {
                    awaitingCall.resume(quarantineDiscard);
                }
                return unit;
            }
            case 2: {
                Cipher cipher = (Cipher) obj;
                AwaitingCall awaitingCall = this.continuation;
                if (awaitingCall.getState() instanceof IncompleteState) {
                    awaitingCall.resume(cipher);
                }
                return unit;
            }
            case 3: {
                Boolean value = (Boolean) obj;
                // Fails on a null Boolean here rather than resuming the call with null.
                value.getClass();
                AwaitingCall awaitingCall = this.continuation;
                if (awaitingCall.getState() instanceof IncompleteState) {
                    awaitingCall.resume(value);
                }
                return unit;
            }
            default: {
                // Any other kind receives a Throwable, which is not passed on; the call is resumed
                // with the unit result.
                Throwable error = (Throwable) obj;
                this.continuation.resume(unit);
                return unit;
            }
        }
    }
}
