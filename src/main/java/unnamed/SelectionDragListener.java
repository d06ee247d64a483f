/*
 * Gesture listener that drives dragging of one selection handle on a FlowState2. isStartHandle
 * picks the start handle or the end handle. A long press begins the drag and records the origin in
 * text decoration coordinates. Each drag event adds its delta to a running total and recomputes
 * the selection from origin plus total. Down and up clear the drag state and call updateToolbar
 * with true, while drag steps call it with false.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SelectionDragListener implements GestureListener {
    public boolean isStartHandle;
    public FlowState2 state;

    @Override
    public final void onDragStart(long startPoint, AdjustmentPolicy adjustment) {
    }

    @Override
    public final void onDown() {
        // Down and up do the same work: they clear the dragged handle and drag position, then
        // request the toolbar with true.
        this.state.setDraggingHandle(null);
        this.state.setCurrentDragPosition(null);
        this.state.updateToolbar(true);
    }

    @Override
    public final void onUp() {
        this.state.setDraggingHandle(null);
        this.state.setCurrentDragPosition(null);
        this.state.updateToolbar(true);

    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onLongPress() {
        Handle2 handle;
        FlowState2 selectionState = this.state;
        boolean z = this.isStartHandle;
        if (z) {
            handle = Handle2.SelectionStart;
        } else {
            handle = Handle2.SelectionEnd;
        }
        selectionState.setDraggingHandle(handle);
        // The handle position is packed into a long so the layout result can convert it to
        // decoration coordinates.
        long access = OffsetConversions.pack(selectionState.getHandlePosition(z));
        OutputRef layoutState = selectionState.layoutState;
        // With no layout state or no layout result, the handle is still marked as dragging, but
        // the drag origin and the totals are left unchanged.
        if (layoutState != null) {
            TextLayoutResultHolder textLayoutResult = layoutState.getLayoutResult();
            if (textLayoutResult != null) {
                // The converted position becomes both dragBeginPosition and the current drag
                // position.
                selectionState.setCurrentDragPosition(Offset2.fromPacked(selectionState.dragBeginPosition = textLayoutResult.toDecorationPosition(access)));
                // The total distance is reset to 0 and previousRawDragOffset to -1, so the next
                // drag starts from the new origin.
                selectionState.dragTotalDistance = 0L;
                selectionState.previousRawDragOffset = -1;
                OutputRef outputSelectRef = selectionState.layoutState;
                if (outputSelectRef != null) {
                    outputSelectRef.draggingState.setValue(true);
                }
                selectionState.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onDrag(long j) {
        FlowState2 dragState = this.state;
        // Deltas accumulate into the total. Example: an origin of (10,20) with deltas (3,0) and
        // (2,-5) gives a total of (5,-5) and a position of (15,15).
        dragState.dragTotalDistance = Offset2.plus(dragState.dragTotalDistance, j);
        FlowState2 selectionState = this.state;
        long plus = Offset2.plus(selectionState.dragBeginPosition, selectionState.dragTotalDistance);
        selectionState.setCurrentDragPosition(Offset2.fromPacked(plus));
        PolicyRef2 policyRef2 = selectionState.getValue();
        Offset2 dragPosition = selectionState.getDragPosition();
        // getClass forces a null check, so onDrag throws if no drag position has been set.
        dragPosition.getClass();
        long j2 = dragPosition.packedValue;
        boolean z = this.isStartHandle;
        AdjustmentPolicy options = Defaults2.DEFAULT_ADJUSTMENT;
        Options options2 = new Options();
        options2.flags = 9;
        VarHandle.storeStoreFence();
        // The selection update uses the current drag position, the handle side and
        // DEFAULT_ADJUSTMENT. After it, updateToolbar is called with false.
        selectionState.updateSelection(policyRef2, j2, false, z, options, true, options2);
        selectionState.updateToolbar(false);
    }
}
