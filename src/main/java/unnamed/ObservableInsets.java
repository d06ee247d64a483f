/*
 * Insets whose four edges are read from an observable state holder on every call, ignoring the
 * density and layout direction arguments. setInsets writes through to the same state, so later
 * reads see the new value. The state field must be set before any getter, equals or toString is
 * used.
 */
package unnamed;

public final class ObservableInsets implements Region2 {

    public String name;

    public CacheState state;

    @Override
    public final int getBottom(Density density2) {
        return getInsets().bottom;
    }

    @Override
    public final int getTop(Density density2) {
        return getInsets().top;
    }

    @Override
    public final int getRight(Density density2, LayoutDirection layoutDirection) {
        return getInsets().right;
    }

    @Override
    public final int getLeft(Density density2, LayoutDirection layoutDirection) {
        return getInsets().left;
    }

    public final InsetsValues getInsets() {
        return (InsetsValues) this.state.getValue();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObservableInsets)) {
            return false;
        }
        // Equality compares the insets each state holds at the moment of the call, so the result
        // can change after setInsets.
        return ObjectsUtil.equalsNullSafe(getInsets(), ((ObservableInsets) obj).getInsets());
    }

    public final void setInsets(InsetsValues insetsValues) {
        this.state.setValue(insetsValues);
    }

    /**
     * The hash comes from the name alone, so it does not change when the insets change, and name
     * must be non-null.
     */
    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        // Produces text such as name(left=0, top=24, right=0, bottom=48), reading the state once
        // for each edge.
        String name2 = this.name;
        int left = getInsets().left;
        int top = getInsets().top;
        int right = getInsets().right;
        int bottom = getInsets().bottom;
        return new StringBuilder(name2).append("(left=").append(left).append(", top=").append(top)
                .append(", right=").append(right).append(", bottom=").append(bottom).append(")").toString();
    }
}
