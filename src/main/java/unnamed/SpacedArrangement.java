/*
 * Places children along one axis with a fixed dp gap, for rows and columns alike, writing each
 * child's start offset into outPositions. The spacing is converted to pixels through the density.
 * Each gap is shrunk so it never runs past the container edge, and a child that would overflow is
 * pulled back so it ends at the far edge. In right-to-left layout, children are laid from the end
 * toward the start.
 */
package unnamed;

public final class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {
    public AlignmentSpec alignment;
    public float minSize;
    public float spacing;

    @Override
    public final float getMinSize() {
        return minSize;
    }

    @Override
    public final void arrange(DensityConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // With no children there is nothing to place, and outPositions is left untouched.
        if (sizes.length == 0) {
            return;
        }

        int spacingPx = density.roundToPx(spacing);
        boolean isRtl = layoutDirection == LayoutDirection.Rtl;
        int totalPlaced;

        if (isRtl) {
            int currentEnd = totalSize;
            int previousSpace = 0;
            for (int index = 0; index < sizes.length; index++) {
                // Example: totalSize 100, sizes {30,30} and spacing 10 give positions 70 and 30,
                // and the loop ends with currentEnd 20 and previousSpace 10.
                outPositions[index] = Math.max(0, currentEnd - sizes[index]);
                previousSpace = Math.min(spacingPx, outPositions[index]);
                currentEnd = outPositions[index] - previousSpace;
            }
            // Adding back the last gap gives the start of the last child, which is the unused
            // space at the start side: 30 in the example.
            totalPlaced = currentEnd + previousSpace;
        } else {
            int currentPlaced = 0;
            int previousSpace = 0;
            int index = 0;
            for (int size : sizes) {
                // Example: totalSize 100, sizes {30,30} and spacing 10 give positions 0 and 40.
                // With sizes {60,60}, the second child is clamped from 70 to 40, and its gap
                // shrinks to 0.
                outPositions[index] = Math.min(currentPlaced, totalSize - size);
                previousSpace = Math.min(spacingPx, totalSize - outPositions[index] - size);
                currentPlaced = outPositions[index] + size + previousSpace;
                index++;
            }
            // The trailing gap is subtracted back out, so this is the space left after the last
            // child's end: 100 - 70 = 30 in the first example, and 0 in the overflow case.
            totalPlaced = totalSize - (currentPlaced - previousSpace);
        }

        // When no space is left over, whether because everything fits exactly or because the
        // children overflow, no shift is applied.
        if (totalPlaced <= 0) {
            return;
        }

        int alignOffset;
        if (layoutDirection == LayoutDirection.Ltr) {
            alignOffset = -1;
        } else {
            alignOffset = 1;
        }
        int alignOffsetFactor = 1 + alignOffset;
        
        int offset = Math.round(alignOffsetFactor * (totalPlaced / 2f));
        if (isRtl) {
            offset -= totalPlaced;
        }

        if (offset == 0) {
            return;
        }

        for (int i = 0; i < outPositions.length; i++) {
            outPositions[i] += offset;
        }
    }

    @Override
    public final void arrange(DensityConverter density, int totalSize, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SpacedArrangement)) return false;

        SpacedArrangement that = (SpacedArrangement) obj;
        // minSize is ignored, so two arrangements that differ only in minSize compare equal.
        return Dp.isEqual(spacing, that.spacing) && alignment == that.alignment;
    }

    @Override
    public final int hashCode() {
        return alignment.hashCode() + (Float.hashCode(spacing) * 31 + 1231) * 31;
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + Dp.toDpString(spacing) + ", " + alignment + ")";
    }
}
