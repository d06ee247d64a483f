/*
 * Fixed insets with only a top edge, where the other edges are always 0 and the density and layout
 * direction arguments are ignored.
 */
package unnamed;

public final class TopInsets implements Region2 {
    public final int top;

    public TopInsets(int top) {
        this.top = top;
    }

    @Override
    public final int getBottom(Density density) {
        return 0;
    }

    @Override
    public final int getTop(Density density) {
        return this.top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TopInsets)) return false;
        TopInsets other = (TopInsets) obj;
        return this.top == other.top;
    }

    @Override
    public final int hashCode() {
        // The top value is multiplied by 31 twice, so for example top 10 gives 10 * 961 = 9610.
        return this.top * 31 * 31;
    }

    @Override
    public final String toString() {
        return PresetHelper.concatWithIntAndSuffix(this.top, "Insets(left=0, top=", ", right=0, bottom=0)");
    }
}
