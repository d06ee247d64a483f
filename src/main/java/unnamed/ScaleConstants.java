/*
 * Holds one shared scale value built by createSizeSpec with both factors at 1.0.
 */
package unnamed;

public abstract class ScaleConstants {
   public static final ScaleFactor identityScale = KeepUiKt.createSizeSpec(1.0F, 1.0F);
}
