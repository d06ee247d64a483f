/*
 * Encodes RelayHealthStatus as a 4-byte int that holds the constant's ordinal plus one, and
 * decodes it by indexing values() with that int minus one.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeRelayHealthStatus implements FfiConverterRustBuffer<RelayHealthStatus> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRelayHealthStatus INSTANCE = new FfiConverterTypeRelayHealthStatus();

   private FfiConverterTypeRelayHealthStatus() {
   }

   public RelayHealthStatus read(ByteBuffer buf) {
      try {
         // Enum values are written 1-based on the wire
         return RelayHealthStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A wire value of 0 gives index -1, and a value above the constant count overruns
         // values(). Both raise an IndexOutOfBoundsException and end up here, and the method
         // returns null after the report.
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   public void write(RelayHealthStatus value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }

   public long allocationSize_I7RO_PI(RelayHealthStatus value) {
      return 4L;
   }
}
