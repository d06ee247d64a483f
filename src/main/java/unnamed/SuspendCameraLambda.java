/*
 * Holds fifteen two-argument coroutine bodies in one class, with switchIndex choosing how the host
 * is cast and which body runs. invoke builds a fresh copy through create and runs its
 * invokeSuspend at once. No body returns the suspended marker, so each one finishes within that
 * call after rethrowing any failure carried by the resumed result. Among other things, the bodies
 * start a camera source, filter host names by reachability, mark the camera system stopped, close
 * a resource, cancel notifications older than a day, clear preferences, open a text classification
 * session, and start a camera graph and set up its surfaces.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Trace;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Result;

public final class SuspendCameraLambda extends SuspendLambda2 implements SuspendFunction2 {
   public final byte switchIndex;
   public final Object host;

   /**
    * Has the same effect as the other constructor; only the parameter order differs. The 2 given
    * to the superclass matches the two arguments invoke takes.
    */
   public SuspendCameraLambda(Continuation completion, Object host, byte switchIndex) {
      super(2, completion);
      this.switchIndex = switchIndex;
      this.host = host;
   }

   /**
    * Body for index 13. It rebinds the graph state tracker to the owner's current graph, starts
    * that graph and, when the session configuration is valid, sets its surfaces up. It returns
    * null if the graph was already closed and Unit otherwise.
    */
   private final Object setupSurfaces(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwIfFailed(result);
      // If the use case was closed first, nothing is started and Unit is returned.
      if (((CameraUseCase) this.host).closed.isSet()) {
         if (AppHelpers.isLoggable(3, "")) {
            Log.d("", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
         }
      } else {
         GraphInstance graph = ((CameraUseCase) this.host).graphOwner.getGraph();
         CameraGraphOwner owner = ((CameraUseCase) this.host).graphOwner;
         // The session is pointed at the current graph before the tracker is switched over.
         owner.session.graph = owner.getGraph();
         GraphStateTracker tracker = owner.stateTracker;
         GraphInstance currentGraph = owner.getGraph();
         // Close any previously tracked graph before switching to the current one.
         synchronized (tracker.lock) {
            if (AppHelpers.isLoggable(3, "")) {
               Log.d("", "Camera graph updated from " + tracker.graph + "" + currentGraph);
            }
            GraphLifecycleState state = tracker.state;
            GraphLifecycleState closedState = GraphLifecycleState.CLOSED;
            // A tracker that is not already closed moves through CLOSING and then CLOSED, so both
            // transitions are reported. The new graph is then attached with no session and no
            // failure.
            if (state != closedState) {
               tracker.updateState(GraphLifecycleState.CLOSING, null);
               tracker.updateState(closedState, null);
            }
            tracker.graph = currentGraph;
            tracker.attachedSession = null;
            tracker.state = closedState;
            tracker.failure = null;
         }
         // Starting a graph that was already closed reports an illegal state and ends the body
         // with null, before any start event is sent.
         if (graph.closed.isSet()) {
            IllegalStateReporter.illegalState("Cannot start ", graph, " after calling close()");
            return null;
         }
         Trace.beginSection(graph + "#start");
         Log.i("", "Starting " + graph);
         GraphListeners listeners = graph.listeners;
         Log.d("", listeners + " onGraphStarting");
         EventCell eventCell = listeners.eventCell;
         GraphEvent starting = GraphEvent.STARTING;
         // STARTING is published to the event cell and to every listener entry before the
         // controller starts.
         eventCell.update(null, starting);
         for (GraphListenerEntry entry : (List<GraphListenerEntry>) listeners.entries) {
            entry.cell.put(entry.key(), GraphEvent.STARTING);
         }
         GraphController controller = graph.controller;
         // The controller starts while its own lock is held.
         synchronized (controller.lock) {
            controller.startLocked();
         }
         Trace.endSection();
         Map surfaceMap = (Map) ((CameraUseCase) this.host).graphOwner.surfaceMap.getValue();
         CameraUseCase useCase = (CameraUseCase) this.host;
         SessionConfigAdapter adapter = (SessionConfigAdapter) useCase.sessionConfigAdapter.getValue();
         CameraCaptureSessionConfig sessionConfig;
         // A session config is built only when validation succeeds; otherwise the surface search
         // below is skipped.
         if (((ValidationResult) adapter.validationResult.getValue()).isValid()) {
            sessionConfig = adapter.buildSessionConfig();
         } else {
            sessionConfig = null;
         }
         if (sessionConfig != null) {
            List repeatingSurfaces = Collections.unmodifiableList(sessionConfig.captureConfig.surfaces);
            Iterable allSurfaces = sessionConfig.allSurfaces();
            Iterator iterator = allSurfaces.iterator();
            Object candidate;
            // Find the first surface that is not part of the repeating request.
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
            } while (repeatingSurfaces.contains((SurfaceHandle) candidate));
            SurfaceHandle extraSurface = (SurfaceHandle) candidate;
            if (extraSurface != null) {
               StreamInfo streamInfo = (StreamInfo) CollectionExt.first(useCase.graphOwner.streamsFor(ListBuilders.listOf(extraSurface)));
            }
         }
         if (AppHelpers.isLoggable(3, "")) {
            Log.d("", "Setting up Surfaces with UseCaseSurfaceManager");
         }
         // Validation is checked again. A failed check only logs an error, and no surfaces are set
         // up.
         if (((ValidationResult) ((SessionConfigAdapter) ((CameraUseCase) this.host).sessionConfigAdapter.getValue()).validationResult.getValue()).isValid()) {
            SurfaceSetupManager manager = (SurfaceSetupManager) ((CameraUseCase) this.host).surfaceManager.getValue();
            SessionConfigAdapter configAdapter = (SessionConfigAdapter) ((CameraUseCase) this.host).sessionConfigAdapter.getValue();
            DeferredValue setup;
            // Under the manager lock, setup is refused if it already ran, if surfaces were
            // stopped, or if a job is pending, so each manager sets surfaces up at most once.
            synchronized (manager.lock) {
               if (manager.setupJob != null) {
                  throw new IllegalStateException("Surfaces should only be set up once!");
               }
               if (manager.stopJob != null) {
                  throw new IllegalStateException("Surfaces being setup after stopped!");
               }
               if (manager.pendingJob != null) {
                  throw new IllegalStateException("Check failed.");
               }
               List surfaces = (List) configAdapter.deferrableSurfaces.getValue();
               acquire: {
                  try {
                     // Reference counts are raised on all deferrable surfaces first. If any
                     // surface is already closed, a failure lambda is launched on the manager's
                     // scope and setup completes at once with FALSE.
                     SurfaceRefCounts.incrementAll(surfaces);
                  } catch (SurfaceClosedException e) {
                     if (AppHelpers.isLoggable(5, "")) {
                        Log.w("", "Failed to increment DeferrableSurfaces: Surfaces closed");
                     }
                     Coroutines.launch(manager.threads.scope, null, null, new SessionFailureLambda(configAdapter, e, null, (byte) 2), 3);
                     setup = ComposeHelpers2.completedDeferred(Boolean.FALSE);
                     break acquire;
                  }
                  // Otherwise setup runs asynchronously with the surface map and graph. The
                  // completion callback receives the same surface list, and the job is recorded so
                  // a second call fails the setupJob check.
                  DeferredJob job = Coroutines.async(manager.threads.scope, null, new SurfaceSetupLambda(configAdapter, manager, surfaces, surfaceMap, graph, null), 3);
                  setup = job;
                  CompletionCallback callback = new CompletionCallback((byte) 2);
                  callback.surfaces = surfaces;
                  VarHandle.storeStoreFence();
                  setup.invokeOnCompletion(callback);
                  manager.setupJob = job;
               }
            }
            // The default completion handler is attached outside the lock, either to the running
            // job or to the already-completed FALSE result.
            setup.invokeOnCompletion(CompletionHandlers.DEFAULT);
         } else if (AppHelpers.isLoggable(6, "")) {
            Log.e("", "Unable to create capture session due to conflicting configurations");
         }
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Unit unit = Unit.INSTANCE;
      SuspendCameraLambda lambda = (SuspendCameraLambda) this.create((Continuation) completion, scope);
      // Indexes 1, 2, 10 and 11 return what invokeSuspend produced: a filtered host list, a
      // classification session or a Boolean. Every other index discards that result and returns
      // Unit.
      return switch (this.switchIndex) {
         case 0 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 1 -> lambda.invokeSuspend(unit);
         case 2 -> lambda.invokeSuspend(unit);
         case 3 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 4 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 5 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 6 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 7 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 8 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 9 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 10 -> lambda.invokeSuspend(unit);
         case 11 -> lambda.invokeSuspend(unit);
         case 12 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         case 13 -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
         default -> {
            lambda.invokeSuspend(unit);
            yield unit;
         }
      };
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The value argument is not used. Each index rebuilds a lambda with the same host cast to
      // its own type, so a host of the wrong type fails here. Indexes 5 and 13 use the
      // completion-first constructor.
      return (Continuation)(switch (this.switchIndex) {
         case 0 -> new SuspendCameraLambda((CameraSource) this.host, completion, (byte) 0);
         case 1 -> new SuspendCameraLambda((ArrayList) this.host, completion, (byte) 1);
         case 2 -> new SuspendCameraLambda((List) this.host, completion, (byte) 2);
         case 3 -> new SuspendCameraLambda((CameraSystemStopTracker) this.host, completion, (byte) 3);
         case 4 -> new SuspendCameraLambda((DispatchFlow) this.host, completion, (byte) 4);
         case 5 -> new SuspendCameraLambda(completion, (CameraSink) this.host, (byte) 5);
         case 6 -> new SuspendCameraLambda((SwitchTask) this.host, completion, (byte) 6);
         case 7 -> new SuspendCameraLambda((NotificationCache) this.host, completion, (byte) 7);
         case 8 -> new SuspendCameraLambda((MutableState) this.host, completion, (byte) 8);
         case 9 -> new SuspendCameraLambda((DisposableOwner) this.host, completion, (byte) 9);
         case 10 -> new SuspendCameraLambda((TextClassificationHelper) this.host, completion, (byte) 10);
         case 11 -> new SuspendCameraLambda((AppState2) this.host, completion, (byte) 11);
         case 12 -> new SuspendCameraLambda((CameraCaptureSessionConfig) this.host, completion, (byte) 12);
         case 13 -> new SuspendCameraLambda(completion, (CameraUseCase) this.host, (byte) 13);
         default -> new SuspendCameraLambda((ScopeOwner) this.host, completion, (byte) 14);
      });
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.switchIndex) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Each case first rethrows a failure carried by the resumed result, then does its work
            // synchronously.
            AppHelpers.throwIfFailed(result);
            ((CameraSource) this.host).start();
            return Unit.INSTANCE;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ArrayList hosts = (ArrayList) this.host;
            ArrayList reachable = new ArrayList();
            int index = 0;

            // Keeps, in their original order, only the names classified as REACHABLE; case 2 does
            // the same for any Iterable. For example, if only the second of two names is
            // reachable, the result holds just that one.
            for (int size = hosts.size(); index < size; index++) {
               Object entry = hosts.get(index);
               String hostName = (String) entry;
               if (HostAddressUtils.classifyHost(hostName) == HostReachability.REACHABLE) {
                  reachable.add(entry);
               }
            }

            return reachable;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            Iterable<String> hosts = (Iterable<String>) this.host;
            ArrayList<String> reachable = new ArrayList<>();

            for (String hostName : hosts) {
               if (HostAddressUtils.classifyHost(hostName) == HostReachability.REACHABLE) {
                  reachable.add(hostName);
               }
            }

            return reachable;
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            CameraSystemStopTracker tracker = (CameraSystemStopTracker) this.host;
            // The system is marked STOPPED only when, under the tracker lock, there are neither
            // active nor pending users; otherwise nothing changes.
            synchronized (tracker.lock) {
               if (tracker.activeUsers.isEmpty()) {
                  if (tracker.pendingUsers.isEmpty()) {
                     tracker.state = CameraSystemState.STOPPED;
                     try {
                        // An empty trace section marks the stop point in system traces.
                        Trace.beginSection("onCameraSystemStopped");
                     } finally {
                        Trace.endSection();
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 4: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            DispatchFlow flow = (DispatchFlow) this.host;
            flow.setActive(true);
            return Unit.INSTANCE;
         }
         case 5: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            CloseableResource resource = ((CameraSink) this.host).resource;
            if (resource != null) {
               // A sink with no resource is left alone.
               resource.close();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ((SwitchTask) this.host).execute();
            return Unit.INSTANCE;
         }
         case 7: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            NotificationCache cache = (NotificationCache) this.host;
            long now = System.currentTimeMillis();
            ArrayList expiredKeys;
            // Expired keys are collected under the cache lock, and the notifications are cancelled
            // after the lock is released.
            synchronized (cache.lock) {
               Set entrySet = ((LinkedHashMap) cache.entries).entrySet();
               Iterable entries = (Iterable) entrySet;
               ArrayList expired = new ArrayList();

               // Entries older than one day are expired.
               for (Object entry : entries) {
                  if (now - ((CacheEntry) ((Map.Entry) entry).getValue()).timestamp > 86400000L) {
                     expired.add(entry);
                  }
               }

               expiredKeys = new ArrayList(CollectionMapper.sizeOrDefault(expired, 10));
               int size = expired.size();
               int index = 0;
               while (index < size) {
                  Object entry = expired.get(index);
                  index++;
                  expiredKeys.add((String) ((Map.Entry) entry).getKey());
               }
            }

            int size = expiredKeys.size();
            int index = 0;
            while (index < size) {
               Object key = expiredKeys.get(index);
               index++;
               String tag = (String) key;
               // Tags with no known notification id are skipped.
               Number notificationId = cache.notificationIdFor(tag);
               if (notificationId != null) {
                  int id = notificationId.intValue();
                  ((NotificationManager) cache.notificationManager).cancel(id);
               }
            }

            return Unit.INSTANCE;
         }
         case 8: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ((MutableState) this.host).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 9: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            DisposableOwner.dispose((DisposableOwner) this.host);
            return Unit.INSTANCE;
         }
         case 10: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            TextClassificationHelper helper = (TextClassificationHelper) this.host;
            Context context = helper.context;
            StorageMode mode = helper.mode;
            TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
            // Mode ordinal 0 selects "edittext" and 1 selects "textview". Any other ordinal
            // reports an unmatched branch and returns null.
            int ordinal = mode.ordinal();
            String widgetType;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  IllegalStateReporter.noWhenBranchMatched();
                  return null;
               }

               widgetType = "textview";
            } else {
               widgetType = "edittext";
            }

            // The new session is stored on the helper and also returned to the caller.
            return helper.session = manager.createTextClassificationSession(
               new TextClassificationContext.Builder(context.getPackageName(), widgetType).build()
            );
         }
         case 11: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            AppState2 state = (AppState2) this.host;
            Boolean cleared;
            // Preferences are cleared while the state's monitor is held, and a thrown exception is
            // turned into a failure result.
            synchronized (state) {
               Object outcome;
               try {
                  PreferencesEditor editor = (PreferencesEditor) state.preferences.edit();
                  editor.clear();
                  outcome = editor.commit();
               } catch (Throwable e) {
                  outcome = AppHelpers.failureResult(e);
               }

               // A failure yields FALSE; otherwise the commit's Boolean is returned, so the result
               // is true only when the commit reported success.
               cleared = (Boolean) (outcome instanceof Result.Failure ? Boolean.FALSE : outcome);
            }

            return cleared;
         }
         case 12: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            CameraCaptureSessionConfig sessionConfig = (CameraCaptureSessionConfig) this.host;
            // A null config, or a config without a callback, does nothing.
            if (sessionConfig != null) {
               SessionParams callback = sessionConfig.callback;
               if (callback != null) {
                  callback.accept(sessionConfig);
               }
            }

            return Unit.INSTANCE;
         }
         case 13:
            return this.setupSurfaces(result);
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ((ScopeOwner) this.host).handle.release();
            return Unit.INSTANCE;
         }
      }
   }

   public SuspendCameraLambda(Object host, Continuation completion, byte switchIndex) {
      super(2, completion);
      this.switchIndex = switchIndex;
      this.host = host;
   }
}
