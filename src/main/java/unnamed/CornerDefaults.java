/*
 * Shared corner constants: a default xp3.CornerFull shape plus small and large radius values.
 */
package unnamed;

public abstract class CornerDefaults {
  public static final xp3 DEFAULT_CORNER;
  public static final float SMALL_CORNER_RADIUS = 8.0F;
  public static final float LARGE_CORNER_RADIUS = 24.0F;

  static {
    DEFAULT_CORNER = xp3.CornerFull;
  }
}
