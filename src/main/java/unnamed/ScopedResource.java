/*
 * Closing releases the held resource through its releaser, ending a try-with-resources scope.
 */
package unnamed;

public final class ScopedResource implements AutoCloseable {
    public ResourceHandle2 resource;
    public ResourceReleaser releaser;

    @Override
    public final void close() {
        this.releaser.release(this.resource);
    }
}
