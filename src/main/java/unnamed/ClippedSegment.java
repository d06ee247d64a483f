/*
 * Wraps a parent segment and narrows it to a lower and upper bound. Almost every query and action
 * is forwarded to the parent or, when the parent is null, to SegmentDefaults.defaultSegment. The
 * constructor merges the requested bounds with the parent's bounds, falling back to the default
 * segment's, and hands them to the superclass. It then copies the resulting base bounds into its
 * own fields. Children and scopes inherit the clipped bounds; in descending mode the lower bound
 * is kept away from the delegate and applied by a wrapper instead. Closing can be passed up to the
 * parent.
 */
package unnamed;

public final class ClippedSegment extends Continuation2 {

    public final boolean ascending;
    public final Continuation2 parent;
    public Callback2 lowerBound;
    public Callback2 upperBound;
    /**
     * When true, close() also closes the parent; createChild sets it on the wrappers it builds
     * around delegate children, so closing the wrapper closes the delegate child.
     */
    public final boolean propagateClose;
    public final long createdAt;

    public ClippedSegment(Continuation2 parent, Callback2 lowerBound, Callback2 upperBound, boolean ascending, boolean propagateClose) {
        super(0L, SegmentKind.DEFAULT, lowerForParent(parent, lowerBound, ascending), upperForParent(parent, upperBound));

        this.parent = parent;
        this.ascending = ascending;
        this.propagateClose = propagateClose;

        // Reads back the inherited base bounds that the super constructor received, so these
        // fields hold the merged values rather than the raw arguments.
        this.lowerBound = baseLowerBound;
        this.upperBound = baseUpperBound;
        this.createdAt = Ranges.now();
    }

    // Falls back to the default segment's bound when the parent has none.
    private static Callback2 lowerForParent(Continuation2 parent, Callback2 lowerBound, boolean ascending) {
        Callback2 parentLower = parent == null ? SegmentDefaults.defaultSegment.baseLowerBound : parent.getLowerBound();
        if (parentLower == null) {
            parentLower = SegmentDefaults.defaultSegment.baseLowerBound;
        }
        return SegmentDefaults.mergeLower(lowerBound, parentLower, ascending);
    }

    /**
     * Same fallback as the lower bound, but the merge takes no direction flag.
     */
    private static Callback2 upperForParent(Continuation2 parent, Callback2 upperBound) {
        Callback2 parentUpper = parent == null ? SegmentDefaults.defaultSegment.baseUpperBound : parent.getUpperBound();
        if (parentUpper == null) {
            parentUpper = SegmentDefaults.defaultSegment.baseUpperBound;
        }
        return SegmentDefaults.mergeUpper(upperBound, parentUpper);
    }

    @Override
    public final void setTableData(ArrayTableData value) {
        PinHelper.throwUnsupported();
        throw null;
    }

    @Override
    public final Continuation2 createChild(Callback2 lowerBound, Callback2 upperBound) {
        // The lower merge always passes true for the direction, whatever this segment's own
        // direction is.
        Callback2 providedLowerBound = SegmentDefaults.mergeLower(lowerBound, this.lowerBound, true);
        Callback2 providedUpperBound = SegmentDefaults.mergeUpper(upperBound, this.upperBound);
        // Descending: the delegate child gets only the upper bound. The lower bound is applied by
        // a new descending ClippedSegment around that child.
        if (!this.ascending) {
            Continuation2 delegate = this.delegateOrDefault().createChild(null, providedUpperBound);
            return new ClippedSegment(delegate, providedLowerBound, providedUpperBound, false, true);
        }
        // Ascending: the delegate applies both merged bounds itself, and no wrapper is added.
        return this.delegateOrDefault().createChild(providedLowerBound, providedUpperBound);
    }

    public final Continuation2 delegateOrDefault() {
        Continuation2 defaultIter = parent == null ? SegmentDefaults.defaultSegment : parent;
        return defaultIter;
    }

    @Override
    public final void close() {
        // The flag is set even when propagation is off or there is no parent.
        this.closed = true;
        if (this.propagateClose) {
            if (this.parent == null) {
                return;
            }
            this.parent.close();
        }
    }

    @Override
    public final SegmentKind getKind() {
        return this.delegateOrDefault().getKind();
    }

    @Override
    public final Callback2 currentLowerBound() {
        return this.lowerBound;
    }

    @Override
    public final boolean isReadOnly() {
        return this.delegateOrDefault().isReadOnly();
    }

    @Override
    public final long getId() {
        return delegateOrDefault().getId();
    }

    @Override
    public final int getCount() {
        return this.delegateOrDefault().getCount();
    }

    /**
     * Unlike most getters here, the bounds come from this segment's own fields, not from the
     * delegate.
     */
    @Override
    public final Callback2 getUpperBound() {
        return this.upperBound;
    }

    @Override
    public final void onChildOpened() {
        PinHelper.throwUnsupported();
        throw null;
    }

    @Override
    public final void onChildClosed() {
        PinHelper.throwUnsupported();
        throw null;
    }

    @Override
    public final void onInitialized() {
        this.delegateOrDefault().onInitialized();
    }

    @Override
    public final void register(Listener saverOperation) {
        this.delegateOrDefault().register(saverOperation);
    }

    @Override
    public final void setKind(SegmentKind value) {
        PinHelper.throwUnsupported();
        throw null;
    }

    @Override
    public final void setId(long value) {
        PinHelper.throwUnsupported();
        throw null;
    }

    @Override
    public final void setCount(int start) {
        this.delegateOrDefault().setCount(start);
    }

    @Override
    public final ContinuationScope createScope(Callback2 startIndex) {
        // Mirrors createChild: a descending scope starts unbounded on the delegate and is wrapped
        // with the merged start index, while an ascending scope gets the index directly.
        Callback2 providedStartIndex = SegmentDefaults.mergeLower(startIndex, this.lowerBound, true);
        if (!this.ascending) {
            ContinuationScope delegate = this.delegateOrDefault().createScope(null);
            return SegmentDefaults.wrapScope(delegate, providedStartIndex, true);
        }
        return this.delegateOrDefault().createScope(providedStartIndex);
    }

    @Override
    public final ScaleMath getScaleMath() {
        return this.delegateOrDefault().getScaleMath();
    }

    @Override
    public final ArrayTableData getTableData() {
        return this.delegateOrDefault().getTableData();
    }

    @Override
    public final Callback2 getLowerBound() {
        return this.lowerBound;
    }
}
