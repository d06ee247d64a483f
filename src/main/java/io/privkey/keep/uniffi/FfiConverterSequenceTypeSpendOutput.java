/*
 * Converts lists of SpendOutput to and from RustBuffer bytes as an int count followed by each
 * element, delegating every element to FfiConverterTypeSpendOutput. The lift and lower methods
 * only forward to the FfiConverterRustBuffer defaults. The shared INSTANCE keeps no state between
 * calls.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeSpendOutput implements FfiConverterRustBuffer<List<SpendOutput>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeSpendOutput INSTANCE = new FfiConverterSequenceTypeSpendOutput();

    private FfiConverterSequenceTypeSpendOutput() {
    }

    @Override
    public List<SpendOutput> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<SpendOutput> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<SpendOutput> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<SpendOutput> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<SpendOutput> value) {
        // The per-element estimates are summed and the count prefix is added: three outputs of 40
        // bytes each give 120 + 4 = 124. The list's size is used as the initial capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<SpendOutput> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeSpendOutput.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // 4 bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<SpendOutput> read(ByteBuffer buf) {
        // The count read here fixes how many elements are decoded. Zero gives an empty list, and a
        // negative value throws IllegalArgumentException from new ArrayList. Running out of bytes
        // throws BufferUnderflowException.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeSpendOutput.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<SpendOutput> value, ByteBuffer buf) {
        // Elements go out in list order, so read returns them in the same order.
        Iterator<? extends SpendOutput> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeSpendOutput.INSTANCE.write(iter.next(), buf);
        }
    }
}
