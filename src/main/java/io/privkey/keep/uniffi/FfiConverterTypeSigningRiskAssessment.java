/*
 * Converts a SigningRiskAssessment field by field: an unsigned score, a list of risk factors and
 * an auth level, each handled by its own converter.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Fields in declared order: score, risk factors, required authentication level.
 */
public final class FfiConverterTypeSigningRiskAssessment implements FfiConverterRustBuffer<SigningRiskAssessment> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningRiskAssessment INSTANCE = new FfiConverterTypeSigningRiskAssessment();

   private FfiConverterTypeSigningRiskAssessment() {
   }

   public SigningRiskAssessment read(ByteBuffer buf) {
      // Arguments are evaluated left to right, so buf is consumed in field order: score, factors,
      // then level.
      return new SigningRiskAssessment(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterSequenceTypeSigningRiskFactor.INSTANCE.read(buf), FfiConverterTypeSigningAuthLevel.INSTANCE.read(buf), null);
   }

   public void write(SigningRiskAssessment value, ByteBuffer buf) {
      // The order of the writes must match read; any reordering shifts the later fields.
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getScore_pVg5ArA(), buf);
      FfiConverterSequenceTypeSigningRiskFactor.INSTANCE.write(value.getFactors(), buf);
      FfiConverterTypeSigningAuthLevel.INSTANCE.write(value.getRequiredAuth(), buf);
   }

   public long allocationSize_I7RO_PI(SigningRiskAssessment value) {
      // The sum of the three field sizes; e.g. a 4-byte score, two factors at 4 + 2 × 4 = 12 and a
      // 4-byte level give 20.
      return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getScore_pVg5ArA()) + FfiConverterSequenceTypeSigningRiskFactor.INSTANCE.allocationSize_I7RO_PI(value.getFactors()) + FfiConverterTypeSigningAuthLevel.INSTANCE.allocationSize_I7RO_PI(value.getRequiredAuth());
   }
}
