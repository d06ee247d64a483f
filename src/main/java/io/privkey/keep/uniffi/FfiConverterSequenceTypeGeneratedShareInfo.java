/*
 * Converts lists of GeneratedShareInfo to and from a RustBuffer, with each element handled by
 * FfiConverterTypeGeneratedShareInfo. Lowering first sums the sizes to allocate the buffer and
 * then writes. Lifting reads the count and the elements, then rejects leftover bytes.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

/**
 * Encodes a list of GeneratedShareInfo as a 4-byte count followed by each element, encoded by
 * FfiConverterTypeGeneratedShareInfo.
 */
public final class FfiConverterSequenceTypeGeneratedShareInfo implements FfiConverterRustBuffer<List<GeneratedShareInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeGeneratedShareInfo INSTANCE = new FfiConverterSequenceTypeGeneratedShareInfo();

    private FfiConverterSequenceTypeGeneratedShareInfo() {
    }

    @Override
    public List<GeneratedShareInfo> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<GeneratedShareInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    /**
     * Delegates to the interface default, which allocates from allocationSize_I7RO_PI, writes,
     * records the written length, and frees the buffer if writing throws.
     */
    @Override
    public RustBuffer.ByValue lower(List<GeneratedShareInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<GeneratedShareInfo> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * This override is what stops the two default size methods from calling each other forever.
     * Example: three shares of 20 bytes each need 4 + 60 = 64 bytes.
     */
    @Override
    public long allocationSize_I7RO_PI(List<GeneratedShareInfo> value) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<GeneratedShareInfo> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeGeneratedShareInfo.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<GeneratedShareInfo> read(ByteBuffer buf) {
        // The count is read first; with 0 the loop never runs and an empty list is returned.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeGeneratedShareInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<GeneratedShareInfo> value, ByteBuffer buf) {
        // The count written here must be the 4-byte int that read expects before the elements.
        Iterator<? extends GeneratedShareInfo> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeGeneratedShareInfo.INSTANCE.write(iter.next(), buf);
        }
    }
}
