/*
 * Shape key built from a RoundRect that also keeps a path outline for the non-simple case.
 */
package unnamed;

public final class WrapperKey extends Intrinsics2 {
    public final RoundRect key;
    public final Path2 path;

    public WrapperKey(RoundRect roundRect) {
        this.key = roundRect;
        Path2 path2;
        // A path is built only when the rect is not simple; for simple rects path stays null, and
        // users must handle that.
        if (!Hashing.isSimple(roundRect)) {
            path2 = PathFactory.create();
            Path2.addRoundRect(path2, roundRect);
        } else {
            path2 = null;
        }
        this.path = path2;
    }

    @Override // unnamed.Intrinsics2
    public final Rect2 toRect() {
        RoundRect roundRect = this.key;
        // Gives only the bounding box; corner radii are dropped.
        return new Rect2(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality and hash use only the RoundRect. Path is derived from it and so adds no
            // information.
            return (obj instanceof WrapperKey) && this.key.equals(((WrapperKey) obj).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
