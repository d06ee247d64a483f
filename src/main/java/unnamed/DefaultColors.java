/*
 * Holds one shared ColorValue constant built from four float components.
 */
package unnamed;

public abstract class DefaultColors {
    public static final ColorValue DEFAULT_COLOR = new ColorValue(0.1F, 0.1F, 0.0F, 1.0F);
}
