/*
 * Eight camera session lifecycle states, from released through open to configured.
 */
package unnamed;

public enum CameraSessionState {
   RELEASED(),
   RELEASING(),
   CLOSED(),
   PENDING_OPEN(),
   CLOSING(),
   OPENING(),
   OPEN(),
   CONFIGURED();
}
