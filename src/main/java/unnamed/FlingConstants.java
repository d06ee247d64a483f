/*
 * Fling constants: the platform scroll friction, read once at class load, plus a fixed factor and
 * that factor minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {

    public static final double LOG_DECAY_FACTOR = 2.3582018154259448;

    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

    public static final double LOG_DECAY_FACTOR_MINUS_ONE = LOG_DECAY_FACTOR - 1.0D;
}
