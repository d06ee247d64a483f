/*
 * Converts a NostrConnectInfo record to and from RustBuffer bytes by passing each of its eight
 * fields, in a fixed order, to the converter for that field's type. write emits the fields one
 * after another, and read takes them back in exactly the same order. allocationSize_I7RO_PI adds
 * up what each field converter reports, so a buffer can be sized before write fills it. The lift
 * and lower overrides only forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterTypeNostrConnectInfo implements FfiConverterRustBuffer<NostrConnectInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeNostrConnectInfo INSTANCE = new FfiConverterTypeNostrConnectInfo();

   private FfiConverterTypeNostrConnectInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(NostrConnectInfo value) {
      // The sum has to cover exactly the fields write emits, and the same converters for each. A
      // field added to write but not counted here would make this size disagree with the bytes
      // actually written.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getClientPubkey())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUrl())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getImage())
         + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRelays())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRequestedPermissions())
         + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getGrantedMethods())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAlreadyConnected());
   }

   @Override
   public NostrConnectInfo read(ByteBuffer buf) {
      // Fields are located only by their position in the buffer. They must be read in write's
      // order: client pubkey, name, url, image, relays, requested permissions, granted methods,
      // then the already-connected flag. Swapping two reads misparses every field after them.
      String clientPubkey = FfiConverterString.INSTANCE.read(buf);
      String name = FfiConverterOptionalString.INSTANCE.read(buf);
      String url = FfiConverterOptionalString.INSTANCE.read(buf);
      String image = FfiConverterOptionalString.INSTANCE.read(buf);
      List<String> relays = FfiConverterSequenceString.INSTANCE.read(buf);
      String requestedPermissions = FfiConverterOptionalString.INSTANCE.read(buf);
      List<String> grantedMethods = FfiConverterSequenceString.INSTANCE.read(buf);
      // The boolean is read inside the constructor call. Java evaluates arguments left to right,
      // so it is still consumed last, after granted methods.
      return new NostrConnectInfo(
         clientPubkey, name, url, image, relays, requestedPermissions, grantedMethods, FfiConverterBoolean.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(NostrConnectInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getClientPubkey(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getUrl(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getImage(), buf);
      FfiConverterSequenceString.INSTANCE.write(value.getRelays(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getRequestedPermissions(), buf);
      FfiConverterSequenceString.INSTANCE.write(value.getGrantedMethods(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getAlreadyConnected(), buf);
   }

   /**
    * These four overrides add no behaviour of their own; each forwards to the interface default.
    */
   @Override
   public NostrConnectInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public NostrConnectInfo liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(NostrConnectInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(NostrConnectInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
