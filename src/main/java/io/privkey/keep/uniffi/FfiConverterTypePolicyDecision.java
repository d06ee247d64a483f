/*
 * Converts the PolicyDecision type, either Allow or Deny with a reason string, to and from
 * RustBuffer bytes. Each value starts with a 4-byte tag, and only Deny has a payload after it.
 * read switches on the tag, while write and allocationSize_I7RO_PI test the runtime subtype. The
 * lift and lower methods forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypePolicyDecision implements FfiConverterRustBuffer<PolicyDecision> {
   public static final int $stable = 0;
   public static final FfiConverterTypePolicyDecision INSTANCE = new FfiConverterTypePolicyDecision();

   private FfiConverterTypePolicyDecision() {
   }

   @Override
   public PolicyDecision read(ByteBuffer buf) {
      // Tag 1 gives the shared Allow.INSTANCE and consumes nothing more. Tag 2 reads the reason
      // string that follows. Any other tag goes to the reporter, and read returns null if that
      // call returns.
      switch (buf.getInt()) {
         case 1:
            return PolicyDecision.Allow.INSTANCE;
         case 2:
            return new PolicyDecision.Deny(FfiConverterString.INSTANCE.read(buf));
         default:
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(PolicyDecision value, ByteBuffer buf) {
      // The tags written here, 1 for Allow and 2 for Deny, must match the cases in read.
      if (value instanceof PolicyDecision.Allow) {
         buf.putInt(1);
      } else {
         // A value that is neither Allow nor Deny goes to the reporter, and nothing at all is
         // written to the buffer.
         if (!(value instanceof PolicyDecision.Deny)) {
            IllegalStateReporter.noWhenBranchMatched();
            return;
         }

         buf.putInt(2);
         // The reason follows its tag directly, which is where read's tag-2 case expects it.
         FfiConverterString.INSTANCE.write(((PolicyDecision.Deny)value).getReason(), buf);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(PolicyDecision value) {
      // Example: Allow takes 4 bytes for the tag alone. Deny takes 4 plus the size the string
      // converter reports for its reason.
      if (value instanceof PolicyDecision.Allow) {
         return 4L;
      } else if (value instanceof PolicyDecision.Deny) {
         return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PolicyDecision.Deny)value).getReason());
      } else {
         IllegalStateReporter.noWhenBranchMatched();
         // An unmatched subtype is reported and counted as zero bytes, matching the empty output
         // write gives for it.
         return 0L;
      }
   }

   @Override
   public PolicyDecision lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PolicyDecision liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PolicyDecision value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PolicyDecision value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
