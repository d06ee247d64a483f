/*
 * Holds a listener, an alternative listener, a handler and an enabled flag, each set through a
 * ListenerConfig setter. The Disposable slot fields are plain public fields that this class never
 * reads or writes. setListener and setAltListener store a ListenerCallback into ResultCallback
 * fields, so every ListenerCallback must also be a ResultCallback.
 */
package unnamed;

public final class ListenerRegistry2 implements ListenerConfig {
    public boolean enabled;
    public Disposable slotB;
    public Disposable slotC;
    public Disposable slotD;
    public Disposable slotE;
    public Disposable slotF;
    public Disposable slotG;
    public Disposable slotH;
    public Disposable slotI;
    public ResultCallback listener;
    public ResultCallback altListener;
    public Rect2 handler;

    @Override
    public final void setListener(ListenerCallback listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setHandler(Rect2 handler) {
        this.handler = handler;
    }

    @Override
    public final void setAltListener(ListenerCallback altListener) {
        this.altListener = altListener;
    }
}
