/*
 * Exposes two constants: the CornerFull shape and a scale of 1.0.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final xp3 defaultShape = xp3.CornerFull;
    public static final float defaultScale;

    static {
        defaultScale = 1.0F;
    }
}
