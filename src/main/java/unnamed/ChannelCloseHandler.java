/*
 * Callback bound to a ChannelSession whose byte label picks the action: label 0 reads the
 * session's closed value under the session lock, and any other label finalizes the session. owner
 * must be assigned before invoke is called.
 */
package unnamed;

import android.util.Log;

public final class ChannelCloseHandler implements Callback2 {

    public ChannelSession owner;
    public final byte label;

    public ChannelCloseHandler(byte label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object value) {
        switch (label) {
            case 0: {
                ChannelSession channel = this.owner;

                synchronized (channel.lock) {
                    return channel.closed;
                }
            }

            default: {
                ChannelSession session = owner;

                synchronized (session.lock) {
                    session.state = TextVariant.Filled;
                    Log.d("CXCP", session + " is closed");
                }

                // The session lock is released before the manager lock is taken, so the two are
                // never held together. The job is completed before the scope is cancelled.
                ChannelRegistry manager = session.manager;
                Log.d("CXCP", session + " finalized");

                synchronized (manager.lock) {
                    manager.registry.remove(session);
                }

                session.job.complete(Unit.INSTANCE);
                CoroutineActive.cancel(session.scope, null);

                return Unit.INSTANCE;
            }
        }
    }
}
