/*
 * When the watched job fails, completes the sink for that job with Unit instead of passing the
 * throwable on. It reports itself as not cancellable.
 */
package unnamed;

public final class ResultCompleter extends CancellableTask {
    public final Job future;

    public final CompletionSink completer;

    public ResultCompleter(Job future, CompletionSink completer) {
        this.future = future;
        this.completer = completer;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Job job = this.future;
        this.completer.complete(job, Unit.INSTANCE);
    }
}
