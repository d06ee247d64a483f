/*
 * Single callback type whose behaviour is chosen by the kind byte fixed at construction, with
 * state holding the object that kind works on. invoke casts state and input to the types each kind
 * expects, so a mismatched pair throws ClassCastException. The kinds cover log-line formatting,
 * bulk invalidation, measuring, one-shot resumption, drawing and event forwarding, connection
 * teardown, scroll dragging, navigation updates, recomposer shutdown and capture-result matching,
 * among others. Most kinds return Unit2.INSTANCE.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.view.MotionEvent;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class TaskSwitch implements ResultCallback {
   public Object state;
   public final byte kind;

   public TaskSwitch(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      Object state = this.state;
      switch (this.kind) {
         case 0: {
            DateTimeFormatter formatter = (DateTimeFormatter)state;
            EventLog entry = (EventLog)input;
            entry.getClass();
            // If StringUtils.isNullOrEmpty holds for source, the source part is empty; otherwise
            // the source gets a trailing space. For example, category ui, level W, source net and
            // message hi give "<time> [ui/W] net hi".
            String time = formatter.format(Instant.ofEpochMilli(entry.timestamp));
            String source = entry.source;
            String sourcePart = StringUtils.isNullOrEmpty(source) ? "" : source.concat(" ");
            return time + " [" + entry.category + "/" + entry.level + "] " + sourcePart + entry.message;
         }
         case 1: {
            ItemList items = (ItemList)state;
            Object[] content = items.content;
            // Only the first size slots are live; later slots in the array are never touched.
            int size = items.size;
            for (int i = 0; i < size; i++) {
               ((Invalidatable)content[i]).invalidate();
            }

            return Unit2.INSTANCE;
         }
         case 2: {
            Measurer measurer = (Measurer)state;
            MeasureRequest request = (MeasureRequest)input;
            SizeSpec spec = request.spec;
            int width = request.width;
            int height = request.height;
            // Rebuilds the request with null as its first field, keeps spec, width and height, and
            // returns only the result's value.
            return measurer.measure(new MeasureRequest(null, spec, width, height)).value;
         }
         case 3: {
            ResumeTarget target = (ResumeHandle)state;
            Unit2 unit = Unit2.INSTANCE;
            // StartGuard.started is static, so only the first caller to flip it resumes its
            // target. Later calls do nothing but still return Unit.
            if (StartGuard.started.compareAndSet(false, true)) {
               target.resumeWith(unit);
            }

            return unit;
         }
         case 4: {
            LayoutCallbacks callbacks = (LayoutCallbacks)state;
            MeasureScope2 scope = (MeasureScope2)input;
            CanvasRef canvas = scope.getDrawContext().getCanvas();
            ComposeLambda2 onLayout = callbacks.onLayout;
            // onLayout is optional; when it is null this case has no effect.
            if (onLayout != null) {
               onLayout.invoke(canvas, (LayerRef)scope.getDrawContext().layer);
            }

            return Unit2.INSTANCE;
         }
         case 5: {
            WindowInputEventSink sink = (WindowInputEventSink)state;
            ActionEvent event = (ActionEvent)input;
            sink.handle(event);
            ResultCallback callback = sink.callback;
            if (callback != null) {
               callback.invoke(event);
            }

            return Unit2.INSTANCE;
         }
         // The Context is only null-checked, and the stored view is returned as it is.
         case 6:
            ((Context)input).getClass();
            return (CameraPreviewView)state;
         case 7: {
            ConnectionSet connections = (ConnectionSet)state;
            ConnectionState connectionState = (ConnectionState)input;
            // The connection is closed and cleared first. Then the matching handle is removed, and
            // once the list is empty the shared closer is closed.
            ConnectionRef connection = connectionState.connection;
            if (connection != null) {
               connection.closeConnection();
               connectionState.connection = null;
            }

            ItemList handles = connections.handles;
            Object[] content = handles.content;
            int size = handles.size;
            int index = 0;
            while (true) {
               // The linear search ends with -1 when no handle equals connectionState, and then
               // nothing is removed.
               if (index >= size) {
                  index = -1;
                  break;
               }

               if (KeepUiKt.equalsNullSafe((ConnectionHandle)content[index], connectionState)) {
                  break;
               }

               index++;
            }

            if (index >= 0) {
               handles.removeAt(index);
            }

            if (handles.size == 0) {
               connections.closer.close();
            }

            return Unit2.INSTANCE;
         }
         case 8: {
            TaggedResult result = new TaggedResult((byte)8);
            result.value = (LazyProviderHolder)state;
            // The store-store fence publishes the value field before the result object is handed
            // out; the later fences serve the same purpose.
            VarHandle.storeStoreFence();
            return result;
         }
         case 9: {
            TaggedResult result = new TaggedResult((byte)10);
            result.value = (PinnedItem)state;
            VarHandle.storeStoreFence();
            return result;
         }
         // Apart from a null check the integer is ignored, and the same stored state comes back
         // for every input.
         case 10:
            ((Integer)input).getClass();
            return state;
         case 11: {
            LayoutWrapper wrapper = (LayoutWrapper)state;
            // The input is negated into the wrapper's direction, and the consumed amount is
            // negated back on return.
            float delta = -(Float)input;
            float consumed = 0.0F;
            // A negative delta needs canScrollForward and a positive one needs canScrollBackward.
            // Otherwise nothing is consumed and zero is returned.
            if ((!(delta < 0.0F) || wrapper.canScrollForward()) && (!(delta > 0.0F) || wrapper.canScrollBackward())) {
               // pendingScroll must be within 0.5 on entry; a larger leftover is reported through
               // requireState.
               if (!(Math.abs(wrapper.pendingScroll) <= 0.5F)) {
                  StateChecks.requireState("entered drag with non-zero pending scroll");
               }

               wrapper.dragging = true;
               // Example: pendingScroll 0.3 plus delta 1.0 gives 1.3, which is above 0.5, so the
               // position is shifted by Math.round(1.3) = 1.
               if (Math.abs(wrapper.pendingScroll += delta) > 0.5F) {
                  float pending = wrapper.pendingScroll;
                  int round = Math.round(pending);
                  ScrollPosition position = null;
                  // A null shift result means there is no new position. When an anchor exists it
                  // must shift too, or the move is dropped.
                  ScrollPosition shifted = ((ScrollPosition)wrapper.scrollRef.getValue()).shift(round, !wrapper.reverse);
                  if (shifted != null) {
                     ScrollPosition anchor = wrapper.anchor;
                     if (anchor != null) {
                        ScrollPosition shiftedAnchor = anchor.shift(round, true);
                        if (shiftedAnchor != null) {
                           wrapper.anchor = shiftedAnchor;
                           position = shifted;
                        }
                     } else {
                        position = shifted;
                     }
                  }

                  if (position != null) {
                     wrapper.updatePosition(position, wrapper.reverse, true);
                     wrapper.changeSignal.setValue(Unit2.INSTANCE);
                     // applyOffset receives the change in pendingScroll since the snapshot, which
                     // is 0 unless the calls above changed it.
                     wrapper.applyOffset(pending - wrapper.pendingScroll, position);
                  } else {
                     NodeInvalidator node = wrapper.node;
                     if (node != null) {
                        node.invalidate();
                     }

                     wrapper.applyOffset(pending - wrapper.pendingScroll, wrapper.currentPosition());
                  }
               }

               // Any pending amount still above 0.5 is removed from delta and cleared, so only the
               // rest counts as consumed.
               if (!(Math.abs(wrapper.pendingScroll) <= 0.5F)) {
                  delta -= wrapper.pendingScroll;
                  wrapper.pendingScroll = 0.0F;
               }

               consumed = delta;
            }

            return -consumed;
         }
         case 12: {
            ItemPredicate predicate = (ItemPredicate)state;
            // A null predicate accepts every input.
            return predicate != null ? predicate.test(input) : true;
         }
         case 13:
            return ((ChangeTracker)state).changed;
         case 14: {
            ApprovalTask task = (ApprovalTask)state;
            ApprovalResult result = (ApprovalResult)input;
            result.getClass();
            int flag = ApprovalConfig.flag;
            // Loads the status from the task's source, then marks the result finished, notified
            // and closed together.
            result.status = DatabaseComponent.from(task.source.load()).inner.value;
            Unit2 unit = Unit2.INSTANCE;
            result.finished = true;
            result.notified = true;
            result.closed = true;
            return unit;
         }
         case 15:
            return ((ScaleConverter)state).convert((Integer)input);
         case 16: {
            AnimatedValue animatedValue = (AnimatedValue)state;
            ScaleScope scope = (ScaleScope)input;
            float current = ((Number)animatedValue.getValue()).floatValue();
            float start = Animator2.computeStart(scope, current);
            float end = Animator2.computeEnd(scope, current);
            // A zero end would divide by zero, so the scale falls back to 1. For example, start 2
            // and end 4 give 0.5.
            scope.setScale(end == 0.0F ? 1.0F : start / end);
            scope.setEasing(Animator2.easing);
            return Unit2.INSTANCE;
         }
         case 17: {
            Dialog dialog = (DialogHolder)state;
            dialog.show();
            TaggedResult result = new TaggedResult((byte)11);
            result.value = dialog;
            VarHandle.storeStoreFence();
            return result;
         }
         case 18:
            ((Dispatcher)state).cancel(null);
            return Unit2.INSTANCE;
         // Passes the upper 32 bits of packedValue; for example, a packed value of (10 << 32) | 20
         // passes 10.
         case 19:
            ((Counter)state).update((int)(((PackedSize)input).packedValue >> 32));
            return Unit2.INSTANCE;
         case 20: {
            NavigatorBase navigator = (NavigatorBase)state;
            BackStackEntry entry = (BackStackEntry)input;
            entry.getClass();
            Object result = null;
            NavigationState current = entry.state;
            // A null state or a null onNewState result yields null. An equal next state returns
            // the same entry; a different one replaces it with an entry built from next.
            if (current != null) {
               entry.prepare();
               NavigationState next = navigator.onNewState(current);
               if (next != null) {
                  if (next.equals(current)) {
                     result = entry;
                  } else {
                     result = navigator.requireState().replace(next, next.fromEntry(entry.prepare()));
                  }
               }
            }

            return result;
         }
         case 21:
            ((ModifierHolder)state).register((LayoutHook)input);
            return Boolean.TRUE;
         case 22: {
            TouchTarget target = (TouchTarget)state;
            MotionEvent event = (MotionEvent)input;
            ((TouchListener)target.getListener()).onTouch(event);
            return Unit2.INSTANCE;
         }
         // Kinds 23 and 24 append the raw input to the tail of the state's queue without
         // inspecting it.
         case 23:
            ((EventQueue)((ApprovalPrompter)state).queue).addLast(input);
            return Unit2.INSTANCE;
         case 24:
            ((EventQueue)((Dispatcher2)state).queue).addLast(input);
            return Unit2.INSTANCE;
         case 25: {
            Bitmap bitmap = (Bitmap)state;
            TaggedResult result = new TaggedResult((byte)13);
            result.value = bitmap;
            VarHandle.storeStoreFence();
            return result;
         }
         case 26:
            ((Recomposable)state).recompose(input);
            return Unit2.INSTANCE;
         case 27: {
            RecomposeLoop loop = (RecomposeLoop)state;
            Throwable cause = (Throwable)input;
            // One cancellation built from cause serves both branches: it either cancels the child
            // job or becomes closeCause.
            CancellationException cancellation = Cancellations.create("Recomposer effect job completed", cause);
            synchronized (loop.lock) {
               JobHandle job = loop.childJob;
               // With a child job, the state moves to ShuttingDown, the job is cancelled, the
               // runner is cleared and a follow-up action is resumed on the job. Without one, the
               // loop goes straight to ShutDown.
               if (job != null) {
                  Key2 stateKey = loop.stateKey;
                  RecomposerState next = RecomposerState.ShuttingDown;
                  stateKey.getClass();
                  stateKey.setState(null, next);
                  job.cancel(cancellation);
                  loop.runner = null;
                  TaskAction action = new TaskAction((byte)20);
                  action.first = loop;
                  action.second = cause;
                  VarHandle.storeStoreFence();
                  job.resume(action);
               } else {
                  loop.closeCause = cancellation;
                  Key2 stateKey = loop.stateKey;
                  RecomposerState next = RecomposerState.ShutDown;
                  stateKey.getClass();
                  stateKey.setState(null, next);
               }
            }

            return Unit2.INSTANCE;
         }
         case 28:
            ((ConnectionRef)state).onEvent((ConnectionEvent)input);
            return Unit2.INSTANCE;
         default: {
            Map map = (Map)state;
            CaptureSnapshot snapshot = (CaptureSnapshot)input;
            snapshot.getClass();
            // Every key's list must match the snapshot's values for that key in content. The first
            // mismatch returns false, and an empty map returns true.
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               CaptureResult.Key key = (CaptureResult.Key)entry.getKey();
               List value = (List)entry.getValue();
               key.getClass();
               if (!CollectionUtils.contentEquals(value, snapshot.values.get(key))) {
                  return false;
               }
            }

            return true;
         }
      }
   }
}
