package unnamed;

public final class hr {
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

    /**
     * Scales (radiusX·cos, −radiusY·sin) to length radius, signed by direction. A zero vector
     * gives a non-finite result.
     */
    public final float getOffsetX() {
        float f10 = this.radiusX * this.cosAngle;
        float f11 = -this.radiusY * this.sinAngle;
        float f12 = this.radius / ((float) Math.hypot(f10, f11));
        return f10 * this.direction * f12;
    }

    public final float getOffsetY() {
        float f10 = this.radiusX * this.cosAngle;
        float f11 = -this.radiusY * this.sinAngle;
        float f12 = this.radius / ((float) Math.hypot(f10, f11));
        return f11 * this.direction * f12;
    }

    public final void updateAngle(float f10) {
        float f11;
        if (this.direction == -1.0f) {
            f11 = this.maxValue - f10;
        } else {
            f11 = f10 - this.minValue;
        }
        // This is the distance from the range start, measured from maxValue when direction is −1.
        // It is scaled, then clamped to 0..1.
        float f13 = f11 * this.rangeScale;
        if (f13 <= 0.0f) {
            f10 = 0.0f;
        } else if (f13 >= 1.0f) {
            f10 = 1.0f;
        } else {
            // interpolate between neighbouring easing table entries
            float f14 = f13 * 100.0f;
            // easingTable needs at least 101 entries. For example, 0.257 gives index 25 and blends
            // 70% of the way toward entry 26.
            int i10 = (int) f14;
            float f15 = this.easingTable[i10];
            f10 = ((this.easingTable[i10 + 1] - f15) * (f14 - i10)) + f15;
        }
        // The eased fraction maps to an angle between 0 and π/2.
        double d10 = f10 * 1.5707964f;
        this.sinAngle = (float) Math.sin(d10);
        this.cosAngle = (float) Math.cos(d10);
    }
}
