/*
 * Serializes a BackupInfo to and from a ByteBuffer as five fields in a fixed order: three unsigned
 * ints, a string and an unsigned long. allocationSize adds up each field's converter size, so a
 * caller can size the buffer before write fills it. read must consume the fields in the same order
 * that write emits them, or every later field is misaligned.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBackupInfo implements FfiConverterRustBuffer<BackupInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBackupInfo INSTANCE = new FfiConverterTypeBackupInfo();

    private FfiConverterTypeBackupInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(BackupInfo value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getKeyCount_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getShareCount_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDescriptorCount_pVg5ArA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFileSize_s_VKNKU());
    }

    @Override
    public void write(BackupInfo value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getKeyCount_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getShareCount_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDescriptorCount_pVg5ArA(), buf);
        FfiConverterString.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFileSize_s_VKNKU(), buf);
    }

    @Override
    public BackupInfo read(ByteBuffer buf) {
        // The trailing null is passed for a last constructor argument that no encoded field
        // supplies; only the five fields above come from buf.
        return new BackupInfo(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

}
