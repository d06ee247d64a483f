/*
 * Contract for a capture that can be applied or cancelled, offered requests, and asked whether
 * work is outstanding.
 */
package unnamed;

public interface PendingCapture {
   CaptureResult2 apply();

   void cancel();

   boolean accept2(RequestInfo request);

   boolean hasPending();
}
