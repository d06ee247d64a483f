/*
 * Converts a GeneratedShareInfo to and from a RustBuffer byte stream through the singleton
 * INSTANCE. The layout is three UnsignedShort values (share index, threshold and total shares)
 * followed by two strings (group public key and export data). allocationSize, read and write all
 * follow that order. No field names or tags are written, so matching positions between read and
 * write are the only thing that ties the bytes to the fields.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

public final class FfiConverterTypeGeneratedShareInfo implements FfiConverterRustBuffer<GeneratedShareInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeGeneratedShareInfo INSTANCE = new FfiConverterTypeGeneratedShareInfo();

    private FfiConverterTypeGeneratedShareInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(GeneratedShareInfo value) {
        // The sum of the five field sizes, in the order that write emits them.
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getShareIndex_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getThreshold_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTotalShares_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getExportData());
    }

    @Override
    public GeneratedShareInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public GeneratedShareInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public GeneratedShareInfo read(ByteBuffer buf) {
        // The three UnsignedShort reads are told apart only by position. Swapping threshold and total
        // shares in either read or write would decode without error but with the two values
        // exchanged.
        return new GeneratedShareInfo(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(GeneratedShareInfo value, ByteBuffer buf) {
        // Share index goes first, and read passes the first UnsignedShort it meets to the
        // constructor's first parameter.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getShareIndex_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getThreshold_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTotalShares_Mh2AYeg(), buf);
        // The two strings follow the counters in the same way: group pubkey comes before export
        // data, and each is read back by position.
        FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buf);
        FfiConverterString.INSTANCE.write(value.getExportData(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(GeneratedShareInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(GeneratedShareInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
