package unnamed;

/**
 * Told when a piece of work has finished.
 */
public interface CompletionCallback {
    void onComplete();
}
