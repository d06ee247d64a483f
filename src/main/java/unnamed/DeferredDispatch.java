/*
 * Runnable that, when run, passes the stored event and timestamp to the owner's dispatcher.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {

    public RequestMetadata event;
    public long timestamp;
    public DispatchOwner owner;

    @Override
    public final void run() {
        owner.dispatcher.dispatch(event, timestamp);
    }
}
