package unnamed;

import java.util.Map;

/**
 * Forwards the five remaining fields to first.process. (Target 0, the co-sign broadcast action,
 * is CosignActionReceiver.Worker.)
 */
public final class vs0 implements Runnable {
    public final byte target;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public vs0(byte target) {
        this.target = target;
    }

    @Override
    public final void run() {
        switch (target) {
            default:
                ((ActionModeCallback) first).process((ServerRequest) second, (ServerRequest) third, (Session) fourth, (Session) fifth, (Map.Entry) sixth);
                return;
        }
    }
}
