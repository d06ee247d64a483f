/*
 * Converts lists of StoredShareInfo to and from RustBuffer bytes as an int element count and then
 * each element, delegating every element to FfiConverterTypeStoredShareInfo. The lift and lower
 * variants forward to the FfiConverterRustBuffer defaults without change. The single INSTANCE
 * carries no state.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeStoredShareInfo implements FfiConverterRustBuffer<List<StoredShareInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeStoredShareInfo INSTANCE = new FfiConverterSequenceTypeStoredShareInfo();

    private FfiConverterSequenceTypeStoredShareInfo() {
    }

    @Override
    public List<StoredShareInfo> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<StoredShareInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<StoredShareInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<StoredShareInfo> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<StoredShareInfo> value) {
        // The element estimates are summed and the count prefix is added; with two entries of 30
        // and 50 bytes, the result is 80 + 4 = 84.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<StoredShareInfo> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeStoredShareInfo.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // 4 bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<StoredShareInfo> read(ByteBuffer buf) {
        // The count decides how many elements are read. Zero gives an empty list, a negative count
        // throws IllegalArgumentException, and too few bytes throws BufferUnderflowException
        // partway through, after some elements have already been consumed from buf.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeStoredShareInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<StoredShareInfo> value, ByteBuffer buf) {
        // Elements are written in iteration order, which is the order read restores.
        Iterator<? extends StoredShareInfo> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeStoredShareInfo.INSTANCE.write(iter.next(), buf);
        }
    }
}
