/*
 * Supplies the four intrinsic-size queries as defaults built on the single measure method. Each
 * query wraps the given measurable in an adapter tagged with a bound (Min or Max) and an axis
 * (Width or Height). It builds constraints from the one known dimension and measures within a
 * scope that carries the context's layout direction. Height queries return a() of the result and
 * width queries return b(), so an implementer supplies only measure.
 */
package unnamed;

public interface IntrinsicMeasurable extends ProcessingBase {

    default int minIntrinsicHeight(final IntrinsicScope context, final ff2 constraints, final int width) {
        final IntrinsicMeasurableAdapter measurable;
        final long constraintsValue;
        final lf2 result;

        measurable = new IntrinsicMeasurableAdapter(constraints, IntrinsicBound.Min, IntrinsicAxis.Height, (byte) 2);
        // The known width goes in the second argument slot; width queries put the known height in
        // the fourth slot and pass a different final argument.
        constraintsValue = ConstraintsFactory.create(0, width, 0, 0, 13);
        result = measure(new DirectionalScope(context, context.getLayoutDirection()), measurable, constraintsValue);

        return result.a();
    }

    default int minIntrinsicWidth(final IntrinsicScope context, final ff2 constraints, final int height) {
        final IntrinsicMeasurableAdapter measurable;
        final long constraintsValue;
        final lf2 result;

        measurable = new IntrinsicMeasurableAdapter(constraints, IntrinsicBound.Min, IntrinsicAxis.Width, (byte) 2);
        // Unlike the height queries, the given height is passed in the fourth slot.
        constraintsValue = ConstraintsFactory.create(0, 0, 0, height, 7);
        result = measure(new DirectionalScope(context, context.getLayoutDirection()), measurable, constraintsValue);

        return result.b();
    }

    default int maxIntrinsicWidth(final IntrinsicScope context, final ff2 constraints, final int height) {
        final IntrinsicMeasurableAdapter measurable;
        final long constraintsValue;
        final lf2 result;

        measurable = new IntrinsicMeasurableAdapter(constraints, IntrinsicBound.Max, IntrinsicAxis.Width, (byte) 2);
        constraintsValue = ConstraintsFactory.create(0, 0, 0, height, 7);
        result = measure(new DirectionalScope(context, context.getLayoutDirection()), measurable, constraintsValue);

        return result.b();
    }

    default int maxIntrinsicHeight(final IntrinsicScope context, final ff2 constraints, final int width) {
        final IntrinsicMeasurableAdapter measurable;
        final long constraintsValue;
        final lf2 result;

        measurable = new IntrinsicMeasurableAdapter(constraints, IntrinsicBound.Max, IntrinsicAxis.Height, (byte) 2);
        constraintsValue = ConstraintsFactory.create(0, width, 0, 0, 13);
        result = measure(new DirectionalScope(context, context.getLayoutDirection()), measurable, constraintsValue);

        return result.a();
    }

    /**
     * All four default queries send their work through this method.
     */
    lf2 measure(final mf2 scope, final ff2 measurable, final long constraints);
}
