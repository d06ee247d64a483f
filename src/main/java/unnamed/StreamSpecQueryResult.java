/*
 * Value pair of a stream-spec map and the highest supported frame rate, with equals, hashCode and
 * toString over both.
 */
package unnamed;

import java.util.Map;

public final class StreamSpecQueryResult {
   public Map streamSpecs;
   public int maxSupportedFrameRate;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StreamSpecQueryResult) {
            StreamSpecQueryResult result = (StreamSpecQueryResult)other;
            Map specs = this.streamSpecs;
            // streamSpecs must be non-null, and map equality follows the Map contract.
            if (specs.equals(result.streamSpecs) && this.maxSupportedFrameRate == result.maxSupportedFrameRate) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Computes streamSpecs.hashCode() * 31 + maxSupportedFrameRate. For example, an empty map,
      // which hashes to 0, with rate 30 gives 30.
      return Integer.hashCode(this.maxSupportedFrameRate) + this.streamSpecs.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "StreamSpecQueryResult(streamSpecs=" + this.streamSpecs + ", maxSupportedFrameRate=" + this.maxSupportedFrameRate + ")";
   }
}
