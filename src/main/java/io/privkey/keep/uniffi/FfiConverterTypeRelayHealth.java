/*
 * Serializes a RelayHealth record to and from a ByteBuffer as four positional fields: the url
 * string, the status enum, the last-connected value as an unsigned long, and an optional unsigned
 * long for the rtt. Nothing on the wire separates the fields, so read, write and allocationSize
 * must all list them in this same order.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRelayHealth implements FfiConverterRustBuffer<RelayHealth> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRelayHealth INSTANCE = new FfiConverterTypeRelayHealth();

   private FfiConverterTypeRelayHealth() {
   }

   public RelayHealth read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so these four reads consume the buffer
      // in the order write emits the fields.
      return new RelayHealth(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeRelayHealthStatus.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
   }

   public void write(RelayHealth value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getUrl(), buf);
      FfiConverterTypeRelayHealthStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLastConnectedMs_s_VKNKU(), buf);
      FfiConverterOptionalULong.INSTANCE.write(value.getRttMs_6VbMDqA(), buf);
   }

   public long allocationSize_I7RO_PI(RelayHealth value) {
      // Adds up each field converter's size so the buffer can be sized before write runs. It must
      // count exactly the fields that write emits.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl()) + FfiConverterTypeRelayHealthStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLastConnectedMs_s_VKNKU()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getRttMs_6VbMDqA());
   }
}
