/*
 * Packs many one-argument callbacks into one class. The constructor fixes kind, the creator fills
 * first and second with captured objects, and invoke casts those and its argument to the types
 * that kind expects before running that case. Several cases undo a registration when a completion
 * cause arrives, several draw the content and then an overlay, and two forward a completion
 * outcome. Several others build and return an object that keeps the captured values. first and
 * second must be set before invoke and must match kind's types, or the casts throw
 * ClassCastException. Any kind outside 0 to 28 runs the default launch.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.sqlite.SQLiteConnection;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.uniffi.BunkerApprovalResult;
import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ContinuationSwitch implements Callback2 {
   /**
    * Captured inputs, assigned after construction; each case gives them its own type and meaning,
    * and case 20 reads only first.
    */
   public Object first;
   public Object second;
   public final byte kind;

   /**
    * kind is final, so one instance always runs the same case.
    */
   public ContinuationSwitch(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0: {
            // The cause is ignored: the holder is unregistered on normal completion and on failure
            // alike.
            ContextCallback callback = (ContextCallback)this.first;
            ValueHolder holder = (ValueHolder)this.second;
            Throwable cause = (Throwable)arg;
            callback.unregister(holder);
            return Unit.INSTANCE;
         }
         case 1: {
            AccessibilityState state = (AccessibilityState)this.first;
            AccessibilityManager manager = (AccessibilityManager)this.second;
            LifecycleEvent event = (LifecycleEvent)arg;
            // Only ON_RESUME does any work; every other lifecycle event returns Unit with nothing
            // changed.
            if (event == LifecycleEvent.ON_RESUME) {
               state.getClass();
               // Each state is seeded from the manager's current value before its listener is
               // added, so the state is right at once and later changes arrive through the
               // listener.
               boolean enabled = manager.isEnabled();
               state.enabledState.setValue(enabled);
               manager.addAccessibilityStateChangeListener(state);
               // The touch and services listeners are optional, and a null one is skipped.
               AccessibilityTouchListener touchListener = state.touchListener;
               if (touchListener != null) {
                  boolean touchExplorationEnabled = manager.isTouchExplorationEnabled();
                  touchListener.touchState.setValue(touchExplorationEnabled);
                  manager.addTouchExplorationStateChangeListener(touchListener);
               }

               AccessibilityServicesListener servicesListener = state.servicesListener;
               if (servicesListener != null) {
                  boolean primaryEnabled = AccessibilityState.isPrimaryServiceEnabled(manager);
                  servicesListener.primaryServiceEnabled.setValue(primaryEnabled);
                  boolean secondaryEnabled = AccessibilityState.isSecondaryServiceEnabled(manager);
                  servicesListener.secondaryServiceEnabled.setValue(secondaryEnabled);
                  manager.addAccessibilityServicesStateChangeListener(servicesListener);
               }
            }

            return Unit.INSTANCE;
         }
         case 2: {
            FlowSource source = (FlowSource)this.first;
            PageCollector collector = (PageCollector)this.second;
            CoroutineScope scope = (CoroutineScope)arg;
            ValueSwitch handler = new ValueSwitch((byte)1);
            handler.first = collector;
            // Each storeStoreFence orders the field writes above it before the object is handed
            // on, so the filled fields are visible once it is published.
            VarHandle.storeStoreFence();
            ChannelState channelState = new ChannelState();
            channelState.source = source;
            channelState.handler = handler;
            channelState.lock = new Object();
            // The entry table starts with 16 slots.
            WeakValue[] values = new WeakValue[16];
            channelState.entries = new EntryVector(values);
            VarHandle.storeStoreFence();
            return channelState;
         }
         case 3: {
            PositionHost host = (PositionHost)this.first;
            PositionProvider provider = (PositionProvider)this.second;
            EffectScope effectScope = (EffectScope)arg;
            // The provider is installed before refresh, so the refresh already uses it.
            host.setPositionProvider(provider);
            host.refresh();
            return new Failure((byte)0);
         }
         case 4: {
            AttachTarget target = (AttachTarget)this.first;
            ChannelRef ref = (ChannelRef)this.second;
            ChannelRef argRef = (ChannelRef)arg;
            // argRef is resolved against the captured ref, and the outcome is attached to target.
            target.attach(argRef.resolve(ref));
            return Unit.INSTANCE;
         }
         case 5: {
            HandleHolder handleHolder = (HandleHolder)this.first;
            SnapshotHolder snapshotHolder = (SnapshotHolder)this.second;
            TextStyleSpec style = (TextStyleSpec)arg;
            CleanupHandle handle = handleHolder.handle;
            // Disposes and clears the handle, then completes and clears the job; because both are
            // cleared, a repeat call does nothing.
            if (handle != null) {
               handle.dispose();
            }

            handleHolder.handle = null;
            JobRef job = snapshotHolder.config;
            if (job != null) {
               job.complete(Unit.INSTANCE);
            }

            snapshotHolder.config = null;
            return Unit.INSTANCE;
         }
         case 6: {
            RequestState requestState = (RequestState)this.first;
            Source source = (Source)this.second;
            EffectScope effectScope = (EffectScope)arg;
            ServiceStatus status = requestState.status;
            // With a status present, the source's own sink is attached directly; otherwise a new
            // sink is built and attached to the owner's current status.
            if (status != null) {
               ServiceStatus.attach(status, source.sink);
            } else {
               OwnerRef owner = requestState.owner;
               // With no status and no owner, the state is reported as unreachable and null is
               // returned instead of an ObserverResult.
               if (owner == null) {
                  IllegalStateReporter.report("Unreachable");
                  return null;
               }

               SourceRef ref = source.origin;
               ref.getClass();
               // The new StateSink is marked active and added to ref.sinks before being attached,
               // so the source already lists it.
               SinkAdapter adapter = new SinkAdapter(null, ref);
               boolean enabled = ref.enabled;
               StateSink sink = new StateSink(adapter, enabled);
               sink.source = ref;
               sink.active = true;
               VarHandle.storeStoreFence();
               ref.sinks.add(sink);
               ServiceStatus.attach(owner.current().status, sink);
            }

            // The returned kind-0 ObserverResult keeps the request state and the source together.
            ObserverResult result = new ObserverResult((byte)0);
            result.owner = requestState;
            result.value = source;
            VarHandle.storeStoreFence();
            return result;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope)this.first;
            ScopeReceiver receiver = (ScopeReceiver)this.second;
            EventPayload payload = (EventPayload)arg;
            // Launches the coroutine in the captured scope and returns without waiting for it.
            BuildersKt.launch(scope, null, null, new CoroutineBlock(payload, receiver, null, (byte)8), 3);
            return Unit.INSTANCE;
         }
         case 8: {
            PlaceableItem item = (PlaceableItem)this.first;
            LayerBlockHolder layerHolder = (LayerBlockHolder)this.second;
            // layerBlock is read at call time, so a replaced block is used on the next placement.
            PlacementTarget.placeWithPaint((PlacementTarget)arg, item, layerHolder.layerBlock);
            return Unit.INSTANCE;
         }
         case 9: {
            DrawPath path = (DrawPath)this.first;
            PaintSpec paint = (PaintSpec)this.second;
            DrawScopeDelegate drawScope = (DrawScopeDelegate)arg;
            // Content is drawn first so the path paints over it.
            drawScope.drawContent();
            MeasureScope2.drawPath(drawScope, path, paint, 0.0F, null, 60);
            return Unit.INSTANCE;
         }
         case 10: {
            PathHolder pathHolder = (PathHolder)this.first;
            PaintSpec paint = (PaintSpec)this.second;
            DrawScopeDelegate drawScope = (DrawScopeDelegate)arg;
            drawScope.drawContent();
            // Unlike case 9, the path is read from its holder at call time.
            MeasureScope2.drawPath(drawScope, pathHolder.path, paint, 0.0F, null, 60);
            return Unit.INSTANCE;
         }
         case 11: {
            RequestBatch batch = (RequestBatch)this.first;
            RequestHolder request = (RequestHolder)this.second;
            Throwable cause = (Throwable)arg;
            // Removes the request whatever the cause, including a normal completion with a null
            // cause.
            batch.queue.remove(request);
            return Unit.INSTANCE;
         }
         case 12: {
            AtomicReference resultRef = (AtomicReference)this.first;
            CountDownLatch latch = (CountDownLatch)this.second;
            BunkerApprovalResult result = (BunkerApprovalResult)arg;
            BunkerControl control = BunkerService.control;
            result.getClass();
            // The result is stored before countDown, so a thread released from the latch's await
            // reads it from resultRef; the latch makes the earlier write visible.
            resultRef.set(result);
            latch.countDown();
            return Unit.INSTANCE;
         }
         case 13: {
            LiveHolder itemsState = (StateCell)this.first;
            Callback2 onItem = (Callback2)this.second;
            ItemListScope listScope = (ItemListScope)arg;
            listScope.getClass();
            // The list is read once, and size, keys, content types and item bodies all refer to
            // this same list.
            List items = (List)itemsState.getValue();
            // Keys come from a kind-5 Runnable2 that pairs the key function with the list. Content
            // types come from a kind-1 ItemKeyProvider, and each item body comes from a
            // ListItemStep that calls onItem.
            BunkerActionFunction keyFunction = new BunkerActionFunction((byte)23);
            int size = items.size();
            Runnable2 keys = new Runnable2((byte)5);
            keys.first = keyFunction;
            keys.second = items;
            VarHandle.storeStoreFence();
            ItemKeyProvider contentTypes = new ItemKeyProvider((byte)1);
            contentTypes.first = items;
            VarHandle.storeStoreFence();
            ListItemStep step = new ListItemStep();
            step.items = items;
            step.owner = onItem;
            VarHandle.storeStoreFence();
            listScope.addItems(size, keys, contentTypes, new ComposableLambdaImpl(802480018, true, step));
            return Unit.INSTANCE;
         }
         case 14: {
            OutputRef output = (OutputRef)this.first;
            FillBrush brush = (FillBrush)this.second;
            DrawScopeDelegate drawScope = (DrawScopeDelegate)arg;
            drawScope.drawContent();
            // The rounded rectangle is drawn over the content only while visibleA or visibleB is
            // true; the content is drawn in every case.
            if (((Boolean)output.visibleA.getValue()).booleanValue() || ((Boolean)output.visibleB.getValue()).booleanValue()) {
               MeasureScope2.drawRoundRect(drawScope, brush, 0L, 0L, 0.0F, null, 126);
            }

            return Unit.INSTANCE;
         }
         case 15: {
            ResultSource resultSource = (ResultSource)this.first;
            CompletableSink sink = (CompletableSink)this.second;
            Throwable cause = (Throwable)arg;
            resultSource.getClass();
            sink.getClass();
            // Maps the completion cause onto the sink: null completes it with the source's result,
            // a CancellationException cancels it, and any other throwable completes it
            // exceptionally.
            if (cause != null) {
               if (cause instanceof CancellationException) {
                  sink.cancel((CancellationException)cause);
               } else {
                  sink.completeExceptionally(cause);
               }
            } else {
               sink.complete(resultSource.getResult());
            }

            return Unit.INSTANCE;
         }
         case 16: {
            CompleterRef completer = (CompleterRef)this.first;
            JobRef job = (CompletableSink)this.second;
            Throwable cause = (Throwable)arg;
            // Applies the same three-way mapping as case 15 to the completer, using the job's
            // completed value on success.
            if (cause != null) {
               if (cause instanceof CancellationException) {
                  completer.setCancelled();
               } else {
                  completer.setException(cause);
               }
            } else {
               completer.set(job.getCompletedValue());
            }

            return Unit.INSTANCE;
         }
         case 17: {
            LaunchArgs args = (LaunchArgs)this.first;
            Kind orientation = (Kind)this.second;
            // delta is the raw float held in the half chosen below, and newOffset(delta) is then
            // submitted to the anchor's scrollTarget.
            long scaled = Offset2.times(((PackedVector)arg).packed, 1.0F);
            Axis axis = FiniteSizeUtils.Start;
            // Vertical takes the low 32 bits of the packed pair, horizontal the high ones
            float delta = Float.intBitsToFloat((int)(orientation == Kind.Vertical ? scaled & 4294967295L : scaled >> 32));
            AnchorState anchorState = args.state;
            CoroutineScopeArg.submit((CoroutineScopeArg)anchorState.scrollTarget, anchorState.newOffset(delta));
            return Unit.INSTANCE;
         }
         case 18: {
            ListenerHolder holder = (ListenerHolder)this.first;
            Listener listener = (Listener)this.second;
            Throwable cause = (Throwable)arg;
            // Removes the listener whatever the cause.
            holder.listeners.remove(listener);
            return Unit.INSTANCE;
         }
         case 19: {
            ConnectionSource connectionSource = (ConnectionSource)this.first;
            Request request = (Request)this.second;
            SQLiteConnection connection = (SQLiteConnection)arg;
            connection.getClass();
            // Runs the request on the connection passed in and returns whatever the executor
            // returns.
            return connectionSource.executor.run(connection, request);
         }
         case 20: {
            ProviderHolder provider = (ProviderHolder)this.first;
            TransactionHost host = (TransactionHost)arg;
            ConnectionHelper.configure(host, 6);
            // The registered listener is a kind-22 ValueSwitch capturing provider, wrapped in a
            // ListenerAdapter under Mode.DEFAULT.
            ValueSwitch listener = new ValueSwitch((byte)22);
            listener.first = provider;
            VarHandle.storeStoreFence();
            host.addListener(Mode.DEFAULT, new ListenerAdapter(null, listener));
            return Unit.INSTANCE;
         }
         case 21: {
            View view = (View)this.first;
            ValueSupplier supplier = (ValueSupplier)this.second;
            EffectScope effectScope = (EffectScope)arg;
            AttachListener attachListener = new AttachListener();
            attachListener.view = view;
            attachListener.supplier = supplier;
            // When the view is already in a window, the global layout listener is added at once
            // and attached is set, because registering an attach listener brings no attach event
            // for a view that is already attached.
            view.addOnAttachStateChangeListener(attachListener);
            if (!attachListener.attached && view.isAttachedToWindow()) {
               view.getViewTreeObserver().addOnGlobalLayoutListener(attachListener);
               attachListener.attached = true;
            }

            VarHandle.storeStoreFence();
            // The returned kind-7 ListenerHolder2 hands the created listener back to the caller.
            ListenerHolder2 holder = new ListenerHolder2((byte)7);
            holder.listener = attachListener;
            VarHandle.storeStoreFence();
            return holder;
         }
         case 22: {
            ContextCallback callback = (ContextCallback)this.first;
            ScopeCallback scopeCallback = (ScopeCallback)this.second;
            Throwable cause = (Throwable)arg;
            // Unregisters the ScopeCallback on completion, as case 0 does for its holder.
            callback.unregister(scopeCallback);
            return Unit.INSTANCE;
         }
         case 23: {
            HandlerHolder handlerHolder = (HandlerHolder)this.first;
            DispatchTask2 task = (DispatchTask2)this.second;
            Throwable cause = (Throwable)arg;
            // Removes the posted task from the handler when completion arrives, whatever the
            // cause.
            handlerHolder.handler.removeCallbacks(task);
            return Unit.INSTANCE;
         }
         case 24: {
            ValueSupplier onHidden = (ValueSupplier)this.first;
            StateCell state = (StateCell)this.second;
            Boolean value = (Boolean)arg;
            // Unboxing a null argument throws before the state changes. For example, false stores
            // false and then calls onHidden.get(), while true only stores true.
            boolean booleanValue = value;
            state.setValue(value);
            if (!booleanValue) {
               onHidden.get();
            }

            return Unit.INSTANCE;
         }
         case 25: {
            ObserverSource observerSource = (ObserverSource)this.first;
            StateObserver observer = (StateObserver)this.second;
            EffectScope effectScope = (EffectScope)arg;
            // Registers the observer before setting the state to true, then returns a kind-3
            // ObserverResult holding the source and the observer.
            observerSource.registry.register(observer);
            observerSource.state.setValue(Boolean.TRUE);
            ObserverResult result = new ObserverResult((byte)3);
            result.owner = observerSource;
            result.value = observer;
            VarHandle.storeStoreFence();
            return result;
         }
         case 26: {
            Emitter emitter = (Emitter)this.first;
            Object value = this.second;
            EffectScope effectScope = (EffectScope)arg;
            // The value is emitted at once, and the kind-4 ObserverResult keeps the emitter and
            // the value.
            emitter.target.emit(value);
            ObserverResult result = new ObserverResult((byte)4);
            result.owner = emitter;
            result.value = value;
            VarHandle.storeStoreFence();
            return result;
         }
         case 27: {
            Holder3 holder = (Holder3)this.first;
            Source3 source = (Source3)this.second;
            Map map = (Map)arg;
            return new Emitter(holder, map, source);
         }
         case 28: {
            List entries = (List)this.first;
            ListConfig config = (ListConfig)this.second;
            PlacementTarget target = (PlacementTarget)arg;
            // collectMatching may return null, in which case nothing is placed. Each match pairs
            // an item with an optional offset supplier, and a null supplier places the item at
            // offset 0L.
            ArrayList matches = ComposeUtils.collectMatching(entries, config.key);
            if (matches != null) {
               int size = matches.size();
               for (int i = 0; i < size; i++) {
                  PairEntry entry = (PairEntry)matches.get(i);
                  PlaceableItem item = (PlaceableItem)entry.first;
                  ValueSupplier offsetSupplier = (ValueSupplier)entry.second;
                  PlacementTarget.placeWithOffset(target, item, offsetSupplier != null ? ((PackedValue)offsetSupplier.get()).value : 0L);
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            CoroutineScope scope = (CoroutineScope)this.first;
            KeepMobile mobile = (KeepMobile)this.second;
            String text = (String)arg;
            // A null text throws here, before any coroutine is launched.
            text.getClass();
            DispatcherHandle dispatcher = Dispatchers2.dispatcher;
            // Launches a kind-1 ValidationBlock for the text in the captured scope with
            // ContextElement2.INSTANCE added, and returns without waiting.
            BuildersKt.launch(scope, ContextElement2.INSTANCE, null, new ValidationBlock(mobile, text, null, (byte)1), 2);
            return Unit.INSTANCE;
         }
      }
   }
}
