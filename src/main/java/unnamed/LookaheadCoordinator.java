/*
 * Serves as the lookahead-pass counterpart of a node wrapper: it forwards density, font scale,
 * layout direction and parent layout id to the wrapped node, and keeps its own position and
 * measure result. A measure result must be set before it is read or placement happens, because
 * getMeasureResult throws until then. Placement goes through placeAt, which updates the position,
 * notifies the pass delegate and invalidates alignments on a move, and then asks the measure
 * result to place its children. Parent and child coordinators are reached through the wrapped
 * node's parent and child wrappers, which lets distanceTo walk up the chain summing offsets.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadCoordinator extends PlaceableBase implements Constraints
{
    public final NodeWrapper wrapped;
    /**
     * Packed integer offset, compared and summed only through IntOffsets.
     */
    public long position;
    public final LookaheadDelegateCoordinates lookaheadDelegate;
    /**
     * Copy of the last alignment lines that changed; it stays null until a measure result first
     * brings differing lines.
     */
    public LinkedHashMap alignmentLines;
    public MeasureResult measureResult;
    public final CountTable lookaheadReceiver;
    
    public LookaheadCoordinator(final NodeWrapper wrapped) {
        this.wrapped = wrapped;
        this.position = 0L;
        final LookaheadDelegateCoordinates delegate = new LookaheadDelegateCoordinates();
        delegate.owner = this;
        // The fence orders the owner write before the delegate is published through the final
        // field.
        VarHandle.storeStoreFence();
        this.lookaheadDelegate = delegate;
        final CountTable defaultTable = CountTables.DEFAULT;
        this.lookaheadReceiver = new CountTable();
    }
    
    @Override
    public final float getDensity() {
        return this.wrapped.getDensity();
    }
    
    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.wrapped.layoutNode.layoutDirection;
    }
    
    @Override
    public final PlacementCoordinates getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }
    
    @Override
    public final Object getParentLayoutId() {
        return this.wrapped.getParentLayoutId();
    }
    
    @Override
    public final float getFontScale() {
        return this.wrapped.getFontScale();
    }
    
    @Override
    public final PlaceableBase getOuterParent() {
        // Maps the child wrapper to its lookahead coordinator, giving null when there is no child
        // wrapper.
        final NodeWrapper child = this.wrapped.childWrapper;
        if (child != null) {
            return child.getLookaheadCoordinator();
        }
        return null;
    }
    
    @Override
    public final PlaceableBase getParentData() {
        // Same mapping for the parent wrapper, giving null at the top of the chain.
        final NodeWrapper parent = this.wrapped.parentWrapper;
        if (parent != null) {
            return parent.getLookaheadCoordinator();
        }
        return null;
    }
    
    @Override
    public final boolean isLookahead() {
        return true;
    }
    
    @Override
    public final long getPosition() {
        return this.position;
    }
    
    public final void setPosition(final long position) {
        // Only a real change notifies the pass delegate and invalidates alignments; an equal
        // offset skips both.
        if (!IntOffsets.isEqual(this.position, position)) {
            this.position = position;
            final NodeWrapper wrapped = this.wrapped;
            final PassDelegate passDelegate = wrapped.layoutNode.layoutDelegate.passDelegate;
            if (passDelegate != null) {
                passDelegate.notifyPositionChanged();
            }
            PlaceableBase.invalidateAlignments(wrapped);
        }
        // The measure result is applied whether or not the position moved, unless
        // placingForAlignment is set.
        if (!placingForAlignment) {
            this.applyResult(this.getMeasureResult());
        }
    }
    
    @Override
    public final boolean isMeasured() {
        return this.measureResult != null;
    }
    
    @Override
    public final MeasureResult getMeasureResult() {
        final MeasureResult measureResult = this.measureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw HashUtils.error("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }
    
    // Sums the positions of every coordinator between this one and the given ancestor.
    public final long distanceTo(final LookaheadCoordinator lookaheadCoordinator, final boolean b) {
        LookaheadCoordinator current = this;
        long position = 0L;
        while (!current.equals(lookaheadCoordinator)) {
            // When b is true, coordinators marked motionFramePlaced add nothing; otherwise each
            // step adds its position. The target must be this coordinator or an ancestor, because
            // a missing parent makes getClass throw.
            if (!current.motionFramePlaced || !b) {
                position = IntOffsets.plus(position, current.getPosition());
            }
            final NodeWrapper parent = current.wrapped.parentWrapper;
            parent.getClass();
            current = parent.getLookaheadCoordinator();
            current.getClass();
        }
        return position;
    }
    
    @Override
    public final LayoutNode getLayoutNode() {
        return this.wrapped.layoutNode;
    }
    
    /**
     * The measured size is updated first; alignment lines are copied only when the result changed,
     * is non-null, and old or new lines are non-empty and differ, and the pass delegate must exist
     * then.
     */
    public final void setMeasureResult(final MeasureResult measureResult) {
        if (measureResult != null) {
            // width in the high 32 bits, height in the low 32 bits
            this.setMeasuredSize((long)measureResult.getWidth() << 32 | measureResult.getHeight() & 0xFFFFFFFFL);
        }
        else {
            this.setMeasuredSize(0L);
        }
        if (!KeepUiKt.equalsNullSafe(this.measureResult, measureResult) && measureResult != null) {
            final Map c = this.alignmentLines;
            if ((c != null && !c.isEmpty() || !measureResult.getAlignmentLines().isEmpty()) && !KeepUiKt.equalsNullSafe(measureResult.getAlignmentLines(), this.alignmentLines)) {
                final PassDelegate passDelegate = this.wrapped.layoutNode.layoutDelegate.passDelegate;
                passDelegate.getClass();
                // Marks the delegate's alignment lines dirty so that they are recomputed from the
                // new values.
                passDelegate.alignmentLines.markDirty();
                LinkedHashMap lines = this.alignmentLines;
                if (lines == null) {
                    lines = new LinkedHashMap<>();
                    this.alignmentLines = lines;
                }
                // Clearing before putAll keeps the map an exact copy, dropping lines absent from
                // the new result.
                lines.clear();
                lines.putAll(measureResult.getAlignmentLines());
            }
        }
        // Stored last, so the comparisons above still see the previous result.
        this.measureResult = measureResult;
    }
    
    public void measureAndPlace() {
        this.getMeasureResult().placeChildren();
    }
    
    @Override
    public final void place() {
        // Re-places at the current position with a zero float argument and no callback.
        this.placeAt(this.position, 0.0f, null);
    }
    
    @Override
    public final void placeAt(final long position, final float n, final ResultCallback resultCallback) {
        this.setPosition(position);
        // Children are placed only when skipPlacement is not set.
        if (!skipPlacement) {
            this.measureAndPlace();
        }
    }
}
