/*
 * Serializes a Nip55Response as five fields in a byte buffer: the string from getResult, three
 * optional strings from getEvent, getError and getId, and the boolean from getRejected. read,
 * write and allocationSize_I7RO_PI must visit the fields in this same order, because the buffer
 * carries no field names. The lift and lower methods reuse FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNip55Response implements FfiConverterRustBuffer<Nip55Response> {
    public static final FfiConverterTypeNip55Response INSTANCE = new FfiConverterTypeNip55Response();

    private FfiConverterTypeNip55Response() {
    }

    @Override
    public Nip55Response lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55Response liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55Response read(ByteBuffer buf) {
        // The arguments are evaluated left to right, matching write's order, so each read takes
        // the next field from the buffer.
        return new Nip55Response(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55Response value) {
        // The total is the sum of the five fields' encoded sizes. The boolean is sized through
        // FfiConverterBoolean's allocationSize_I7RO_PI_2, not through allocationSize_I7RO_PI.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getResult()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getEvent()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getError()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRejected());
    }

    @Override
    public RustBuffer.ByValue lower(Nip55Response value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55Response value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55Response value, ByteBuffer buf) {
        // If a field moves here, read and allocationSize_I7RO_PI have to move with it.
        FfiConverterString.INSTANCE.write(value.getResult(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getEvent(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getError(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRejected(), buf);
    }
}
