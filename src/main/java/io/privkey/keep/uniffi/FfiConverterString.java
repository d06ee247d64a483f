/*
 * Converts Strings to and from UTF-8 bytes for the Rust side in two forms. lift and lower move a
 * whole RustBuffer that holds only the bytes, while read and write handle a length-prefixed string
 * inside a larger ByteBuffer. Encoding goes through toUtf8, which reports malformed input rather
 * than replacing it. Decoding uses the String constructor, which replaces invalid byte sequences.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            // The bytes are copied into a Java array before the finally block frees the
            // RustBuffer, and the free runs whether or not the copy succeeds.
            byte[] byteArr = new byte[(int) value.len];
            ByteBuffer asByteBuffer = value.asByteBuffer();
            asByteBuffer.get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$app(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            // For a Java String, malformed input means an unpaired surrogate; REPORT makes encode
            // throw CharacterCodingException instead of substituting a replacement.
            newEncoder.onMalformedInput(CodingErrorAction.REPORT);
            return newEncoder.encode(CharBuffer.wrap(value));
        } catch (Throwable e) {
            // rethrows the checked encoding exception unchanged
            throw sneakyThrow(e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        // worst case of 3 bytes per UTF-16 unit plus the length prefix
        return value.length() * 3L + 4L;
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer byteBuf = toUtf8(value);
        // Exactly the encoded byte count is allocated, and no length prefix is written, because
        // the RustBuffer carries its own length, which lift reads back from value.len.
        RustBuffer.ByValue buf = RustBuffer.Companion.alloc_VKZWuLQ$app(byteBuf.limit());
        ByteBuffer asByteBuffer = buf.asByteBuffer();
        asByteBuffer.put(byteBuf);
        return buf;
    }

    @Override
    public String read(ByteBuffer buf) {
        int len = buf.getInt();
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer encoded = toUtf8(value);
        // The string is encoded before the prefix is written, so the prefix is the UTF-8 byte
        // count, not value.length(); "é" writes a prefix of 2 followed by two bytes.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
