/*
 * Declares a cancellable sequence that exposes a result, an iterator, a continuation-taking
 * receive, and cancellation with a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableSource extends Sequence {
    SourceKey DEFAULT = SourceKey.INSTANCE;

    Object getResult();

    FlowIterator iterator();

    Object receive(Continuation continuation);

    void cancel(CancellationException cause);
}
