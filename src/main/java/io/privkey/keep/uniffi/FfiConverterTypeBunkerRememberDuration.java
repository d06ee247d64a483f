/*
 * Stores a BunkerRememberDuration as a fixed 4-byte int that holds its ordinal plus one, and maps
 * it back by indexing the enum's values.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeBunkerRememberDuration implements FfiConverterRustBuffer<BunkerRememberDuration> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerRememberDuration INSTANCE = new FfiConverterTypeBunkerRememberDuration();

    private FfiConverterTypeBunkerRememberDuration() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerRememberDuration value) {
        return 4L;
    }

    @Override
    public void write(BunkerRememberDuration value, ByteBuffer buf) {
        // The value is 1-based, so the first constant is written as 1 and the second as 2.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public BunkerRememberDuration read(ByteBuffer buf) {
        try {
            // For example, a stored 2 indexes values()[1], the second constant. A 0 or a number
            // past the constant count throws and is reported below; the null return is reached
            // only if the reporter returns.
            return BunkerRememberDuration.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

}
