/*
 * Constant defaults: a stroke width of 1.0 and the OutlineVariant color role.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final float defaultStrokeWidth;
    public static final ColorRole outlineVariant;

    static {
        ColorRole colorRole = ColorRole.OutlineVariant;
        defaultStrokeWidth = 1.0f;
        outlineVariant = colorRole;
    }
}
