/*
 * Converts a RosterVerification to and from a ByteBuffer as a fingerprint string followed by an
 * unsigned short index. read and write walk the fields in that same order.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRosterVerification implements FfiConverterRustBuffer<RosterVerification> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRosterVerification INSTANCE = new FfiConverterTypeRosterVerification();

   private FfiConverterTypeRosterVerification() {
   }

   public RosterVerification read(ByteBuffer buf) {
      return new RosterVerification(FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
   }

   public void write(RosterVerification value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getOurIndex_Mh2AYeg(), buf);
   }

   public long allocationSize_I7RO_PI(RosterVerification value) {
      // Must equal the bytes that write emits: the string converter's size for the fingerprint
      // plus the unsigned-short converter's size for the index.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getOurIndex_Mh2AYeg());
   }
}
