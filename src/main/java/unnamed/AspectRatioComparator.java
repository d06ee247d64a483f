/*
 * Orders aspect ratios by how well they fit a target ratio. toRect maps each ratio to a rectangle
 * at the origin sized against the default ratio, and compare ranks two such rectangles against the
 * target rectangle built once in the constructor.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final RectF targetRect;
    public final Rational defaultRatio;


    public AspectRatioComparator(Rational ratio, Rational defaultRatio) {
        // A null default falls back to 4:3.
        if (defaultRatio == null) {
            defaultRatio = new Rational(4, 3);
        }
        this.defaultRatio = defaultRatio;
        this.targetRect = toRect(ratio);
    }


    /**
     * Ratios whose mapped rect covers the target rect come first, the smaller area first;
     * among the others, the one with the larger overlap with the target rect comes first.
     */
    @Override
    public final int compare(Object o, Object o1) {
        Rational r1 = (Rational) o;
        Rational r2 = (Rational) o1;
        if (r1.equals(r2)) {
            return 0;
        }
        RectF e = toRect(r1);
        RectF e2 = toRect(r2);
        boolean bl = e.width() >= this.targetRect.width() && e.height() >= this.targetRect.height();
        boolean bl2 = e2.width() >= this.targetRect.width() && e2.height() >= this.targetRect.height();
        if (bl) {
            if (bl2) {
                return (int) Math.signum(e.width() * e.height() - e2.width() * e2.height());
            }
            return -1;
        }
        if (bl2) {
            return 1;
        }
        // Negated so that the larger overlap sorts first; signum and the int cast give -1, 0 or 1.
        return -((int) Math.signum(AspectRatioComparator.overlapArea(e, this.targetRect) - AspectRatioComparator.overlapArea(e2, this.targetRect)));
    }

    /**
     * Fits the ratio into the default ratio's box: a wider ratio keeps the default width, a
     * narrower one keeps its height. With 4:3 as default, 16:9 gives 4 by 4*9/16 = 2.25, and 1:1
     * gives 3 by 3.
     */
    public final RectF toRect(Rational ratio) {
        float float_value = ratio.floatValue();
        Rational rational = this.defaultRatio;
        float float_value2 = rational.floatValue();
        if (float_value == float_value2) {
            return new RectF(0.0f, 0.0f, rational.getNumerator(), rational.getDenominator());
        }

        float width;
        if (ratio.floatValue() > rational.floatValue()) {
            width = (float) rational.getNumerator();
            float height = width * (float) ratio.getDenominator() / (float) ratio.getNumerator();
            return new RectF(0.0f, 0.0f, width, height);
        }
        float height = (float) rational.getDenominator();
        width = height * (float) ratio.getNumerator() / (float) ratio.getDenominator();
        return new RectF(0.0f, 0.0f, width, height);
    }

    /**
     * Both rectangles start at the origin, so their overlap is the smaller width times the smaller
     * height, e.g. 4x2.25 and 3x3 overlap in 3x2.25 = 6.75.
     */
    public static float overlapArea(RectF rectF, RectF rectF2) {
        float width = rectF.width() < rectF2.width() ? rectF.width() : rectF2.width();
        float height = rectF.height() < rectF2.height() ? rectF.height() : rectF2.height();
        return width * height;
    }
}
