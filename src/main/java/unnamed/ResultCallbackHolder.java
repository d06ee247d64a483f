/*
 * Calling b fails the stored continuation with a32.g of the throwable. After a clears both fields,
 * b does nothing.
 */
package unnamed;

public final class ResultCallbackHolder extends kv {
    public ze0 continuation;
    public bj1 callback;

    @Override
    public final void a() {
        this.callback = null;
        this.continuation = null;
    }

    @Override
    public final void b(Throwable throwable) {
        ze0 pending = this.continuation;
        if(pending != null) {
            pending.i(a32.g(throwable));
        }
    }
}
