/*
 * Encodes a BunkerLogEvent as app and action strings, a success boolean and an optional detail
 * string, and decodes it in the same sequence. allocationSize totals each field's encoded size, so
 * callers can size the buffer before write fills it.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerLogEvent implements FfiConverterRustBuffer<BunkerLogEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerLogEvent INSTANCE = new FfiConverterTypeBunkerLogEvent();

    private FfiConverterTypeBunkerLogEvent() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerLogEvent value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getApp()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAction()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSuccess()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDetail());
    }

    @Override
    public void write(BunkerLogEvent value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getApp(), buf);
        FfiConverterString.INSTANCE.write(value.getAction(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSuccess(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDetail(), buf);
    }

    @Override
    public BunkerLogEvent read(ByteBuffer buf) {
        // Both leading strings use the same converter, so only the argument order tells app from
        // action, and it must follow write's order.
        return new BunkerLogEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

}
