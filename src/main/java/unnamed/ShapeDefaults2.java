/*
 * Holds fixed styling constants set once at class initialization: three float sizes, a container
 * color role, a content color role and a top corner shape.
 */
package unnamed;

public abstract class ShapeDefaults2 {
    public static final float borderWidth;
    public static final float defaultElevation;
    public static final float focusWidth;

    static {
        borderWidth = 4.0f;
        defaultElevation = 32.0f;
        focusWidth = 1.0f;
    }

    public static final ColorRole containerColor = ColorRole.SurfaceContainerLow;
    public static final xp3 cornerShape = xp3.CornerExtraLargeTop;
    public static final ColorRole contentColor = ColorRole.OnSurfaceVariant;
}
