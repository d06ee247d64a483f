/*
 * Holds position, velocity and scale for one motion, starting with friction 8, unit scale and the
 * timestamp FrameClock.startTime.
 */
package unnamed;

public final class MotionState {
    public float dx;
    public float dy;
    public float friction;
    public float scaleX;
    public float scaleY;
    public float speed;
    public long timestamp;
    public float x;
    public float y;

    public MotionState() {
        this.friction = 8.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        int state = FrameClock.state;
        this.timestamp = FrameClock.startTime;
    }
}
