/*
 * Converts a SigningRequestContext struct field by field, with each field handed to its own
 * converter. read and write must visit the fields in the same order, and allocationSize adds up
 * the sizes those same converters report, so the three stay in step.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Fields in declared order: operation, package name, optional event kind, whether the kind was
 * signed before, optional app age in ms.
 */
public final class FfiConverterTypeSigningRequestContext implements FfiConverterRustBuffer<SigningRequestContext> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningRequestContext INSTANCE = new FfiConverterTypeSigningRequestContext();

   private FfiConverterTypeSigningRequestContext() {
   }

   public SigningRequestContext read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so the fields are read from buf in
      // this written order.
      return new SigningRequestContext(FfiConverterTypeNip55RequestType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
   }

   public void write(SigningRequestContext value, ByteBuffer buf) {
      // The order of these writes must match the argument order of read above; swapping two lines
      // would shift every later field.
      FfiConverterTypeNip55RequestType.INSTANCE.write(value.getOperation(), buf);
      FfiConverterString.INSTANCE.write(value.getPackageName(), buf);
      FfiConverterOptionalUInt.INSTANCE.write(value.getEventKind_0hXNFcg(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getHasSignedKindBefore(), buf);
      FfiConverterOptionalULong.INSTANCE.write(value.getAppAgeMs_6VbMDqA(), buf);
   }

   public long allocationSize_I7RO_PI(SigningRequestContext value) {
      // The total is the sum of the per-field sizes; the boolean goes through
      // allocationSize_I7RO_PI_2.
      return FfiConverterTypeNip55RequestType.INSTANCE.allocationSize_I7RO_PI(value.getOperation()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPackageName()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getEventKind_0hXNFcg()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasSignedKindBefore()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getAppAgeMs_6VbMDqA());
   }
}
