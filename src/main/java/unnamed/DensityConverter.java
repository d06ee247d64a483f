/*
 * Converts between dp, px and text units using the density and font scale that the implementor
 * supplies. Px is density times dp, and dp is px divided by density. Text values go through a
 * nonlinear curve from FontScaleTable when the font scale is at least 1.03 and a curve exists for
 * it; otherwise they scale linearly by the font scale. Positions are two floats packed into one
 * long, in the high and low 32 bits, and each is converted on its own; the unspecified sentinel
 * passes through unchanged.
 */
package unnamed;

public interface DensityConverter {

    float getDensity();

    float getFontScale();

    default float toPx(long textUnit) {
        // Any unit whose type differs from the one the message calls Sp fails the state check
        // before conversion.
        if (!UnitType.isEqual(TextUnit.typeOf(textUnit), 4294967296L)) {
            StateChecks.checkState("Only Sp can convert to Px");
        }
        float[] table = FontScaleTable.table;
        // Below 1.03 no curve is used, so scale 1.0 turns 14 into 14.
        if (getFontScale() >= 1.03f) {
            ScaleCurve scaleCurve = FontScaleTable.curveFor(getFontScale());
            // With no curve for this scale it falls back to linear scaling, so scale 2.0 turns 10
            // into 20.
            if (scaleCurve == null) {
                float value = TextUnit.valueOf(textUnit);
                return getFontScale() * value;
            }
            return scaleCurve.forward(TextUnit.valueOf(textUnit));
        }
        float value = TextUnit.valueOf(textUnit);
        return getFontScale() * value;
    }

    default int roundToPx(float dp) {
        float px = toPxFromDp(dp);
        // Either infinity maps to Integer.MAX_VALUE. Finite values round half up, so 2.5 becomes
        // 3.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default float toDp(long textUnit) {
        if (!UnitType.isEqual(TextUnit.typeOf(textUnit), 4294967296L)) {
            StateChecks.checkState("Only Sp can convert to Px");
        }
        return toPxFromDp(toPx(textUnit));
    }

    default long toDpPosition(long packed) {
        // The unspecified value is returned unchanged.
        if (packed != 9205357640488583168L) {
            // Each half holds a float's raw bits and is divided by density before the two are
            // repacked.
            return ComposeHelpers3.packFloats(toDpFromPxFloat(Float.intBitsToFloat((int) (packed >> 32))), toDpFromPxFloat(Float.intBitsToFloat((int) (packed & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default long toPxPosition(long packed) {
        // The unspecified value is returned unchanged.
        if (packed != 9205357640488583168L) {
            float highPx = toPxFromDp(PackedDpSize.floatFromHigh(packed));
            float lowPx = toPxFromDp(PackedDpSize.floatFromLow(packed));
            // Repacks the high result into the upper 32 bits and masks the low result into the
            // lower 32 bits, so sign bits cannot leak across.
            return ((long) Float.floatToRawIntBits(highPx) << 32) | (Float.floatToRawIntBits(lowPx) & 4294967295L);
        }
        return 9205357640488583168L;
    }

    default float toPxFromDp(float dp) {
        return getDensity() * dp;
    }

    default long toSp(float dp) {
        long packed;
        float scaled;
        float[] table = FontScaleTable.table;
        if (getFontScale() >= 1.03f) {
            ScaleCurve curve = FontScaleTable.curveFor(getFontScale());
            if (curve != null) {
                scaled = curve.inverse(dp);
            } else {
                // Without a curve the inverse is plain division, so 30 at scale 1.5 gives 20.
                scaled = dp / getFontScale();
            }
            // Packs the scaled value with the same type tag that toPx requires.
            packed = AppHelpers.packFloatPair(4294967296L, scaled);
        } else {
            packed = AppHelpers.packFloatPair(4294967296L, dp / getFontScale());
        }
        return packed;
    }

    default long toSpFromPx(float px) {
        return toSp(toDpFromPxFloat(px));
    }

    default float toDpFromPx(int px) {
        return px / getDensity();
    }

    default float toDpFromPxFloat(float px) {
        return px / getDensity();
    }

}
