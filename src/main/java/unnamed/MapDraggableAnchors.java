/*
 * Maps anchor keys to float positions. It answers which key lies nearest a position, either in any
 * direction or in one chosen direction, and also gives the smallest position and the position of a
 * given key. Every lookup is a linear scan of the map in its iteration order, so ties go to
 * whichever entry the map yields first. Missing data comes back as null for keys and as NaN for
 * positions.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
   public final Map anchors;

   public MapDraggableAnchors(Map anchors) {
      this.anchors = anchors;
   }

   public final Object closestAnchor(float position) {
      Iterator iterator = ((Iterable) this.anchors.entrySet()).iterator();
      Object closest;
      if (!iterator.hasNext()) {
         closest = null;
      } else {
         closest = iterator.next();
         // A single anchor is returned without computing any distance.
         if (iterator.hasNext()) {
            // Distances are absolute: with anchors at 0 and 100 and a position of 40, the
            // distances are 40 and 60, so the key at 0 wins.
            float minDistance = Math.abs(position - ((Number) ((Map.Entry) closest).getValue()).floatValue());
            do {
               Object candidate = iterator.next();
               float distance = Math.abs(position - ((Number) ((Map.Entry) candidate).getValue()).floatValue());
               // The strict comparison keeps the earlier entry when two distances tie.
               if (Float.compare(minDistance, distance) > 0) {
                  closest = candidate;
                  minDistance = distance;
               }
            } while (iterator.hasNext());
         }
      }

      Map.Entry entry = (Map.Entry) closest;
      if (entry != null) {
         return entry.getKey();
      }
      return null;
   }

   public final Object closestAnchor(float position, boolean forward) {
      Iterator iterator = ((Iterable) this.anchors.entrySet()).iterator();
      Object closest;
      if (!iterator.hasNext()) {
         closest = null;
      } else {
         closest = iterator.next();
         // A single anchor is returned even when it lies on the wrong side of position.
         if (iterator.hasNext()) {
            float anchor = ((Number) ((Map.Entry) closest).getValue()).floatValue();
            float minDistance;
            // With forward, the distance is how far an anchor lies ahead of position, and
            // otherwise how far behind; for anchors at 0 and 100 with a position of 40 and forward
            // true, 0 gives -40, which becomes infinity, and 100 gives 60 and wins.
            if (forward) {
               minDistance = anchor - position;
            } else {
               minDistance = position - anchor;
            }
            // Anchors on the wrong side of the position are never chosen.
            if (minDistance < 0.0F) {
               minDistance = Float.POSITIVE_INFINITY;
            }

            do {
               Object candidate = iterator.next();
               float candidateAnchor = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
               float distance;
               if (forward) {
                  distance = candidateAnchor - position;
               } else {
                  distance = position - candidateAnchor;
               }
               if (distance < 0.0F) {
                  distance = Float.POSITIVE_INFINITY;
               }
               // When every anchor is on the wrong side, all distances are infinity, no comparison
               // is strictly greater, and the first entry is returned rather than null.
               if (Float.compare(minDistance, distance) > 0) {
                  closest = candidate;
                  minDistance = distance;
               }
            } while (iterator.hasNext());
         }
      }

      Map.Entry entry = (Map.Entry) closest;
      if (entry != null) {
         return entry.getKey();
      }
      return null;
   }

   /**
    * An empty map yields NaN, and a NaN among the anchors also makes Math.min return NaN.
    */
   public final float minAnchor() {
      Iterable values = (Iterable) this.anchors.values();
      Iterator iterator = values.iterator();
      Float min;
      if (!iterator.hasNext()) {
         min = null;
      } else {
         float current = ((Number) iterator.next()).floatValue();

         while (iterator.hasNext()) {
            float next = ((Number) iterator.next()).floatValue();
            current = Math.min(current, next);
         }

         min = current;
      }

      float result;
      if (min != null) {
         result = min;
      } else {
         result = Float.NaN;
      }

      return result;
   }

   public final float positionOf(Object key) {
      // A key with no anchor gives NaN; the value is cast to Float, so the map must hold Float
      // values.
      Float value = (Float) this.anchors.get(key);
      float result;
      if (value != null) {
         result = value;
      } else {
         result = Float.NaN;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MapDraggableAnchors)) {
         return false;
      } else {
         return this.anchors.equals(((MapDraggableAnchors) other).anchors);
      }
   }

   @Override
   public final int hashCode() {
      return this.anchors.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "MapDraggableAnchors(" + this.anchors + ')';
   }
}
