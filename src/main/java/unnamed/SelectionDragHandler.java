/*
 * Gesture listener that moves a collapsed text cursor during a drag, working on the shared
 * FlowState2. onDragStart anchors the drag at the cursor's layout position, onDrag accumulates
 * deltas and emits a new cursor selection when the mapped offset differs from the current one, and
 * onStart and onStop clear the handle and the drag position.
 */
package unnamed;

public final class SelectionDragHandler implements GestureListener {
   public FlowState2 selectionState;

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onDown() {
   }

   @Override
   public final void onDrag(long delta) {
      FlowState2 state = this.selectionState;
      // onDragStart resets dragDelta to 0, so origin plus the accumulated delta gives the current
      // finger position.
      state.dragDelta = Offset2.plus(state.dragDelta, delta);
      OutputRef output = state.outputRef;
      if (output != null) {
         TextLayoutResultHolder layout = output.layoutResult();
         if (layout != null) {
            state.setDragPosition(Offset2.fromPacked(Offset2.plus(state.dragOrigin, state.dragDelta)));
            OffsetTranslator mapping = state.offsetMapping;
            Offset2 position = state.getDragPosition();
            position.getClass();
            int offset = mapping.toOriginal(layout.getCharacterIndex(position.packedValue, true));
            // Start and end are the same offset, so the selection is a cursor; for example, offset
            // 5 gives the empty range from 5 to 5.
            long range = RangePacker.pack(offset, offset);
            if (!PackedRanges.rangeEquals(range, state.currentValue().selection)) {
               OutputRef current = state.outputRef;
               // Feedback fires only when the text is editable or no output is attached; the new
               // value is emitted either way.
               if (current == null || (Boolean)current.editableState.getValue()) {
                  Feedback feedback = state.feedback;
                  if (feedback != null) {
                     ((FeedbackImpl)feedback).perform(9);
                  }
               }
               state.valueListener.invoke(FlowState2.createValue(state.currentValue().text, range));
               state.lastRange = PackedRanges.toRange(range);
            }
         }
      }
   }

   @Override
   public final void onDragStart(long startPoint, Logger logger) {
      FlowState2 state = this.selectionState;
      long position = OffsetPacker.pack(state.getLayoutOffset(true));
      OutputRef output = state.outputRef;
      if (output != null) {
         TextLayoutResultHolder layout = output.layoutResult();
         if (layout != null) {
            // startPoint is ignored; the drag starts from the current cursor's layout position,
            // which also becomes dragOrigin.
            state.setDragPosition(Offset2.fromPacked(state.dragOrigin = layout.getOffsetForPosition(position)));
            state.dragDelta = 0L;
            state.setHandle(Handle2.Cursor);
            state.setVisible(false);
         }
      }

   }

   @Override
   public final void onStart() {
      FlowState2 state = this.selectionState;
      state.setHandle(null);
      state.setDragPosition(null);
   }

   @Override
   public final void onStop() {
      FlowState2 state = this.selectionState;
      state.setHandle(null);
      state.setDragPosition(null);
   }
}
