/*
 * Calling a obtains an observer by invoking owner with q94.L0. Calling d calls that observer's a
 * once if it is present, then clears it; b does nothing.
 */
package unnamed;

public final class ProviderSessionObserver implements tc3 {
    public final bj1 owner;
    public y01 observer;

    public ProviderSessionObserver(bj1 owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.observer = (y01)this.owner.f(q94.L0);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d() {
        y01 current = this.observer;
        if (current != null) {
            current.a();
        }
        this.observer = null;
    }
}
