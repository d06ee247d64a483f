/*
 * A context element that carries a name. It uses one shared kind-15 Dispatcher3 as its key,
 * compares and hashes only by name, and prints as a coroutine name.
 */
package unnamed;

public final class NamedContext extends AbstractContextElement {
    public static final Dispatcher3 DEFAULT_KIND = new Dispatcher3((byte) 15);
    public final String name;

    public NamedContext(String name) {
        super(0);
        this.key = DEFAULT_KIND;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof NamedContext) {
            NamedContext ctx = (NamedContext) other;
            // A null name throws NullPointerException here and in hashCode.
            if (name.equals(ctx.name)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + name + ")";
    }
}
