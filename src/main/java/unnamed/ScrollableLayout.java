/*
 * Holds a measure result, an intrinsic scope and a line value, and counts as enabled only while
 * the scope's owner node is attached.
 */
package unnamed;

public final class ScrollableLayout implements Enableable {
    public final IntrinsicScope scope;
    public lf2 result;
    public final po1 line;


    public ScrollableLayout(final lf2 result, final IntrinsicScope scope, final po1 line) {
        this.result = result;
        this.scope = scope;
        this.line = line;
    }

    @Override
    public boolean isEnabled() {
        return scope.getOwnerNode().isAttached();
    }
}
