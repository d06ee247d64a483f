/*
 * Serves as the measure scope for a node that composes children per slot id. Density, font scale,
 * direction and layout calls go to delegate, and measureChildren keeps the slot maps and ordering
 * counters of the shared state object up to date. Two conversions are computed locally from the
 * delegate's density.
 */
package unnamed;

import java.util.List;
import java.util.Map;

// Measure scope that forwards density and layout calls to its delegate and composes children per slot id.
public final class LayoutMeasurer implements Density, MeasureScope {
    /**
     * Source of density, font scale, direction and layout results; it must be set before any
     * method is called.
     */
    public LayoutNodeState delegate;
    /**
     * Holds the slot maps, index counters and root node that measureChildren reads and changes.
     */
    public LayoutNode2 state;

    @Override
    public final float getDensity() {
        return this.delegate.density;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public final List measureChildren(SuspendFunction2 content, Object layoutId) {
        LayoutNode2 local = this.state;
        LayoutNode thisNode = local.root;
        SlotMap slotReusePolicy = local.slotsByKey;
        LayoutNode reused = (LayoutNode) slotReusePolicy.get(layoutId);
        // A reusable node that sits before approachIndex among the root's children already has
        // placeables, so they are returned with no bookkeeping.
        if (reused != null && ((ObjectList) ((NodeChildren) thisNode.getChildren()).list).indexOf(reused) < local.approachIndex) {
            return reused.getPlaceables();
        }
        SlotMap map = local.slotHandles;
        SlotMap approachNodes = local.approachNodes;
        ObjectList composedIds = local.approachComposedSlotIds;
        if (composedIds.size < local.currentIndex) {
            // This only reports the problem; execution continues past it.
            Log.reportError("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        LayoutNode node = (LayoutNode) slotReusePolicy.get(layoutId);
        int size = composedIds.size;
        int index = local.currentIndex;
        // The slot id is appended when the cursor is at the end and overwrites otherwise; for
        // example, with size 3 and index 3 it is added, with index 1 it replaces element 1.
        if (size == index) {
            composedIds.add(layoutId);
        } else {
            Object[] elements = composedIds.elements;
            Object previous = elements[index];
            elements[index] = layoutId;
        }
        local.currentIndex++;
        boolean known = approachNodes.contains(layoutId);
        int childIndex = 0;
        composed: {
            // For a slot not yet known for approach, a new slot id is composed and its handle
            // recorded; otherwise the existing node is taken over, as below.
            if (!known) {
                if (node == null) {
                    local.compose(layoutId, content, false);
                    map.put(layoutId, local.slotHandleFor(layoutId));
                    break composed;
                }
                // The node is moved from its current position to the end of the root's child list,
                // counted in hiddenCount, and transferred from the reuse map to approachNodes.
                local.move(((ObjectList) ((NodeChildren) thisNode.getChildren()).list).indexOf(node), ((ObjectList) ((NodeChildren) thisNode.getChildren()).list).size);
                local.hiddenCount++;
                slotReusePolicy.remove(layoutId);
                approachNodes.put(layoutId, node);
                map.put(layoutId, local.slotHandleFor(layoutId));
                // Only a placed root needs invalidating after its children are reordered.
                if (thisNode.isPlaced()) {
                    local.invalidate();
                }
            }
            LayoutNode approachNode = (LayoutNode) approachNodes.get(layoutId);
            CompositionHandle none = null;
            NodeInfo info;
            if (approachNode != null) {
                info = (NodeInfo) local.nodeStates.get(approachNode);
            } else {
                info = null;
            }
            // A node flagged for remeasure is recomposed with the current content first.
            if (info != null && info.needsRemeasure) {
                local.remeasure(approachNode, layoutId, false, content);
            }
            if ((info != null ? info.composition : none) != null) {
                // A held composition is released after any remeasure.
                local.releaseState(info, true);
            }
        }
        LayoutNode measured = (LayoutNode) approachNodes.get(layoutId);
        if (measured != null) {
            List list;
            List placeables = list = measured.layoutDelegate.measurePassDelegate.childDelegates();
            NodeChildren children = (NodeChildren) list;
            int count = ((ObjectList) children.list).size;
            // Each returned child is marked dirty so it is placed again.
            for (; childIndex < count; childIndex++) {
                ((Placeable) children.get(childIndex)).childState.dirty = true;
            }
            return placeables;
        }
        // A shared empty result is returned when no approach node exists for the slot.
        return EmptyApproverState.EMPTY;
    }

    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, Callback2 placementBlock) {
        return this.delegate.layoutWithRulers(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public final LayoutResult layoutWithRulers(int width, int height, Map alignmentLines, Callback2 rulers, Callback2 placementBlock) {
        return this.delegate.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public final int roundToPx(float sp) {
        return this.delegate.roundToPx(sp);
    }

    @Override
    public final float toDpFromSp(long textDp) {
        return this.delegate.toDpFromSp(textDp);
    }

    @Override
    public final float toPxFromSp(long textUnit) {
        return this.delegate.toPxFromSp(textUnit);
    }

    @Override
    public final long toSp(float dp) {
        return this.delegate.toSp(dp);
    }

    @Override
    public final long toDpFromPx(long px) {
        return this.delegate.toDpFromPx(px);
    }

    @Override
    public final float toDpFromIntPx(int dp) {
        return this.delegate.toDpFromIntPx(dp);
    }

    @Override
    public final long toSpFromDp(float dp) {
        return this.delegate.toSpFromDp(dp);
    }

    @Override
    public final long toPx(long dp) {
        return this.delegate.toPx(dp);
    }

    @Override
    public final float toPxFromDp(float dp) {
        // Example: density 2.5 and 4 dp give 10 px; the method at 531 inverts this, so 10 / 2.5
        // gives 4.
        return this.delegate.getDensity() * dp;
    }

    @Override
    public final float toDpFromPxFloat(float dp) {
        return dp / this.delegate.getDensity();
    }
}
