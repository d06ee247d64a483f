/*
 * Converts lists of AnnouncedXpubInfo to and from a layout of a 4-byte element count followed by
 * the encoded elements. read takes the count from a ByteBuffer and decodes that many entries in
 * turn, and write emits the count and then each entry in iteration order. allocationSize_I7RO_PI
 * sums each entry's size as reported by FfiConverterTypeAnnouncedXpubInfo.INSTANCE and adds 4 for
 * the count. The Object overloads cast and forward to the typed methods, and lift and lower defer
 * to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeAnnouncedXpubInfo implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Shared singleton; the private constructor prevents other instances.
     */
    public static final FfiConverterSequenceTypeAnnouncedXpubInfo INSTANCE = new FfiConverterSequenceTypeAnnouncedXpubInfo();

    private FfiConverterSequenceTypeAnnouncedXpubInfo() {}

    /**
     * Example: three entries of sizes 40, 40 and 52 give 132 + 4 = 136 bytes.
     */
    public long allocationSize_I7RO_PI(List<AnnouncedXpubInfo> list) {
        // A null list fails here with a NullPointerException.
        list.getClass();
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AnnouncedXpubInfo info : list) {
            sizes.add(Boxing.boxLong(FfiConverterTypeAnnouncedXpubInfo.INSTANCE.allocationSize_I7RO_PI(info)));
        }
        // 4 bytes for the element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<AnnouncedXpubInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        return lower((List) o);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer((List) o);
    }

    @Override
    public List<AnnouncedXpubInfo> read(ByteBuffer buffer) {
        buffer.getClass();
        // The signed count decides how many entries are decoded; a negative value makes new
        // ArrayList throw an IllegalArgumentException, and zero returns an empty list.
        int count = buffer.getInt();
        ArrayList<AnnouncedXpubInfo> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Entries are decoded back to back, each call consuming its own bytes, so a short or
            // malformed element shifts every later read.
            list.add(FfiConverterTypeAnnouncedXpubInfo.INSTANCE.read(buffer));
        }
        return list;
    }

    public void write(List<AnnouncedXpubInfo> list, ByteBuffer buffer) {
        // writes the element count, then each element
        Iterator iterator = CommonUtils.writeSizeAndIterate(list, buffer);
        while (iterator.hasNext()) {
            AnnouncedXpubInfo info = (AnnouncedXpubInfo) iterator.next();
            FfiConverterTypeAnnouncedXpubInfo.INSTANCE.write(info, buffer);
        }
    }

    public RustBuffer.ByValue lower(List<AnnouncedXpubInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<AnnouncedXpubInfo> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<AnnouncedXpubInfo> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        write((List) o, buffer);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize_I7RO_PI((List) o);
    }
}
