/*
 * Holds a value, checked at construction, with horizontal and vertical counts, each from 0 to 10.
 */
package unnamed;

public final class BoundedParams extends DecodedItem {
    public final int horizontalCount;
    public final int verticalCount;

    public BoundedParams(int i, int i2, int i3) throws FormatError {
        super(i);
        // Both bounds are inclusive. For example, counts (10, 0) pass, while (3, 11) or (-1, 2)
        // throw FormatError before any field is set.
        if (i2 < 0 || i2 > 10 || i3 < 0 || i3 > 10) {
            throw FormatError.getInstance();
        }
        this.horizontalCount = i2;
        this.verticalCount = i3;
    }
}
