/*
 * Reports itself as not cancellable; its cancellation hook disposes `disposer`, which must be set
 * before the hook runs.
 */
package unnamed;

public final class DisposableTask extends CancellableTask {
    public Disposer disposer;

    @Override 
    public final boolean isCancellable() {
        return false;
    }

    @Override 
    public final void onCancelled(Throwable th) {
        this.disposer.dispose();
    }
}
