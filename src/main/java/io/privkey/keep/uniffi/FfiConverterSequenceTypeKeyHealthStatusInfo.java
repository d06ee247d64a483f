/*
 * Singleton converter that carries a List<KeyHealthStatusInfo> across the native boundary inside a
 * RustBuffer. The lift, liftFromRustBuffer, lower and lowerIntoRustBuffer calls go straight to the
 * FfiConverterRustBuffer defaults. The list framing lives in read, write and allocationSize, and
 * each of them hands single elements to FfiConverterTypeKeyHealthStatusInfo. allocationSize has to
 * predict exactly the bytes write emits, and read must take elements back in the order write put
 * them.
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
 * Encodes a list of KeyHealthStatusInfo as a 4-byte count followed by each element, encoded by
 * FfiConverterTypeKeyHealthStatusInfo.
 */
public final class FfiConverterSequenceTypeKeyHealthStatusInfo implements FfiConverterRustBuffer<List<KeyHealthStatusInfo>> {
    public static final int $stable = 0;
    /**
     * Sole instance; the private constructor below stops any other from being created.
     */
    public static final FfiConverterSequenceTypeKeyHealthStatusInfo INSTANCE = new FfiConverterSequenceTypeKeyHealthStatusInfo();

    private FfiConverterSequenceTypeKeyHealthStatusInfo() {
    }

    @Override
    public List<KeyHealthStatusInfo> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<KeyHealthStatusInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<KeyHealthStatusInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<KeyHealthStatusInfo> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<KeyHealthStatusInfo> value) {
        // Each element's size is boxed into a list presized to the input length, then summed; e.g.
        // elements of 20, 30 and 12 bytes give 62.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<KeyHealthStatusInfo> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeKeyHealthStatusInfo.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // The added 4 covers the int count, so an empty list needs exactly 4 bytes and the example
        // above needs 66.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<KeyHealthStatusInfo> read(ByteBuffer buf) {
        // The count is a signed int; a negative value makes the ArrayList constructor throw
        // IllegalArgumentException before any element is read.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeKeyHealthStatusInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<KeyHealthStatusInfo> value, ByteBuffer buf) {
        // Elements are written in iterator order, the same order read rebuilds them.
        Iterator<? extends KeyHealthStatusInfo> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeKeyHealthStatusInfo.INSTANCE.write(iter.next(), buf);
        }
    }
}
