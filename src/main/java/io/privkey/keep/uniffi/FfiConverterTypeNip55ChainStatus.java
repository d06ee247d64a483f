/*
 * Encodes the five Nip55ChainStatus variants as a 4-byte tag plus a numeric payload for all but
 * one. read maps tags 1 to 5 to Valid, PartiallyVerified, Truncated, Broken and Tampered.
 * allocationSize_I7RO_PI adds the payload size to the tag, and write emits the tag and then the
 * payload. Valid carries nothing, PartiallyVerified carries an unsigned int count, and the other
 * three carry a Long entry id, so tag and payload type must agree in all three methods.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

/**
 * @suppress
 */
public final class FfiConverterTypeNip55ChainStatus implements FfiConverterRustBuffer<Nip55ChainStatus> {
  private FfiConverterTypeNip55ChainStatus() {}

  public static final FfiConverterTypeNip55ChainStatus INSTANCE = new FfiConverterTypeNip55ChainStatus();

  @Override
  public Nip55ChainStatus read(ByteBuffer buf) {
        switch (buf.getInt()) {
          case 1: return (
            Nip55ChainStatus.Valid.INSTANCE
            );
          // Only the count of skipped legacy entries comes from the buffer. The second constructor
          // argument is null and reads nothing.
          case 2: return (
            new Nip55ChainStatus.PartiallyVerified(
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                null
              )
            );
          // Truncated, Broken and Tampered have the same Long payload, so only the tag tells them
          // apart. Renumbering one of them would make it decode silently as another.
          case 3: return (
            new Nip55ChainStatus.Truncated(
                FfiConverterLong.INSTANCE.read(buf)
              )
            );
          case 4: return (
            new Nip55ChainStatus.Broken(
                FfiConverterLong.INSTANCE.read(buf)
              )
            );
          case 5: return (
            new Nip55ChainStatus.Tampered(
                FfiConverterLong.INSTANCE.read(buf)
              )
            );
          default:
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
        }
  }

  @Override
  public long allocationSize_I7RO_PI(Nip55ChainStatus value) {
        // every variant starts with a 4-byte tag
        switch (value) {
          case Nip55ChainStatus.Valid valid -> {
            return (
                4L
            );
          }
          // The count is sized with FfiConverterUInt, the same converter that read and write use
          // for this payload, not with the Long sizing of tags 3 to 5.
          case Nip55ChainStatus.PartiallyVerified partial -> {
            return (
                4L
                      + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(partial.getLegacyEntriesSkipped_pVg5ArA())
            );
          }
          case Nip55ChainStatus.Truncated truncated -> {
            return (
                4L
                      + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(truncated.getEntryId())
            );
          }
          case Nip55ChainStatus.Broken broken -> {
            return (
                4L
                      + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(broken.getEntryId())
            );
          }
          case Nip55ChainStatus.Tampered tampered -> {
            return (
                4L
                      + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(tampered.getEntryId())
            );
          }
          default -> {
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
          }
        }
  }

  @Override
  public void write(Nip55ChainStatus value, ByteBuffer buf) {
        switch (value) {
          // Valid writes only its tag, 4 bytes in total, which matches the 4L returned for it by
          // allocationSize_I7RO_PI.
          case Nip55ChainStatus.Valid valid -> {
            buf.putInt(1);
          }
          case Nip55ChainStatus.PartiallyVerified partial -> {
            buf.putInt(2);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(partial.getLegacyEntriesSkipped_pVg5ArA(), buf);
          }
          case Nip55ChainStatus.Truncated truncated -> {
            buf.putInt(3);
            FfiConverterLong.INSTANCE.write(truncated.getEntryId(), buf);
          }
          case Nip55ChainStatus.Broken broken -> {
            buf.putInt(4);
            FfiConverterLong.INSTANCE.write(broken.getEntryId(), buf);
          }
          // Tag 5 here must stay paired with case 5 in read, or a Tampered status would come back
          // as a different variant.
          case Nip55ChainStatus.Tampered tampered -> {
            buf.putInt(5);
            FfiConverterLong.INSTANCE.write(tampered.getEntryId(), buf);
          }
          default -> {
            IllegalStateReporter.noWhenBranchMatched();
          }
        }
  }
}
