/*
 * Implements OwnerBase.getThread by returning the public thread field, which callers set directly.
 */
package unnamed;

public final class ThreadOwner extends OwnerBase {
    public Thread thread;

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
