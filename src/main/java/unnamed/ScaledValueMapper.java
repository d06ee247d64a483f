/*
 * Maps a number through a scale range and returns a Double. Kind 0 clamps the input to the range
 * from min to max and then applies fromValue, while any other kind applies toValue and then clamps
 * the output.
 */
package unnamed;

public final class ScaledValueMapper extends LambdaBase implements Callback2 {
    public final byte kind;
    public final ScaleRange range;

    public ScaledValueMapper(ScaleRange range, byte value) {
            super(1);
            this.kind = value;
            this.range = range;
    }

    @Override
    public final Object invoke(Object obj) {
            byte b = this.kind;
            ScaleRange range = this.range;
            switch (b) {
                case 0:
                    // Clamp first, then convert
                    double doubleValue = ((Number) obj).doubleValue();
                    // For example, with min 0 and max 10, an input of 12 becomes 10 before
                    // fromValue is applied.
                    return Double.valueOf(range.fromValue.apply(Ranges.coerceIn(doubleValue, range.min, range.max)));
                default:
                    // Convert first, then clamp
                    return Double.valueOf(Ranges.coerceIn(range.toValue.apply(((Number) obj).doubleValue()), range.min, range.max));
            }
    }
}
