/*
 * Maps a CornerSize to a concrete outline shape. The ShapeSet comes from the composer under
 * SHAPES_KEY, and the result is one of its sizes, a copy with some corners squared, a pill or a
 * rectangle.
 */
package unnamed;

public abstract class ColorRoleResolver {
    public static final ComposeWrapper SHAPES_KEY = new ComposeWrapper(new SavedStateHolderFactory((byte) 24));

    // Keeps the top corners and squares off the bottom ones.
    public static RoundedShape topCornersOnly(RoundedShape shape) {
        CornerExtent zero = CornerExtents.ZERO;
        return RoundedShape.copyWith(shape, null, null, zero, zero, 3);
    }

    /**
     * The cases follow CornerSize ordinals. Reordering or inserting enum constants would change
     * which shape each size gets without any error, so this switch must stay aligned with the
     * enum's declaration order.
     */
    public static final OutlineShape resolve(CornerSize cornerSize, UiComposer composer) {
        // This must be called during composition, since the shape set comes from the composer
        // rather than from a parameter.
        ShapeSet shapes = (ShapeSet) ((UiComposerImpl) composer).consume(SHAPES_KEY);
        switch (cornerSize.ordinal()) {
            case 0:
                return shapes.extraExtraLarge;
            case 1:
                return shapes.extraLarge;
            case 2:
                return shapes.extraLargeIncreased;
            case 3:
                return topCornersOnly(shapes.extraLarge);
            case 4:
                return shapes.extraSmall;
            case 5:
                return topCornersOnly(shapes.extraSmall);
            case 6:
                return PillShape.INSTANCE;
            case 7:
                return shapes.large;
            // Like topCornersOnly, but it zeroes the first and fourth corner arguments instead of
            // the third and fourth.
            case 8: {
                CornerExtent zero = CornerExtents.ZERO;
                return RoundedShape.copyWith(shapes.large, zero, null, null, zero, 6);
            }
            case 9:
                return shapes.largeIncreased;
            // Zeroes the second and third corner arguments of the large shape.
            case 10: {
                CornerExtent zero = CornerExtents.ZERO;
                return RoundedShape.copyWith(shapes.large, null, zero, zero, null, 9);
            }
            case 11:
                return topCornersOnly(shapes.large);
            case 12:
                return shapes.medium;
            case 13:
                return ContinuationIntercepted.RECTANGLE;
            case 14:
                return shapes.small;
            // Any ordinal past 14 is treated as impossible. null is returned only if unreachable()
            // itself returns.
            default:
                IllegalStateReporter.unreachable();
                return null;
        }
    }
}
