/*
 * Completes a ContextAccessor continuation with a failure. For a reusable continuation, a
 * lock-free loop on the delegate's l01.Z slot decides whether the wrapped error is parked there or
 * delivered now.
 */
package unnamed;

public final class ExceptionCompleter extends CancellableTask {
    public ContextAccessor state;

    @Override
    public final void completeExceptionally(Throwable ex) {
        ContextAccessor continuation = state;
        Throwable value = continuation.wrap(takeState());

        if (continuation.isReusable()) {
            l01 delegate =
                (l01) continuation.delegate;

			// If the slot still holds the sentinel, the error is stored there and not delivered. A
			// Throwable already in the slot ends the call. Any other value is swapped for null and
			// the loop exits to resume. A failed compare-and-swap retries with a fresh read.
			while (true) {
				Object state = UnsafeHolder.unsafe.getObjectVolatile(delegate, l01.Z);

				if (ObjectsUtil.equalsNullSafe(state, CoroutineActive.sentinel)) {
					if (UnsafeHolder.unsafe.compareAndSwapObject(delegate,
							l01.Z, CoroutineActive.sentinel, value)) {
						return;
					}
				} else if (state instanceof Throwable) {
					return;
				} else if (UnsafeHolder.unsafe.compareAndSwapObject(delegate,
						l01.Z, state, null)) {
					break;
				}
			}
		}

        continuation.resumeWithException(value);

        // Non-reusable continuations are cancelled only after the error has been delivered.
        if (!continuation.isReusable()) {
            continuation.cancel();
        }
    }
}
