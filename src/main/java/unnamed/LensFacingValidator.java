/*
 * Decides which camera lens facings a device must provide and checks a camera catalog or a session
 * set against them. create builds the working instance: it records whether the context belongs to
 * a virtual device and stores a LensFacingConfig of required back and front facings, derived from
 * system features and an optional filter. verifyLensFacing throws when a required facing is
 * missing from the catalog. wouldLoseCamera tells whether dropping the given sessions removes a
 * required facing that was present. Both skip their check on a virtual device.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LensFacingValidator {
   public boolean virtualDevice;
   /**
    * Holds whatever the chosen constructor stored; wouldLoseCamera and verifyLensFacing cast it to
    * LensFacingConfig, so they need an instance built by create.
    */
   public Object lensFacingConfig;

   public LensFacingValidator(LabeledRange range, boolean flag) {
      this.virtualDevice = flag;
      this.lensFacingConfig = range;
   }

   public LensFacingValidator() {
      this((LabeledRange)null, false);
   }

   public LensFacingValidator(String text, boolean flag) {
      this.virtualDevice = flag;
      this.lensFacingConfig = text;
   }

   public LensFacingValidator(PayloadRef payload, int flag) {
      this.lensFacingConfig = payload;
      this.virtualDevice = flag != 0;
   }

   public LensFacingValidator(int unused) {
   }

   public static LensFacingValidator create(Context context, LensFilter filter) {
      context.getClass();
      LensFacingValidator validator = new LensFacingValidator(0);
      // A device counts as virtual only on API 34 and later with a nonzero device id; earlier
      // releases always count as not virtual.
      validator.virtualDevice = Build.VERSION.SDK_INT >= 34 && context.getDeviceId() != 0;
      PackageManager packageManager = context.getPackageManager();
      Integer lensFacing;
      if (filter != null) {
         lensFacing = filter.lensFacing();
      } else {
         lensFacing = null;
      }

      boolean hasBackCamera = packageManager.hasSystemFeature("android.hardware.camera");
      boolean hasFrontCamera = packageManager.hasSystemFeature("android.hardware.camera.front");
      // A facing is required only when the device declares that camera feature and the filter is
      // absent or asks for it, with 1 meaning back and 0 meaning front. For example, a filter
      // reporting 0 on a device with both features requires the front facing only.
      boolean back = hasBackCamera && (lensFacing == null || lensFacing.intValue() == 1);
      boolean front = hasFrontCamera && (lensFacing == null || lensFacing.intValue() == 0);
      LensFacingConfig config = new LensFacingConfig();
      config.back = back;
      config.front = front;
      VarHandle.storeStoreFence();
      validator.lensFacingConfig = config;
      VarHandle.storeStoreFence();
      return validator;
   }

   public static boolean isFilterValid(Set cameras, LensFilter filter) {
      try {
         // The filter works on a copy of the set. The result is true unless the filter throws
         // IllegalArgumentException; any other exception propagates.
         filter.apply(new LinkedHashSet<>((Collection)cameras));
         return true;
      } catch (IllegalArgumentException e) {
         return false;
      }
   }

   public final boolean wouldLoseCamera(LinkedHashSet sessions, Set identifiers) {
      LensFacingConfig config = (LensFacingConfig)this.lensFacingConfig;
      if (!this.virtualDevice) {
         boolean back = config.back;
         boolean front = config.front;
         if (back || front) {
            LensFilter backFilter = LensFilter.BACK;
            backFilter.getClass();
            // Records which facings the full session set can satisfy before any sessions are
            // removed.
            boolean hadBack = isFilterValid(sessions, backFilter);
            LensFilter frontFilter = LensFilter.FRONT;
            frontFilter.getClass();
            boolean hadFront = isFilterValid(sessions, frontFilter);
            Iterable identifierList = (Iterable)identifiers;
            ArrayList ids = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(identifierList, 10));

            for(CameraIdHolder identifier : (Iterable<CameraIdHolder>)identifierList) {
               ids.add(identifier.getInternalId2());
            }

            // Sessions whose pipeline name matches an identifier's internal id are treated as
            // removed.
            Set excludedIds = ListOps.toSet(ids);
            ArrayList remaining = new ArrayList<>();
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
               Object session = iterator.next();
               if (!excludedIds.contains(((ControlledSession)session).getPipeline().getName())) {
                  remaining.add(session);
               }
            }

            Set remainingSet = ListOps.toSet(remaining);
            LensFilter remainingBackFilter = LensFilter.BACK;
            remainingBackFilter.getClass();
            boolean hasBack = isFilterValid(remainingSet, remainingBackFilter);
            LensFilter remainingFrontFilter = LensFilter.FRONT;
            remainingFrontFilter.getClass();
            boolean hasFront = isFilterValid(remainingSet, remainingFrontFilter);
            // The result is true only when a required facing was available before the removal and
            // is gone after it. For example, with back required, sessions A (back) and B (front),
            // and identifiers naming A, hadBack is true and hasBack is false, so the result is
            // true.
            if ((config.back && hadBack && !hasBack) || (front && hadFront && !hasFront)) {
               return true;
            }
         }
      }

      return false;
   }

   public final void verifyLensFacing(CameraCatalog catalog) {
      LensFacingConfig config = (LensFacingConfig)this.lensFacingConfig;
      catalog.getClass();
      if (this.virtualDevice) {
         AppHelpers.logDebug("CameraValidator", "Virtual device with " + catalog.getCameras().size() + " cameras. Skipping validation.");
      } else {
         AppHelpers.logDebug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE);
         RuntimeException failure = null;
         // Both facings are checked before anything is thrown, so each failure is logged; the
         // first failure becomes the cause.
         if (config.back) {
            try {
               LensFilter.BACK.apply(catalog.getCameras()).getClass();
            } catch (RuntimeException e) {
               failure = e;
               AppHelpers.logWarn("CameraValidator", "Camera LENS_FACING_BACK verification failed", e);
            }
         }

         if (config.front) {
            try {
               LensFilter.FRONT.apply(catalog.getCameras()).getClass();
            } catch (RuntimeException e) {
               AppHelpers.logWarn("CameraValidator", "Camera LENS_FACING_FRONT verification failed", e);
               if (failure == null) {
                  failure = e;
               }
            }
         }

         if (failure != null) {
            int cameraCount = catalog.getCameras().size();
            CameraMissingException missing = new CameraMissingException("Expected camera missing from device.", failure);
            // The thrown exception carries the catalog's camera count in expectedCount.
            missing.expectedCount = cameraCount;
            VarHandle.storeStoreFence();
            throw rethrow(missing);
         }
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
