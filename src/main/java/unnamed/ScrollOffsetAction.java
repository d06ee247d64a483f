/*
 * Placement callback that positions one of the owner's two placeables within its matching space,
 * using the owner's alignment in left-to-right direction. Kind 0 places the second placeable, and
 * every other kind places the first.
 */
package unnamed;

public final class ScrollOffsetAction extends ArityLambda implements Callback2 {
    public final byte kind;
    public final ScrollContext owner;

    public ScrollOffsetAction(ScrollContext scrollContext, byte b) {
        super(1);
        this.kind = b;
        this.owner = scrollContext;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Sample sample = (Sample) obj;
                    Placeable placeable = this.owner.secondPlaceable;
                    long space = this.owner.secondSpace;
                    Aligner aligner = this.owner.style.alignment;
                    int width = placeable.width;
                    // The size is packed with width in the high 32 bits and height in the low 32;
                    // masking the height keeps a negative int from filling the high half. For
                    // example, width 3 and height 5 give (3 << 32) | 5.
                    Sample.place(sample, placeable, aligner.align(placeable.height & 0xffffffffL | (long) width << 32, space, LayoutDirection.Ltr));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Sample sample2 = (Sample) obj;
                    Placeable placeable2 = this.owner.firstPlaceable;
                    long space2 = this.owner.firstSpace;
                    Aligner aligner2 = this.owner.style.alignment;
                    int width2 = placeable2.width;
                    Sample.place(sample2, placeable2, aligner2.align(placeable2.height & 0xffffffffL | (long) width2 << 32, space2, LayoutDirection.Ltr));
                    return Unit.INSTANCE;
                }
        }
    }
}
