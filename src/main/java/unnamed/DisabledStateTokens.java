/*
 * Constants for disabled styling: a 0.38 alpha and one colour role.
 */
package unnamed;

public abstract class DisabledStateTokens {
    public static final float disabledAlpha = 0.38f;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
}
