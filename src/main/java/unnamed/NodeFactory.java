/*
 * Each create call wraps the current path in a new PathNode and ignores size, layout direction and
 * density.
 */
package unnamed;

public final class NodeFactory implements Timer {

    public Path2 path;

    @Override
    public final Intrinsics2 create(long sizeParam, LayoutDirection layoutDirection, Density density) {
        return new PathNode(this.path);
    }

}
