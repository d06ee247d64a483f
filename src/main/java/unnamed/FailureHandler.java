/*
 * A cancellable task that never retries; on failure it ignores the throwable and passes ta4.a to
 * callback.i.
 */
package unnamed;

public final class FailureHandler extends CancellableTask {
    public ze0 callback;

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        callback.i(ta4.a);
    }
}
