/*
 * Places children vertically by writing their positions into outPositions; spacing defaults to
 * zero.
 */
package unnamed;

public interface VerticalArranger {
    void arrange(final DensityConverter density, final int totalSize, final int[] sizes, final int[] outPositions);

    default float getSpacing() {
        return 0.0f;
    }
}
