/*
 * Action that reports the held permission duration to eventChannel and updates visibilityState.
 * Types 0 and 1 set the state to true before the callback; other types call back first and then
 * set it to false.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

public final class VisibilityToggleAction implements CipherProvider2 {
    public ResultCallback eventChannel;
    public PermissionDuration event;
    public MutableState visibilityState;
    public final byte type;

    public VisibilityToggleAction(byte b) {
        this.type = b;
    }

    @Override
    public final Object resolve() {
        Unit u;
        // The default label sits before case 1, but switch matching ignores label order, so type 1
        // still runs its own branch.
        switch (this.type) {
            case 0: {
                final ResultCallback callback = this.eventChannel;
                final PermissionDuration shareDuration = this.event;
                this.visibilityState.setValue(Boolean.TRUE);
                callback.onResult(shareDuration);
                u = Unit.INSTANCE;
                return (Object)u;
            }
            default: {
                final ResultCallback callback2 = this.eventChannel;
                final PermissionDuration shareDuration2 = this.event;
                final MutableState state = this.visibilityState;
                // Here the callback runs while the state still holds its old value.
                callback2.onResult(shareDuration2);
                state.setValue(Boolean.FALSE);
                u = Unit.INSTANCE;
                return (Object)u;
            }
            case 1: {
                final ResultCallback callback3 = this.eventChannel;
                final PermissionDuration shareDuration3 = this.event;
                this.visibilityState.setValue(Boolean.TRUE);
                callback3.onResult(shareDuration3);
                u = Unit.INSTANCE;
                return (Object)u;
            }
        }
    }
}
