/*
 * Implements CaptureResult2 with a close that does nothing, for callers that have nothing to
 * release.
 */
package unnamed;

public final class NoOpCloseable implements CaptureResult2 {
    @Override
    public final void close() {
    }
}
