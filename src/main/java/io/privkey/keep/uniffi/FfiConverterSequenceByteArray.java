/*
 * Serializes a list of byte arrays as an element count followed by each array in list order,
 * passing every element to FfiConverterByteArray. allocationSize_I7RO_PI sums the per-array sizes
 * plus the 4-byte count, write walks the list after writeSizeAndIterate, and read rebuilds a list
 * of the same length from the leading count.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ULong;

public final class FfiConverterSequenceByteArray implements FfiConverterRustBuffer<List<byte[]>> {

    public static final FfiConverterSequenceByteArray INSTANCE = new FfiConverterSequenceByteArray();

    private FfiConverterSequenceByteArray() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(List<byte[]> value) {
        // Per-element sizes are collected and then summed, so an empty list gives 4, the count
        // alone.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI((byte[]) it.next())));
        }
        // 4 extra bytes hold the element count
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public List<byte[]> read(ByteBuffer byteBuffer) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and
        // zero gives an empty list without reading any arrays.
        int count = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(count);
        int i = 0;
        while (i < count) {
            i++;
            arrayList.add(FfiConverterByteArray.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(List<byte[]> value, ByteBuffer byteBuffer) {
        Iterator it = CommonUtils.writeSizeAndIterate(value, byteBuffer);
        while (it.hasNext()) {
            FfiConverterByteArray.INSTANCE.write((byte[]) it.next(), byteBuffer);
        }
    }
}
