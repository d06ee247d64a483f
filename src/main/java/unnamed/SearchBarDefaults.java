/*
 * Constant defaults for a search bar: alignment, elevation, shape, insets, a disabled alpha value,
 * stroke width and paddings.
 */
package unnamed;

public abstract class SearchBarDefaults {
    public static final HorizontalAlignment alignment = KeepSignPolicyHelper.defaultAlignment;
    public static final float elevation = 1.0f;
    public static final byte sizeCode = 5;
    public static final long horizontalInsets;
    public static final StyleToken shape;
    public static final long verticalInsets;
    public static final long disabledAlpha;
    public static final float strokeWidth;
    public static final float paddingTop;
    public static final float paddingStart;
    public static final float paddingEnd;
    static {
        horizontalInsets = AppHelpers.packInt(14);
        shape = StyleToken.DEFAULT;
        verticalInsets = AppHelpers.packInt(20);
        disabledAlpha = AppHelpers.packFloatPair(4294967296L, 0.1f);
        paddingStart = 12.0f;
        paddingEnd = 8.0f;
        paddingTop = 24.0f;
        strokeWidth = 8.0f;
    }
}
