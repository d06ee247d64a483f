/*
 * Interpolates a float from an initial to a target value along an easing curve over a span
 * beginning at startTime. valueAt clamps elapsed time into the span and blends the two ends by
 * eased progress, and velocityAt takes the difference of two valueAt samples.
 */
package unnamed;

public final class EasingSpec implements VectorizedSpec {
    public long startTime;
    public long durationMs;
    public EasingCurve easing;
    public int mode;

    @Override
    public final long getEndTime(float initialValue, float targetValue, float initialVelocity) {
        return this.startTime + this.durationMs;
    }

    @Override
    public final float valueAt(long playTime, float initialValue, float targetValue, float initialVelocity) {
        long elapsed = playTime - this.startTime;
        long duration = this.durationMs;
        long clampedElapsed = elapsed < 0L ? 0L : elapsed;
        if (clampedElapsed > duration) {
            clampedElapsed = duration;
        }

        // Mode 0 gives full progress, so the target is returned. Otherwise, for example, 250 of
        // 1000 elapsed gives 0.25, and a curve output of 0.25 blends 0 to 8 into 2.
        float fraction = this.mode == 0 ? 1.0F : (float)clampedElapsed / (float)duration;
        float progress = this.easing.transform(fraction);
        return targetValue * progress + initialValue * (1.0F - progress);
    }

    @Override
    public final float velocityAt(long playTime, float initialValue, float targetValue, float initialVelocity) {
        long elapsed = playTime - this.startTime;
        long duration = this.durationMs;
        long clampedElapsed = elapsed < 0L ? 0L : elapsed;
        if (clampedElapsed <= duration) {
            duration = clampedElapsed;
        }

        // Duration now holds the clamped elapsed time, so at or before startTime the passed-in
        // velocity is returned.
        if (duration == 0L) {
            return initialVelocity;
        } else {
            // Slope over a 1 ms (1,000,000 ns) step ending at the clamped time, scaled by 1000.
            float prevValue = this.valueAt(this.startTime + duration - 1000000L, initialValue, targetValue, initialVelocity);
            float nextValue = this.valueAt(this.startTime + duration, initialValue, targetValue, initialVelocity);
            return (nextValue - prevValue) * 1000.0F;
        }
    }
}
