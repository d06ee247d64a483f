/*
 * Static holder of size tokens created once at class initialization from fixed float values, plus
 * noRounding, a rounded-corner shape with radius 0.
 */
package unnamed;

public abstract class SpacingTokens {
    public static final SizeToken largeTouchTarget;
    public static final SizeToken iconSmall;
    public static final SizeToken iconMedium;
    public static final SizeToken spacingTiny;
    public static final SizeToken spacingSmallOld;
    public static final SizeToken spacingMediumLarge;
    public static final SizeToken spacingCompact;
    public static final SizeToken spacingXSmall;
    public static final RoundedShape noRounding;

    static {
        // Values by field: largeTouchTarget 48, iconSmall 28, iconMedium 32, spacingTiny 4,
        // spacingSmallOld 16, spacingMediumLarge 20, spacingCompact 12 and spacingXSmall 8.
        largeTouchTarget = SizeTokens.of(48.0F);
        iconSmall = SizeTokens.of(28.0F);
        iconMedium = SizeTokens.of(32.0F);
        SizeTokens.corners(28.0F, 28.0F, 0.0F, 0.0F);
        spacingTiny = SizeTokens.of(4.0F);
        SizeTokens.corners(4.0F, 4.0F, 0.0F, 0.0F);
        spacingSmallOld = SizeTokens.of(16.0F);
        SizeTokens.corners(0.0F, 16.0F, 16.0F, 0.0F);
        spacingMediumLarge = SizeTokens.of(20.0F);
        SizeTokens.corners(16.0F, 0.0F, 0.0F, 16.0F);
        SizeTokens.corners(16.0F, 16.0F, 0.0F, 0.0F);
        spacingCompact = SizeTokens.of(12.0F);
        spacingXSmall = SizeTokens.of(8.0F);
        ButtonKt.roundedCorner(48.0F);
        ButtonKt.roundedCorner(28.0F);
        ButtonKt.roundedCorner(32.0F);
        ButtonKt.roundedCorner(4.0F);
        ButtonKt.roundedCorner(16.0F);
        ButtonKt.roundedCorner(20.0F);
        ButtonKt.roundedCorner(12.0F);
        noRounding = ButtonKt.roundedCorner(0.0F);
        ButtonKt.roundedCorner(8.0F);
    }
}
