/*
 * Measure policy that runs a user measure block for a layout node. It first copies layout
 * direction, density and font scale from the incoming scope into the node's own scope. Regular
 * passes use that scope with currentIndex. Lookahead passes use lookaheadScope with
 * currentLookaheadIndex. Each pass resets its index to 0, runs the block with the packed
 * constraints, and wraps the result in a DelegatingWrapper that records the index read afterwards.
 * The wrapper is tagged 1 for the regular path and 0 for the lookahead path.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class LayoutNodeMeasurePolicy extends MeasurePolicyBase {
    public final LayoutNode2 layoutNode;
    public final Function2 measureBlock;

    public LayoutNodeMeasurePolicy(LayoutNode2 layoutNode, Function2 function2, String str) {
        super(str);
        this.layoutNode = layoutNode;
        this.measureBlock = function2;
    }

    @Override
    public final MeasureResult measure(MeasuringScope measureScope, List list, long j) {
        MeasuringScope measureScope2 = measureScope;
        LayoutNode2 layoutNode2 = this.layoutNode;
        LayoutNodeState nodeState = layoutNode2.scope;
        // These values are copied before measureBlock runs, so the block sees the current
        // direction, density and font scale.
        nodeState.layoutDirection = measureScope2.getLayoutDirection();
        nodeState.density = measureScope2.getDensity();
        nodeState.fontScale = measureScope2.getFontScale();
        // Lookahead passes and trees without a lookahead root measure through the regular scope.
        if (measureScope2.isLookingAhead() || layoutNode2.root.lookaheadRoot == null) {
            // The counter is reset to 0 before the block. Its value after the block becomes the
            // wrapper's index.
            layoutNode2.currentIndex = 0;
            MeasureResult measure = (MeasureResult) this.measureBlock.invoke(nodeState, PackedConstraints.wrap(j));
            int i = layoutNode2.currentIndex;
            DelegatingWrapper wrapper = new DelegatingWrapper((byte) 1);
            wrapper.owner = layoutNode2;
            wrapper.index = i;
            wrapper.result = measure;
            wrapper.delegate = measure;
            // The fence orders the field writes above before the wrapper is returned and
            // published.
            VarHandle.storeStoreFence();
            return wrapper;
        }
        // This is the non-lookahead pass of a tree that has a lookahead root. It uses the
        // lookahead counter and lookaheadScope instead.
        layoutNode2.currentLookaheadIndex = 0;
        MeasureResult measure2 = (MeasureResult) this.measureBlock.invoke(this.layoutNode.lookaheadScope, PackedConstraints.wrap(j));
        int i2 = layoutNode2.currentLookaheadIndex;
        DelegatingWrapper wrapper2 = new DelegatingWrapper((byte) 0);
        wrapper2.owner = layoutNode2;
        wrapper2.index = i2;
        wrapper2.result = measure2;
        wrapper2.delegate = measure2;
        VarHandle.storeStoreFence();
        return wrapper2;
    }
}
