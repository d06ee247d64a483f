/*
 * Serializes BunkerHttpAuthDetails as two optional strings, URL and then method, each handled by
 * FfiConverterOptionalString. allocationSize is their sum, and read rebuilds the object by reading
 * them back in the same order.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerHttpAuthDetails implements FfiConverterRustBuffer<BunkerHttpAuthDetails> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerHttpAuthDetails INSTANCE = new FfiConverterTypeBunkerHttpAuthDetails();

    private FfiConverterTypeBunkerHttpAuthDetails() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerHttpAuthDetails value) {
        return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUrl()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMethod());
    }

    @Override
    public void write(BunkerHttpAuthDetails value, ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMethod(), buf);
    }

    @Override
    public BunkerHttpAuthDetails read(ByteBuffer buf) {
        // Both reads have the same type, so swapping them would still compile but would exchange
        // URL and method. The argument order must match write.
        return new BunkerHttpAuthDetails(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

}
