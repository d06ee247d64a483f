/*
 * Encodes an optional SpendSummary as a presence byte plus, when present, the bytes of
 * FfiConverterTypeSpendSummary. read undoes write in the same order, and allocationSize_I7RO_PI
 * counts the same bytes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSpendSummary implements FfiConverterRustBuffer<SpendSummary> {

    public static final FfiConverterOptionalTypeSpendSummary INSTANCE = new FfiConverterOptionalTypeSpendSummary();

    private FfiConverterOptionalTypeSpendSummary() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(SpendSummary value) {
        if (value == null) {
            // A null value still takes up one byte, the 0 flag.
            return 1L;
        }
        return FfiConverterTypeSpendSummary.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public SpendSummary read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSpendSummary.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(SpendSummary value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            // Writing 1 before the inner bytes lets read tell a value from null without looking
            // past the flag.
            byteBuffer.put((byte) 1);
            FfiConverterTypeSpendSummary.INSTANCE.write(value, byteBuffer);
        }
    }
}
