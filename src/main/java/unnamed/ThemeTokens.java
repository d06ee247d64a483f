/*
 * Named aliases for a few ColorRole values and one ShapeRole, most of them copying an earlier
 * alias: ON_SURFACE_2 through ON_SURFACE_9 all hold ColorRole.OnSurface, ERROR_2 through ERROR_5
 * hold Error, PRIMARY_2 and PRIMARY_3 hold Primary, and ON_SURFACE_VARIANT_2 through
 * ON_SURFACE_VARIANT_11 hold OnSurfaceVariant.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final ColorRole PRIMARY = ColorRole.Primary;
    public static final ShapeRole CORNER_EXTRA_SMALL = ShapeRole.CornerExtraSmall;
    public static final ColorRole ON_SURFACE = ColorRole.OnSurface;
    /**
     * Static fields are set in textual order and each alias reads the one declared before it; the
     * ThemeTokens prefix lets a forward reference compile, so moving a line above its source would
     * leave the alias null.
     */
    public static final ColorRole ON_SURFACE_2 = ThemeTokens.ON_SURFACE;
    public static final ColorRole ON_SURFACE_3 = ThemeTokens.ON_SURFACE_2;
    public static final ColorRole ON_SURFACE_4 = ThemeTokens.ON_SURFACE_3;
    public static final ColorRole ON_SURFACE_5 = ThemeTokens.ON_SURFACE_4;
    public static final ColorRole ON_SURFACE_6 = ThemeTokens.ON_SURFACE_5;
    public static final ColorRole ERROR = ColorRole.Error;
    public static final ColorRole ON_SURFACE_7 = ThemeTokens.ON_SURFACE_6;
    public static final ColorRole ERROR_2 = ThemeTokens.ERROR;
    public static final ColorRole ON_SURFACE_VARIANT = ColorRole.OnSurfaceVariant;
    public static final ColorRole ERROR_3 = ThemeTokens.ERROR_2;
    public static final ColorRole ERROR_4 = ThemeTokens.ERROR_3;
    public static final ColorRole ERROR_5 = ThemeTokens.ERROR_4;
    public static final ColorRole ON_SURFACE_8 = ThemeTokens.ON_SURFACE_7;
    public static final ColorRole PRIMARY_2 = ThemeTokens.PRIMARY;
    public static final ColorRole ON_SURFACE_VARIANT_2 = ThemeTokens.ON_SURFACE_VARIANT;
    public static final ColorRole PRIMARY_3 = ThemeTokens.PRIMARY_2;
    public static final ColorRole ON_SURFACE_VARIANT_3 = ThemeTokens.ON_SURFACE_VARIANT_2;
    public static final ColorRole ON_SURFACE_VARIANT_4 = ThemeTokens.ON_SURFACE_VARIANT_3;
    public static final ColorRole ON_SURFACE_9 = ThemeTokens.ON_SURFACE_8;
    public static final ColorRole ON_SURFACE_VARIANT_5;
    public static final ColorRole ON_SURFACE_VARIANT_6;
    public static final ColorRole ON_SURFACE_VARIANT_7;
    public static final ColorRole ON_SURFACE_VARIANT_8;
    public static final ColorRole ON_SURFACE_VARIANT_9;
    public static final ColorRole OUTLINE;
    public static final ColorRole ON_SURFACE_VARIANT_10;
    public static final ColorRole ON_SURFACE_VARIANT_11;

    static {
        TypographyRole typographyRole = TypographyRole.BodyMedium;
        // The static block runs after every field initializer above it, so ON_SURFACE_VARIANT_4
        // already holds OnSurfaceVariant when the chain continues here; OUTLINE is the only new
        // role set in this block.
        ON_SURFACE_VARIANT_5 = ON_SURFACE_VARIANT_4;
        ON_SURFACE_VARIANT_6 = ON_SURFACE_VARIANT_5;
        ON_SURFACE_VARIANT_7 = ON_SURFACE_VARIANT_6;
        ON_SURFACE_VARIANT_8 = ON_SURFACE_VARIANT_7;
        ON_SURFACE_VARIANT_9 = ON_SURFACE_VARIANT_8;
        OUTLINE = ColorRole.Outline;
        ON_SURFACE_VARIANT_10 = ON_SURFACE_VARIANT_9;
        ON_SURFACE_VARIANT_11 = ON_SURFACE_VARIANT_10;
    }
}
