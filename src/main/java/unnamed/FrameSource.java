/*
 * Contract for supplying a frame's timestamp, a brush object and an alpha value.
 */
package unnamed;

public interface FrameSource {
    long getTimestamp();
    y10 getBrush();
    float getAlpha();
}
