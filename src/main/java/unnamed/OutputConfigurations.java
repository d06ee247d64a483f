/*
 * Value holder for output configurations: a full list, a deferred map, an optional postview output
 * and an output-to-surface map. equals and hashCode cover all four. Only postviewOutput is handled
 * as possibly null; the other three are dereferenced directly and must be set before comparing or
 * hashing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {
   public ArrayList all;
   public LinkedHashMap deferred;
   public PostviewOutput postviewOutput;
   public LinkedHashMap outputSurfaceMap;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OutputConfigurations) {
            OutputConfigurations configurations = (OutputConfigurations)other;
            ArrayList all = this.all;
            if (all.equals(configurations.all)) {
               LinkedHashMap map = this.deferred;
               // LinkedHashMap equality follows the Map contract, so insertion order does not
               // affect the result.
               if (map.equals(configurations.deferred)) {
                  PostviewOutput postview = this.postviewOutput;
                  PostviewOutput otherPostview = configurations.postviewOutput;
                  // postviewOutput goes through KeepUiKt.equalsNullSafe rather than equals,
                  // matching the null check in hashCode.
                  if (KeepUiKt.equalsNullSafe(postview, otherPostview)) {
                     map = this.outputSurfaceMap;
                     LinkedHashMap otherMap = configurations.outputSurfaceMap;
                     if (map.equals(otherMap)) {
                        return true;
                     }
                  }
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields as ((all * 31 + deferred) * 31 + postview) * 31 + outputSurfaceMap,
      // where a null postview contributes 0.
      int result = (this.deferred.hashCode() + this.all.hashCode() * 31) * 31;
      PostviewOutput postview = this.postviewOutput;
      int postviewHash;
      if (postview == null) {
         postviewHash = 0;
      } else {
         postviewHash = postview.hashCode();
      }

      return (result + postviewHash) * 31 + this.outputSurfaceMap.hashCode();
   }

   @Override
   public final String toString() {
      ArrayList all = this.all;
      LinkedHashMap deferred = this.deferred;
      PostviewOutput postview = this.postviewOutput;
      LinkedHashMap surfaceMap = this.outputSurfaceMap;
      // Relies on each field's own toString, and a null postview prints as "null".
      return "OutputConfigurations(all=" + all + ", deferred=" + deferred + ", postviewOutput=" + postview + ", outputSurfaceMap=" + surfaceMap + ")";
   }
}
