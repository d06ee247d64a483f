/*
 * Encodes the four Nip55CallerVerification variants as a 4-byte integer tag followed by that
 * variant's strings. read switches on the tag to choose the variant and read its payload.
 * allocationSize_I7RO_PI adds the payload sizes to the tag, and write emits the tag and then the
 * payload. The tag numbers 1 to 4 and the payload order must stay identical across all three
 * methods.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

/**
 * @suppress
 */
public final class FfiConverterTypeNip55CallerVerification implements FfiConverterRustBuffer<Nip55CallerVerification> {
  private FfiConverterTypeNip55CallerVerification() {}

  public static final FfiConverterTypeNip55CallerVerification INSTANCE = new FfiConverterTypeNip55CallerVerification();

  @Override
  public Nip55CallerVerification read(ByteBuffer buf) {
        // Tags start at 1, not 0. Tag 1 is NotInstalled with no payload, tags 2 and 3 carry one
        // signature string, and tag 4 carries the expected string and then the actual string.
        switch (buf.getInt()) {
          case 1: return (
            Nip55CallerVerification.NotInstalled.INSTANCE
            );
          case 2: return (
            new Nip55CallerVerification.FirstUseRequiresApproval(
                FfiConverterString.INSTANCE.read(buf)
              )
            );
          case 3: return (
            new Nip55CallerVerification.Verified(
                FfiConverterString.INSTANCE.read(buf)
              )
            );
          // Java evaluates constructor arguments left to right, so the first string read becomes
          // expected and the second becomes actual, matching the order in write.
          case 4: return (
            new Nip55CallerVerification.SignatureMismatch(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf)
              )
            );
          // A tag outside 1 to 4 is passed to IllegalStateReporter.report, and then read returns
          // null.
          default:
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
        }
  }

  @Override
  public long allocationSize_I7RO_PI(Nip55CallerVerification value) {
        // every variant starts with a 4-byte tag
        switch (value) {
          // Example: NotInstalled encodes to exactly 4 bytes, the tag alone.
          case Nip55CallerVerification.NotInstalled notInstalled -> {
            return (
                4L
            );
          }
          // Example: for FirstUseRequiresApproval the size is 4 plus the encoded size of its
          // signature string.
          case Nip55CallerVerification.FirstUseRequiresApproval firstUse -> {
            return (
                4L
                      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(firstUse.getSignature())
            );
          }
          case Nip55CallerVerification.Verified verified -> {
            return (
                4L
                      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(verified.getSignature())
            );
          }
          // Both strings are counted, in the same order that write emits them.
          case Nip55CallerVerification.SignatureMismatch mismatch -> {
            return (
                4L
                      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(mismatch.getExpected())
                      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(mismatch.getActual())
            );
          }
          default -> {
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
          }
        }
  }

  @Override
  public void write(Nip55CallerVerification value, ByteBuffer buf) {
        switch (value) {
          case Nip55CallerVerification.NotInstalled notInstalled -> {
            buf.putInt(1);
          }
          case Nip55CallerVerification.FirstUseRequiresApproval firstUse -> {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(firstUse.getSignature(), buf);
          }
          case Nip55CallerVerification.Verified verified -> {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(verified.getSignature(), buf);
          }
          // Expected is written before actual, which is the order read depends on.
          case Nip55CallerVerification.SignatureMismatch mismatch -> {
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(mismatch.getExpected(), buf);
            FfiConverterString.INSTANCE.write(mismatch.getActual(), buf);
          }
          default -> {
            IllegalStateReporter.noWhenBranchMatched();
          }
        }
  }
}
