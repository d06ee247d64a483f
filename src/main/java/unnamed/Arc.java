/*
 * Maps an input value to a quarter-circle angle and then to a point offset. updateAngle normalises
 * the value, eases it through easingTable and caches the sine and cosine. getOffsetX and
 * getOffsetY only read that cache, so updateAngle must run first for the offsets to follow a new
 * value.
 */
package unnamed;

public final class Arc {
    public float[] easingTable;
    public float initialX;
    public float initialY;
    public float maxValue;
    public float minValue;
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float radius;
    public float radiusX;
    public float radiusY;
    public float rangeScale;
    public float targetX;
    public float targetY;
    public float direction;
    public boolean reversed;
    public float sinAngle;
    public float cosAngle;

    public final float getOffsetX() {
        float x = this.radiusX * this.cosAngle;
        float y = -this.radiusY * this.sinAngle;
        // Rescales the elliptical point to length radius, so the offset keeps a fixed distance
        // while its direction follows the ellipse; direction then keeps or flips the sign.
        float scale = this.radius / ((float) Math.hypot(x, y));
        return x * this.direction * scale;
    }

    public final float getOffsetY() {
        float x = this.radiusX * this.cosAngle;
        float y = -this.radiusY * this.sinAngle;
        float scale = this.radius / ((float) Math.hypot(x, y));
        return y * this.direction * scale;
    }

    public final void updateAngle(float value) {
        float distance;
        // A direction of -1 measures down from maxValue; any other direction measures up from
        // minValue.
        if (this.direction == -1.0f) {
            distance = this.maxValue - value;
        } else {
            distance = value - this.minValue;
        }
        float fraction = distance * this.rangeScale;
        if (fraction <= 0.0f) {
            value = 0.0f;
        } else if (fraction >= 1.0f) {
            value = 1.0f;
        } else {
            // interpolate between neighbouring easing table entries
            float tablePosition = fraction * 100.0f;
            int index = (int) tablePosition;
            float entry = this.easingTable[index];
            value = ((this.easingTable[index + 1] - entry) * (tablePosition - index)) + entry;
        }
        // Scales the eased 0..1 value by pi/2: 0 gives sin 0 and cos 1, and 1 gives sin 1 and cos
        // 0.
        double angle = value * 1.5707964f;
        this.sinAngle = (float) Math.sin(angle);
        this.cosAngle = (float) Math.cos(angle);
    }
}
