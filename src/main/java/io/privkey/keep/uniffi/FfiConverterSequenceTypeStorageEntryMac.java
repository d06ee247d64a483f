/*
 * Converts lists of StorageEntryMac to and from RustBuffer bytes laid out as an int count and then
 * the elements, each handled by FfiConverterTypeStorageEntryMac. The lift and lower overrides
 * delegate unchanged to the FfiConverterRustBuffer defaults. Only the stateless INSTANCE is used.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeStorageEntryMac implements FfiConverterRustBuffer<List<StorageEntryMac>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeStorageEntryMac INSTANCE = new FfiConverterSequenceTypeStorageEntryMac();

    private FfiConverterSequenceTypeStorageEntryMac() {
    }

    @Override
    public List<StorageEntryMac> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<StorageEntryMac> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<StorageEntryMac> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<StorageEntryMac> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<StorageEntryMac> value) {
        // Each element's estimate is collected and the values are summed; for example, sizes 16,
        // 16 and 24 give 56, and the prefix makes 60. An empty list gives 4.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<StorageEntryMac> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeStorageEntryMac.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // 4 bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<StorageEntryMac> read(ByteBuffer buf) {
        // A zero count yields an empty list and a negative count throws IllegalArgumentException.
        // Elements are consumed one after another, so each element's read must leave buf
        // positioned at the start of the next one.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeStorageEntryMac.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<StorageEntryMac> value, ByteBuffer buf) {
        // The writing order matches the order read consumes, element by element, after the count.
        Iterator<? extends StorageEntryMac> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeStorageEntryMac.INSTANCE.write(iter.next(), buf);
        }
    }
}
