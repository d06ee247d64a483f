/*
 * Serves one of two roles, chosen by the constructor. In one it computes truncated HMAC tags with
 * one Mac per thread. In the other it is a provider whose get builds one of twelve camera
 * components selected by tagSize. The fields component, lock and bindings are shared by both roles
 * and hold different types in each. Each method therefore works only on an instance built for its
 * role, because it casts those fields to that role's types. pollPending reads component as a deque
 * guarded by lock.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ProviderSwitchFactory implements ValueProvider, TagComputer {
   /**
    * Holds the MacThreadLocal in HMAC mode, the CaptureContext in provider mode, or the ArrayDeque
    * that pollPending drains.
    */
   public Object component;
   /**
    * Holds the algorithm name in HMAC mode or the ComponentRegistry in provider mode. pollPending
    * synchronizes on it.
    */
   public Object lock;
   /**
    * Holds the SecretKeySpec in HMAC mode or the ComponentBindings in provider mode.
    */
   public Object bindings;
   // Tag size in HMAC mode; selects the component to build in provider mode.
   public byte tagSize;

   /**
    * Leaves all references null and tagSize 0.
    */
   public ProviderSwitchFactory() {
   }

   public ProviderSwitchFactory(CaptureContext context, ComponentRegistry registry, ComponentBindings bindings, int kind) {
      this.component = context;
      this.lock = registry;
      this.bindings = bindings;
      // The kind is narrowed to a byte, so get only accepts values that survive the narrowing as 0
      // through 11. For example, 3 yields a DeferredHandle.
      this.tagSize = (byte)kind;
   }

   public ProviderSwitchFactory(String algorithm, SecretKeySpec key) {
      try {
         MacThreadLocal macs = new MacThreadLocal();
         // The thread-local is linked back to this instance before the algorithm and key are
         // stored.
         macs.owner = this;
         this.component = macs;
         // If Bits.isCompatible(2) is false, construction stops after the FIPS message is
         // reported.
         if (!Bits.isCompatible(2)) {
            IllegalStateReporter.report("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
         } else {
            this.lock = algorithm;
            this.bindings = key;
            // The key length is checked before the algorithm name, so a 15-byte key is rejected
            // even for a known algorithm.
            if (key.getEncoded().length < 16) {
               throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
            } else {
               // Maps each name to its full digest length in bytes, so HMACSHA256 gives 32. String
               // switches match exactly and case-sensitively, so any other spelling reaches the
               // default branch.
               switch (algorithm) {
                  case "HMACSHA1":
                     this.tagSize = 20;
                     break;
                  case "HMACSHA224":
                     this.tagSize = 28;
                     break;
                  case "HMACSHA256":
                     this.tagSize = 32;
                     break;
                  case "HMACSHA384":
                     this.tagSize = 48;
                     break;
                  case "HMACSHA512":
                     this.tagSize = 64;
                     break;
                  default:
                     throw new NoSuchAlgorithmException("unknown Hmac algorithm: " + algorithm);
               }
               // ThreadLocal.get runs initialValue on first use, so the calling thread's Mac is
               // built here and its setup failures surface from the constructor.
               macs.get();
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, including the checked algorithm exceptions, leaves unchanged and
         // undeclared.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final byte[] computeMac(int size, byte[] data) {
      try {
         ThreadLocal macs = (MacThreadLocal)this.component;
         // Requests up to the full digest length are allowed. With HMACSHA256, size 32 passes and
         // 33 is rejected.
         if (size > this.tagSize) {
            throw new InvalidAlgorithmParameterException("tag size too big");
         } else {
            ((Mac)macs.get()).update(data);
            // doFinal resets the Mac after producing the tag, so the next call starts from an
            // empty input.
            byte[] tag = ((Mac)macs.get()).doFinal();
            // Keeps the leading size bytes, so size 16 with HMACSHA256 returns the first half of
            // the 32-byte tag. A negative size makes Arrays.copyOf throw.
            return Arrays.copyOf(tag, size);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final Object pollPending() {
      Object item;
      synchronized (this.lock) {
         ArrayDeque pending = (ArrayDeque)this.component;
         // Takes the tail, the newest element added at the end, while holding lock. An empty deque
         // makes removeLast throw NoSuchElementException.
         item = pending.removeLast();
      }
      return item;
   }

   @Override
   public final Object get() {
      CaptureContext context = (CaptureContext)this.component;
      ComponentBindings bindings = (ComponentBindings)this.bindings;
      ComponentRegistry registry = (ComponentRegistry)this.lock;
      // Each case resolves its dependencies from registry providers and binding suppliers, then
      // builds and returns one component.
      switch (this.tagSize) {
      case 0: {
         CameraSession session = (CameraSession)((ValueProvider)bindings.sessionSupplier).get();
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         // Returns null after reporting unavailability whenever the optional supplier yields a
         // value. Only an absent value lets the camera be built.
         if (((ValueProvider)bindings.optionalSupplier).get() != null) {
            IllegalStateReporter.reportUnavailable();
            return null;
         } else {
            TimeSource timeSource = (TimeSource)((ValueProvider)bindings.zoneSupplier).get();
            ValueProvider handlerProvider = (ValueProvider)bindings.handlerSupplier;
            ValueProvider displayProvider = (ValueProvider)bindings.displaySupplier;
            ValueProvider timeProvider = (ValueProvider)bindings.timeSupplier;
            ConfiguredCamera camera = new ConfiguredCamera();
            camera.session = session;
            camera.scheduler = scheduler;
            camera.timeSource = timeSource;
            camera.handlerProvider = handlerProvider;
            camera.displayProvider = displayProvider;
            camera.timeProvider = timeProvider;
            IdCounter counter = SessionIds.counter;
            // The shared counter's atomic increment gives each configured camera a distinct
            // debugId, even across threads.
            camera.debugId = IdCounter.updater.incrementAndGet(counter);
            camera.closed = Atomics.newBoolean(false);
            // The debug log under tag CXCP is written only when that tag is loggable at level 3,
            // which is Log.DEBUG.
            if (AppHelpers.isLoggable(3, "CXCP")) {
               Log.d("CXCP", "Configured " + camera);
            }
            ConfiguredCameraTask firstTask = new ConfiguredCameraTask((byte)0);
            firstTask.target = camera;
            // The two lazy values hold tasks 0 and 1 aimed at this camera, so that work waits
            // until first access.
            camera.firstLazy = new LazyValue(firstTask);
            ConfiguredCameraTask secondTask = new ConfiguredCameraTask((byte)1);
            secondTask.target = camera;
            camera.secondLazy = new LazyValue(secondTask);
            return camera;
         }
      }
      case 1: {
         UseCaseHolder holder = (UseCaseHolder)bindings.useCaseHolder;
         CameraContext cameraContext = (CameraContext)registry.cameraContextProvider.get();
         if (AppHelpers.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "Prepared UseCaseCameraContext (Deferred)");
         }
         // Both holder tasks share one UseCaseHolder and differ only by their byte selector.
         UseCaseHolderTask firstTask = new UseCaseHolderTask((byte)0);
         firstTask.holder = holder;
         UseCaseHolderTask secondTask = new UseCaseHolderTask((byte)1);
         secondTask.holder = holder;
         JobScope scope = holder.scope;
         CameraSession session = new CameraSession();
         session.firstTask = firstTask;
         session.cameraContext = cameraContext;
         session.scope = scope;
         session.secondTask = secondTask;
         CameraSessionTask firstSessionTask = new CameraSessionTask((byte)0);
         firstSessionTask.session = session;
         session.firstLazy = new LazyValue(firstSessionTask);
         CameraSessionTask secondSessionTask = new CameraSessionTask((byte)1);
         secondSessionTask.session = session;
         session.secondLazy = new LazyValue(secondSessionTask);
         return session;
      }
      // Kind 2 yields no component.
      case 2:
         return null;
      case 3: {
         ValueProvider cameraIdProvider = (ValueProvider)bindings.cameraIdSupplier;
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         DeferredHandle handle = new DeferredHandle();
         handle.cameraIdProvider = cameraIdProvider;
         handle.scheduler = scheduler;
         // A new handle starts as not closed.
         handle.closed = new AtomicBoolean(false);
         return handle;
      }
      case 4: {
         Object placeholder = CameraPipeline.placeholder;
         ValueProvider timeProvider = (ValueProvider)bindings.timeSupplier;
         ValueProvider contextProvider = (ValueProvider)bindings.contextSupplier;
         CameraSession session = (CameraSession)((ValueProvider)bindings.sessionSupplier).get();
         ValueProvider handlerProvider = (ValueProvider)bindings.handlerSupplier;
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         DeviceConfig deviceConfig = (DeviceConfig)context.spec.appConfig;
         // The device config read from the context spec must be non-null before the pipeline is
         // built.
         Hashing.checkNotNull((Object)deviceConfig);
         CameraPipeline pipeline = new CameraPipeline();
         pipeline.timeProvider = timeProvider;
         pipeline.contextProvider = contextProvider;
         pipeline.session = session;
         pipeline.handlerProvider = handlerProvider;
         pipeline.scheduler = scheduler;
         pipeline.deviceConfig = deviceConfig;
         if (AppHelpers.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "Configured " + pipeline);
         }
         CameraPipelineTask firstTask = new CameraPipelineTask((byte)0);
         firstTask.pipeline = pipeline;
         pipeline.firstLazy = new LazyValue(firstTask);
         CameraPipelineTask secondTask = new CameraPipelineTask((byte)1);
         secondTask.pipeline = pipeline;
         pipeline.secondLazy = new LazyValue(secondTask);
         CameraPipelineTask thirdTask = new CameraPipelineTask((byte)2);
         thirdTask.pipeline = pipeline;
         pipeline.thirdLazy = new LazyValue(thirdTask);
         // Registrations start empty in insertion order, after the three lazy values are wired.
         pipeline.registrations = new LinkedHashMap<>();
         return pipeline;
      }
      case 5: {
         SourceProvider surfaceProvider = (ValueProvider)bindings.surfaceSupplier;
         SourceProvider configProvider = (ValueProvider)bindings.configSupplier;
         // The static useSecondary flag picks the config supplier over the surface supplier.
         // Either result is cast to CaptureController.
         if (VideoCaptureSession.useSecondary) {
            Object controller = configProvider.get();
            return (CaptureController)controller;
         }
         Object controller = surfaceProvider.get();
         return (CaptureController)controller;
      }
      case 6: {
         VideoRecorder recorder = (VideoRecorder)((ValueProvider)bindings.flashSupplier).get();
         DisplayInfo displayInfo = (DisplayInfo)registry.displayInfo.get();
         Clock clock = (Clock)registry.clock.get();
         ExifSource exifSource = (ExifSource)registry.exifSource.get();
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         ConfigStore configStore = (ConfigStore)registry.configStore.get();
         ScopedStateHolder stateHolder = (ScopedStateHolder)registry.scopedState.get();
         // The registry's initializer is prepared before the lifecycle tracker is resolved.
         registry.initializer.prepare();
         LifecycleTracker tracker = (LifecycleTracker)registry.lifecycleTracker.get();
         stateHolder.getState().hasQuirk(UseTorchAsFlashQuirk.class);
         AppConfig appConfig = (AppConfig)registry.appConfig.get();
         ValueProvider contextProvider = (ValueProvider)bindings.contextSupplier;
         CameraSession session = (CameraSession)((ValueProvider)bindings.sessionSupplier).get();
         SessionMonitor monitor = (SessionMonitor)registry.sessionMonitor.get();
         // Of all the values fetched above, the handler keeps only appConfig and contextProvider.
         // The other lookups still invoke their providers.
         FlashHandler handler = new FlashHandler();
         handler.appConfig = appConfig;
         handler.contextProvider = contextProvider;
         return handler;
      }
      case 7: {
         AppConfig appConfig = (AppConfig)registry.appConfig.get();
         CameraSession session = (CameraSession)((ValueProvider)bindings.sessionSupplier).get();
         ContextHolder contextHolder = (ContextHolder)registry.contextHolder.get();
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         // registry.prepare and CameraInfoSupport.inspect run before the new recorder is returned.
         // Neither result is stored in it.
         registry.prepare();
         VideoRecorder recorder = new VideoRecorder();
         CameraInfoSupport support = CameraInfo.support;
         CameraInfo cameraInfo = appConfig.cameraInfo;
         CameraInfoSupport.inspect(cameraInfo);
         return recorder;
      }
      case 8: {
         CameraSession session = (CameraSession)((ValueProvider)bindings.sessionSupplier).get();
         CameraPrepared prepared = registry.prepare();
         CameraStateMachine machine = new CameraStateMachine();
         machine.session = session;
         machine.prepared = prepared;
         // The machine gets its own lock, counters starting at 0, and insertion-ordered maps and
         // sets.
         machine.lock = new Object();
         machine.generation = Atomics.newInt(0);
         machine.requests = new RequestQueue();
         machine.entries = new LinkedHashMap<>();
         machine.callbacks = new LinkedHashMap<>();
         machine.activeKeys = new LinkedHashSet<>();
         machine.pendingKeys = new LinkedHashSet<>();
         StateMachineListener listener = new StateMachineListener();
         // The listener refers back to the machine it belongs to.
         listener.machine = machine;
         machine.listener = listener;
         machine.version = Atomics.newInt(0);
         return machine;
      }
      case 9: {
         AppConfig appConfig = (AppConfig)registry.appConfig.get();
         ValueProvider surfaceProvider = (ValueProvider)bindings.surfaceSupplier;
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         Clock clock = (Clock)registry.clock.get();
         VideoCaptureSession captureSession = new VideoCaptureSession();
         captureSession.surfaceProvider = surfaceProvider;
         DeferredTask task = new DeferredTask((byte)14);
         task.target = captureSession;
         // The controller is built lazily by DeferredTask 14, which targets this capture session.
         captureSession.controller = new LazyValue(task);
         return captureSession;
      }
      case 10: {
         Scheduler scheduler = (Scheduler)registry.schedulerProvider.get();
         ZoomPipeline cameraGraph = (ZoomPipeline)context.spec.cameraGraph;
         ScopedStateHolder stateHolder = (ScopedStateHolder)registry.scopedState.get();
         QuirkSet quirks = stateHolder.getState();
         Listener2 listener;
         // When any one of the three quirks is present, a tracking listener with its own lock and
         // list is used. Otherwise the shared no-op listener is used.
         if (!quirks.hasQuirk(ConfigureSurfaceToSecondarySessionFailQuirk.class)
               && !quirks.hasQuirk(PreviewOrientationIncorrectQuirk.class) && !quirks.hasQuirk(TextureViewIsClosedQuirk.class)) {
            listener = OutputKind.NO_OP_LISTENER;
         } else {
            GfPolynomial tracker = new GfPolynomial((byte)12);
            listener = tracker;
            tracker.lock = new Object();
            tracker.items = new ArrayList<>();
         }

         SurfaceSession surfaceSession = (SurfaceSession)((ValueProvider)bindings.displaySupplier).get();
         SurfaceManager manager = new SurfaceManager();
         manager.scheduler = scheduler;
         manager.cameraGraph = cameraGraph;
         manager.listener = listener;
         manager.surfaceSession = surfaceSession;
         manager.lock = new Object();
         manager.surfaces = new LinkedHashMap<>();
         return manager;
      }
      case 11:
         // Returns the holder's current value directly, without building anything.
         return ((UseCaseHolder)bindings.useCaseHolder).value;
      default:
         // Any other kind, such as 12, fails with the kind as the message.
         throw new AssertionError(this.tagSize);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no runtime check happens and the original throwable is thrown.
      // The RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
