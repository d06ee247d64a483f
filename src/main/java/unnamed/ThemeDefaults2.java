/*
 * Fixed theme tokens: color roles for primary, on-primary, on-surface and on-surface-variant, and
 * the values 0.1, 0.38 and 1.0. The static block assigns the remaining fields when the class is
 * initialized.
 */
package unnamed;

public abstract class ThemeDefaults2 {
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    public static final float disabledOpacity;
    public static final ColorRole onSurfaceVariantColor;
    public static final float disabledContentAlpha;
    public static final float fullAlpha;
    public static final ColorRole onPrimaryColor;

    static {
        disabledOpacity = 0.1f;
        onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
        disabledContentAlpha = 0.38f;
        fullAlpha = 1.0f;
        onPrimaryColor = ColorRole.OnPrimary;
    }
}
