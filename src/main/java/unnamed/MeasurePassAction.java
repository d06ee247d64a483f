/*
 * Runs one of three layout steps for a measure pass delegate, chosen by kind. Kind 0 measures the
 * outer coordinator with the delegate's constraints, and kind 1 places the children while updating
 * their place order, motion-frame flag and alignment bookkeeping. Any other kind places the outer
 * coordinator at the last position and z-index. The node field must be set before run is called,
 * and every branch returns Unit.
 */
package unnamed;

public final class MeasurePassAction implements ValueSupplier {
    public final byte kind;
    public MeasurePassDelegate node;

    public MeasurePassAction(byte kind) {
            this.kind = kind;
    }

    @Override
    public final Object run() {
            byte kind = this.kind;
            NodeSet flaggedNodes = null;
            Unit unit = Unit.INSTANCE;
            MeasurePassDelegate delegate;
            switch (kind) {
                case 0:
                    delegate = this.node;
                    delegate.layoutDelegate.getOuterCoordinator().measure(delegate.constraints);

                    return unit;
                case 1:
                    delegate = this.node;
                    LayoutDelegate layoutDelegate = delegate.layoutDelegate;
                    // The counter is reset before placeChildren so that this pass numbers placed
                    // children from 0 again.
                    layoutDelegate.nextChildPlaceOrder = 0;
                    LayoutNode layoutNode = layoutDelegate.layoutNode;
                    ObjectVector children = layoutNode.getChildren();
                    Object[] childArray = children.content;
                    int childCount = children.size;
                    // Keep the previous place order and reset the current one until the child is placed again
                    int index = 0;
                    while (index < childCount) {
                        MeasurePassDelegate child = ((LayoutNode) childArray[index]).layoutDelegate.measurePassDelegate;
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        child.placedByParent = false;
                        UsageByParent usage = child.measuredByParent;
                        UsageByParent inLayoutBlock = UsageByParent.InLayoutBlock;
                        // Before each placement pass, a child measured from inside the layout
                        // block is reset to NotUsed.
                        if (usage == inLayoutBlock) {
                            child.measuredByParent = UsageByParent.NotUsed;
                        }
                        index++;
                    }
                    ObjectVector alignmentChildren = layoutNode.getChildren();
                    Object[] alignmentArray = alignmentChildren.content;
                    int alignmentCount = alignmentChildren.size;
                    int alignmentIndex = 0;
                    // usedByParent is cleared for every child before placing, and the last loop
                    // copies whatever placing leaves into previousUsedByParent.
                    while (alignmentIndex < alignmentCount) {
                        ((LayoutNode) alignmentArray[alignmentIndex]).layoutDelegate.measurePassDelegate.alignmentState.usedByParent = false;
                        alignmentIndex++;
                    }
                    VectorList childList = (VectorList) layoutNode.getChildList();
                    int listSize = ((ObjectVector) childList.vector).size;
                    // During placeChildren, each child temporarily takes the parent inner
                    // coordinator's placedInMotionFrame value.
                    for (int i = 0; i < listSize; i++) {
                        LayoutNode child = (LayoutNode) childList.get(i);

                        // Remember which children had the flag set before the parent overwrites it
                        if (((NodeCoordinator) child.nodes.inner).placedInMotionFrame) {
                            // The set is created only when needed, so if no child was flagged it
                            // stays null and every child's flag is false after placement.
                            if (flaggedNodes == null) {
                                flaggedNodes = new NodeSet();
                            }

                            flaggedNodes.add(child);
                        }

                        ((NodeCoordinator) child.nodes.inner).placedInMotionFrame = delegate.getInnerCoordinator().placedInMotionFrame;
                    }

                    // Children are placed through the measure result, and this must happen after
                    // the flags are saved and before they are restored.
                    delegate.getInnerCoordinator().getMeasureResult().placeChildren();
                    VectorList placedList = (VectorList) layoutNode.getChildList();
                    int placedSize = ((ObjectVector) placedList.vector).size;
                    for (int i = 0; i < placedSize; i++) {
                        LayoutNode child = (LayoutNode) placedList.get(i);
                        // A child's flag is restored to true only if it was true before placement,
                        // whatever the parent copied in. For example, if child A was true and
                        // child B was false, A ends as true and B as false.
                        boolean flagged = false;

                        if (flaggedNodes != null) {
                            flagged = true;

                            if (!flaggedNodes.contains(child)) {
                                flagged = false;
                            }
                        }

                        ((NodeCoordinator) child.nodes.inner).placedInMotionFrame = flagged;
                    }

                    ObjectVector orderedChildren = layoutNode.getChildren();
                    Object[] orderedArray = orderedChildren.content;
                    int orderedCount = orderedChildren.size;
                    int orderIndex = 0;
                    while (orderIndex < orderedCount) {
                        LayoutNode child = (LayoutNode) orderedArray[orderIndex];
                        LayoutDelegate childDelegate = child.layoutDelegate;

                        // A place order that differs from the saved previous order means the child
                        // order changed, so the drawing order and layers are invalidated.
                        if (childDelegate.measurePassDelegate.previousPlaceOrder != child.getPlaceOrder()) {
                            layoutNode.invalidateOrder();
                            layoutNode.invalidateLayers();
                            // A child that was not placed again in this pass is marked as not placed
                            if (child.getPlaceOrder() == Integer.MAX_VALUE) {
                                // Lookahead children are also marked as not placed in the
                                // lookahead pass, and the getClass call throws
                                // NullPointerException if the lookahead delegate is null.
                                if (childDelegate.inLookahead || LayoutNodeUtils.hasLookaheadRoot(child)) {
                                    LookaheadPassDelegate lookahead = childDelegate.lookaheadPassDelegate;
                                    lookahead.getClass();
                                    lookahead.setPlaced(false);
                                }

                                childDelegate.measurePassDelegate.markNotPlaced();
                            }
                        }

                        orderIndex++;
                    }

                    ObjectVector finalChildren = layoutNode.getChildren();
                    Object[] finalArray = finalChildren.content;
                    int finalCount = finalChildren.size;
                    int finalIndex = 0;
                    while (finalIndex < finalCount) {
                        // Saving usedByParent after placement lets the next pass compare against
                        // this pass's value.
                        AlignmentState alignment = ((LayoutNode) finalArray[finalIndex]).layoutDelegate.measurePassDelegate.alignmentState;
                        alignment.previousUsedByParent = alignment.usedByParent;
                        finalIndex++;
                    }

                    return unit;
                default:
                    delegate = this.node;
                    LayoutDelegate ownerDelegate = delegate.layoutDelegate;
                    ParentCoordinator parent = ownerDelegate.getOuterCoordinator().parent;

                    // Use the parent's placement scope, or the owner's when there is none
                    Placeable scope = parent != null && (
                            parent.placementScope) != null ? parent.placementScope
                            : OwnerUtils.requireOwner(ownerDelegate.layoutNode).getPlacementScope();
                    Callback2 layerBlock = delegate.layerBlock;
                    // Both branches place at lastPosition plus the coordinator's offset with the
                    // last z-index, and they differ only in whether the layer block is passed or
                    // null.
                    if (layerBlock == null) {
                        Measurer outer = ownerDelegate.getOuterCoordinator();
                        long position = delegate.lastPosition;
                        float zIndex = delegate.lastZIndex;
                        // applyFlip is called on the outer coordinator before placeAt in both
                        // branches.
                        scope.applyFlip(outer);

                        outer.placeAt(OffsetMath.plus(position, outer.offset), zIndex, null);
                    } else {
                        Measurer outer = ownerDelegate.getOuterCoordinator();
                        long position = delegate.lastPosition;
                        float zIndex = delegate.lastZIndex;
                        scope.applyFlip(outer);

                        outer.placeAt(OffsetMath.plus(position, outer.offset), zIndex, layerBlock);
                    }

                    return unit;
            }
    }
}
