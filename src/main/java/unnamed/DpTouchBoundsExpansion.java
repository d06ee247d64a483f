/*
 * Value type for a fixed touch-bounds expansion of 10 dp at start and end and 40 dp at top and
 * bottom, reported as layout-direction aware by toString. It holds no fields, so equality depends
 * only on the argument's type and constant comparisons.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DpTouchBoundsExpansion && DpUtils.equal(10.0f, 10.0f) && DpUtils.equal(40.0f, 40.0f)
                && DpUtils.equal(10.0f, 10.0f) && DpUtils.equal(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals, which reads no instance state.
        return 905970895;
    }

    @Override
    public final String toString() {
        String dpString = DpUtils.toDpString(10.0f);
        String dpString2 = DpUtils.toDpString(40.0f);
        String dpString3 = DpUtils.toDpString(10.0f);
        String dpString4 = DpUtils.toDpString(40.0f);
        return IBCounter.builderOf("DpTouchBoundsExpansion(start=", dpString, ", top=", dpString2, ", end=")
                .append(dpString3).append(", bottom=").append(dpString4)
                .append(", isLayoutDirectionAware=true)").toString();
    }
}
