/*
 * Converts a ParsedBunkerUrl to and from RustBuffer bytes as three consecutive fields: a pubkey
 * string, a relay string list and an optional secret string. write, read and
 * allocationSize_I7RO_PI all walk the fields in that same order and use the same field converters.
 * The lift and lower methods forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeParsedBunkerUrl implements FfiConverterRustBuffer<ParsedBunkerUrl> {
   public static final int $stable = 0;
   public static final FfiConverterTypeParsedBunkerUrl INSTANCE = new FfiConverterTypeParsedBunkerUrl();

   private FfiConverterTypeParsedBunkerUrl() {
   }

   @Override
   public long allocationSize_I7RO_PI(ParsedBunkerUrl value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPubkey())
         + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRelays())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSecret());
   }

   @Override
   public ParsedBunkerUrl read(ByteBuffer buf) {
      // Arguments are evaluated left to right, so pubkey, relays and secret are consumed in
      // write's order. Reordering these arguments, or the constructor's parameters, would misread
      // the buffer.
      return new ParsedBunkerUrl(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterSequenceString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(ParsedBunkerUrl value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getPubkey(), buf);
      FfiConverterSequenceString.INSTANCE.write(value.getRelays(), buf);
      // The secret is written last, so read takes it from whatever remains after the relay list.
      FfiConverterOptionalString.INSTANCE.write(value.getSecret(), buf);
   }

   @Override
   public ParsedBunkerUrl lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public ParsedBunkerUrl liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(ParsedBunkerUrl value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ParsedBunkerUrl value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
