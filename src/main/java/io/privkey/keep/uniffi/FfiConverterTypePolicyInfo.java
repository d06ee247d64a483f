/*
 * Converts a PolicyInfo record to and from RustBuffer bytes as six fields in a fixed order. The
 * order is a has-policy flag, a version, three strings (policy hash, warden pubkey, rules summary)
 * and a created-at timestamp. write, read and allocationSize_I7RO_PI each walk that order with the
 * same field converters, so the computed size matches what write produces. The lift and lower
 * methods forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePolicyInfo implements FfiConverterRustBuffer<PolicyInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypePolicyInfo INSTANCE = new FfiConverterTypePolicyInfo();

   private FfiConverterTypePolicyInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(PolicyInfo value) {
      // The version is held as a Java byte. It always goes through FfiConverterUByte for sizing,
      // writing and reading.
      byte version = value.getVersion_w2LRezQ();
      // This running total covers the first five fields. The created-at size is added separately
      // below so that the sum matches write's six fields.
      long size = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasPolicy())
         + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(version)
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPolicyHash())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getWardenPubkey())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRulesSummary());
      // Created-at is held as a Java long. It is sized, written and read only through
      // FfiConverterULong.
      long createdAt = value.getCreatedAt_s_VKNKU();
      return size + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(createdAt);
   }

   @Override
   public PolicyInfo read(ByteBuffer buf) {
      // Reads follow write's exact order. The three string reads in the middle are told apart only
      // by position, so reordering them would silently swap hash, warden pubkey and summary.
      boolean hasPolicy = FfiConverterBoolean.INSTANCE.read(buf);
      byte version = FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf);
      String policyHash = FfiConverterString.INSTANCE.read(buf);
      String wardenPubkey = FfiConverterString.INSTANCE.read(buf);
      String rulesSummary = FfiConverterString.INSTANCE.read(buf);
      // The timestamp is the last field, read after the rules summary string.
      long createdAt = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
      // The trailing null fills the constructor's default-argument marker.
      return new PolicyInfo(hasPolicy, version, policyHash, wardenPubkey, rulesSummary, createdAt, null);
   }

   @Override
   public void write(PolicyInfo value, ByteBuffer buf) {
      FfiConverterBoolean.INSTANCE.write(value.getHasPolicy(), buf);
      FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getVersion_w2LRezQ(), buf);
      FfiConverterString.INSTANCE.write(value.getPolicyHash(), buf);
      FfiConverterString.INSTANCE.write(value.getWardenPubkey(), buf);
      FfiConverterString.INSTANCE.write(value.getRulesSummary(), buf);
      long createdAt = value.getCreatedAt_s_VKNKU();
      // Created-at is written last, after the rules summary, which is where read expects it.
      FfiConverterULong.INSTANCE.write_4PLdz1A(createdAt, buf);
   }

   @Override
   public PolicyInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PolicyInfo liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PolicyInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PolicyInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
