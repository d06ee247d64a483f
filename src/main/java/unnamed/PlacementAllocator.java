/*
 * Decides whether an item fits on the current line of a line-based layout, and which overflow slot
 * to offer once the end is reached. Sizes and remaining room are packed into a long, with the main
 * axis in the high 32 bits and the cross axis in the low 32 bits. computeFit recurses onto a fresh
 * line when the item, or the extra size stateInfo reports after it, does not fit. acquireSlot then
 * turns a result whose reachedEnd is set into a SlotResult taken from stateInfo.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PlacementAllocator {
    public final OverflowInfo stateInfo;
    /**
     * initialSpan goes to ConstraintUtils.mainAxisMax to give the main-axis room of each new line.
     * paddingStart is subtracted from main sizes, and paddingEnd from cross room, when a line is
     * started.
     */
    public final long initialSpan;
    public final int paddingStart;
    public final int paddingEnd;

    public PlacementAllocator(OverflowInfo stateInfo, long initialSpan, int paddingStart, int paddingEnd) {
        this.stateInfo = stateInfo;
        this.initialSpan = initialSpan;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    /**
     * Returns null unless fitResult.reachedEnd is set. Otherwise it returns the primary or
     * secondary slot from stateInfo, with fits recomputed from the arguments.
     */
    public final SlotResult acquireSlot(FitResult fitResult, boolean primary, int lineIndex, int itemIndex,
            int remainingSpace, int itemsInLine) {
        if (fitResult.reachedEnd) {
            OverflowInfo info = this.stateInfo;
            int ordinal = info.type.ordinal();
            boolean accepted = true;
            SlotResult slot;
            // Ordinals 0 and 1 of the overflow type offer no slot. Ordinals 2 and 3 take an item,
            // a size and a placeable from stateInfo. Any other ordinal reaches
            // noWhenBranchMatched.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                LayoutItem item;
                IntPair size;
                Measurer measurer;
                if (primary) {
                    item = info.primaryItem;
                    size = info.primarySize;
                    measurer = info.primaryPlaceable;
                } else {
                    // The secondary item is offered only when lineIndex is at least -1 and
                    // itemIndex is at least 0; otherwise item stays null and no slot is returned.
                    if (lineIndex >= -1 && itemIndex >= 0) {
                        item = info.secondaryItem;
                    } else {
                        item = null;
                    }
                    size = info.secondarySize;
                    measurer = info.secondaryPlaceable;
                }
                if (item != null) {
                    long packedSize = size.value;
                    slot = new SlotResult();
                    slot.item = item;
                    slot.placeable = measurer;
                    slot.size = packedSize;
                    slot.fits = true;
                    // The fence orders the field stores above before any later store, such as one
                    // that publishes slot.
                    VarHandle.storeStoreFence();
                } else {
                    slot = null;
                }
            } else {
                slot = null;
            }
            if (slot != null) {
                // Worked case: lineIndex 0, itemsInLine 3, remainingSpace 10 and a slot main size
                // of 16 give 10 - 16 < 0, so fits becomes false. With itemsInLine 0, fits stays
                // true whatever the space. Any negative lineIndex gives false.
                slot.fits = lineIndex < 0 || itemsInLine != 0
                        && (remainingSpace - (int) (slot.size >> 32) < 0 || itemsInLine >= Integer.MAX_VALUE) ? false : accepted;
                return slot;
            }
        }
        return null;
    }

    public final FitResult computeFit(boolean primary, int itemsInLine, long remaining, IntPair itemSize, int lineCount,
            int crossUsed, int lineCrossSize, boolean lastInLine, boolean forIndicator) {
        // crossTotal is the cross extent used once the current line is closed, and it becomes
        // crossUsed for a new line.
        int crossTotal = crossUsed + lineCrossSize;
        if (itemSize == null) {
            return new FitResult(true, true);
        }
        long packedSize = itemSize.value;
        OverflowInfo info = this.stateInfo;
        // The cross-axis limit applies only when the overflow type is not Visible. For example, a
        // remaining cross of 50 and an item cross of 60 end the layout with (true, true).
        if (info.type != OverflowKind.Visible
                && (lineCount >= Integer.MAX_VALUE || (int) (remaining & 0xffffffffL) - (int) (packedSize & 0xffffffffL) < 0)) {
            return new FitResult(true, true);
        }
        int start = this.paddingStart;
        int end = this.paddingEnd;
        long span = this.initialSpan;
        // The main-axis check skips the first item on a line (itemsInLine 0), so a line always
        // takes at least one item. With remaining main 100, item main 120 and two items already
        // placed, the item goes to a new line.
        if (itemsInLine != 0
                && (itemsInLine >= Integer.MAX_VALUE || (int) (remaining >> 32) - (int) (packedSize >> 32) < 0)) {
            if (lastInLine) {
                return new FitResult(true, true);
            }
            // A new line gets the full main room and cross room reduced by paddingEnd and the
            // current line's cross size. lastInLine is true, so a second miss returns (true, true)
            // instead of recursing again. Only the recursion's reachedEnd is carried back.
            FitResult next = computeFit(primary, 0,
                    IntPair.pack(ConstraintUtils.mainAxisMax(span), (int) (remaining & 0xffffffffL) - end - lineCrossSize),
                    IntPair.of(IntPair.pack((int) (packedSize >> 32) - start, (int) (packedSize & 0xffffffffL))),
                    lineCount + 1, crossTotal, 0, true, false);
            return new FitResult(true, next.reachedEnd);
        }
        int itemCross = (int) (packedSize & 0xffffffffL);
        // For example, a line cross of 20, an item cross of 30 and crossUsed 50 give newCrossUsed
        // 80.
        int newCrossUsed = Math.max(lineCrossSize, itemCross) + crossUsed;
        IntPair indicatorSize;
        if (forIndicator) {
            // When the call is already sizing the extra item, no further size is requested, which
            // bounds the recursion.
            indicatorSize = null;
        } else {
            indicatorSize = info.sizeFor(lineCount, newCrossUsed, primary);
        }
        if (indicatorSize != null) {
            long indicatorPacked = indicatorSize.value;
            // The item, paddingStart and the extra size must all fit. For example, 100 - 60 - 8 -
            // 40 < 0 sends the extra size to a new line.
            if (itemsInLine + 1 >= Integer.MAX_VALUE
                    || (int) (remaining >> 32) - (int) (packedSize >> 32) - start - (int) (indicatorPacked >> 32) < 0) {
                if (forIndicator) {
                    return new FitResult(true, true);
                }
                FitResult next = computeFit(false, 0,
                        IntPair.pack(ConstraintUtils.mainAxisMax(span),
                                (int) (remaining & 0xffffffffL) - end - Math.max(lineCrossSize, itemCross)),
                        indicatorSize, lineCount + 1, newCrossUsed, 0, true, true);
                boolean result;
                return new FitResult(result = next.reachedEnd, result);
            }
        }
        // The item fits, and so does any extra size stateInfo asked for.
        return new FitResult(false, false);
    }
}
