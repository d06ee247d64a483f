/*
 * Runs one of three deferred actions, picked by the mask byte fixed at construction, and only when
 * the enabled flag is set. The target field holds the object each action works on, and it must
 * have the type that its branch casts to. Every call returns UnitValue.INSTANCE, whatever ran.
 */
package unnamed;

public final class ActionRunnable implements CipherProvider2 {
    public boolean enabled;
    public Object target;
    public final byte $mask;

    public ActionRunnable(byte b) {
        this.$mask = b;
    }

    @Override
    public final Object get() {
        byte b = this.$mask;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                boolean z = this.enabled;
                // Mask 0 forwards to another provider's get and discards its result.
                CipherProvider2 cipherProvider2 = (CipherProvider2) this.target;
                if (z) {
                    cipherProvider2.get();
                    break;
                }
                break;
            case 1:
                boolean z2 = this.enabled;
                TextInputSession textInputSession = (TextInputSession) this.target;
                if (z2) {
                    EventSink channel = textInputSession.getChannel();
                    if (channel != null) {
                        ((EventChannel) channel).send(unit);
                    }
                    break;
                }
                break;
            // Any mask other than 0 or 1 disposes the target.
            default:
                if (this.enabled) {
                    Disposable.dispose((Disposable) this.target);
                    break;
                }
                break;
        }
        return unit;
    }
}
