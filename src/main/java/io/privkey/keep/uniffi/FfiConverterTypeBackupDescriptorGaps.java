/*
 * Converts a BackupDescriptorGaps record to and from the FFI byte layout. The record holds a
 * boolean, indexUnreadable, and a string list, unreadableGroups. allocationSize, write and read
 * all handle the boolean first and the list second, with nothing between them. The lift and lower
 * overrides forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBackupDescriptorGaps implements FfiConverterRustBuffer<BackupDescriptorGaps> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBackupDescriptorGaps INSTANCE = new FfiConverterTypeBackupDescriptorGaps();

    private FfiConverterTypeBackupDescriptorGaps() {
    }

    @Override
    public long allocationSize(final BackupDescriptorGaps value) {
        // The list's share depends on how many strings it holds and how long they are, so the size
        // is computed for each value.
        long sum = (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getIndexUnreadable())
            + FfiConverterSequenceString.INSTANCE.allocationSize(value.getUnreadableGroups()));
        return sum;
    }

    @Override
    public BackupDescriptorGaps lift(final RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public BackupDescriptorGaps liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public BackupDescriptorGaps read(final ByteBuffer buf) {
        // The boolean has to be consumed before the list. Reading the list first would start at
        // the flag's bytes and misread both fields.
        return new BackupDescriptorGaps(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override
    public void write(final BackupDescriptorGaps value,
            final ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getIndexUnreadable(), buf);
        // The list is written after the flag, matching read, and its size is the second term in
        // allocationSize.
        FfiConverterSequenceString.INSTANCE.write(value.getUnreadableGroups(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(final BackupDescriptorGaps value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final BackupDescriptorGaps value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
