package unnamed;

import android.view.MotionEvent;

public final class MotionEventHelper {

    /**
     * Stateless singleton, created when the class is loaded.
     */
    public static final MotionEventHelper INSTANCE;

    // True when both raw coordinates are finite (exponent bits not all set)
    public final boolean isFiniteCoordinate(MotionEvent event, int offset) {
        // Dropping the sign bit leaves NaN and both infinities at or above the exponent mask. For
        // example, 1.0f (0x3f800000) passes and infinity (0x7f800000) fails.
        return (Float.floatToRawIntBits(event.getRawX(offset)) & 0x7fffffff) < 2139095040
                && (Float.floatToRawIntBits(event.getRawY(offset)) & 0x7fffffff) < 2139095040;
    }

    static {
        INSTANCE = new MotionEventHelper();
    }

}
