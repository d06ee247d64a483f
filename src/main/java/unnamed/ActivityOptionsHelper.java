/*
 * Static helpers that set the pending-intent background activity start mode of the given
 * ActivityOptions in place, to the fixed values 4 or 1.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
      public static void setFlexibleBackgroundStart(ActivityOptions options) {
         options.setPendingIntentBackgroundActivityStartMode(4);
      }

      public static void setBackgroundStartAllowed(ActivityOptions options) {
         options.setPendingIntentBackgroundActivityStartMode(1);
      }
   }
