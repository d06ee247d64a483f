/*
 * Converts lists of UnsignedShort to and from RustBuffer bytes, as an int count followed by each
 * value. On the way out each element is unwrapped through its value field and handed to
 * FfiConverterUShort. On the way in each value read is rewrapped with UnsignedShort.fromShort. The
 * lift and lower methods forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.UnsignedShort;

public final class FfiConverterSequenceUShort implements FfiConverterRustBuffer<List<UnsignedShort>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceUShort INSTANCE = new FfiConverterSequenceUShort();

    private FfiConverterSequenceUShort() {
    }

    @Override
    public List<UnsignedShort> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<UnsignedShort> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<UnsignedShort> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<UnsignedShort> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<UnsignedShort> value) {
        // The per-element size comes from FfiConverterUShort applied to the unwrapped short. The
        // results are summed and the count prefix is added.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<UnsignedShort> iterator = value.iterator();
        while (iterator.hasNext()) {
            // Elements are unwrapped through .value, so a null element throws NullPointerException
            // here.
            arrayList.add(Boxing.boxLong(FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(iterator.next().value)));
        }
        // 4 bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<UnsignedShort> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each value read is wrapped back into an UnsignedShort, so the returned list holds
            // wrappers, not raw shorts.
            arrayList.add(UnsignedShort.fromShort(FfiConverterUShort.INSTANCE.read_BwKQO78(buf)));
        }
        return arrayList;
    }

    @Override
    public void write(List<UnsignedShort> value, ByteBuffer buf) {
        Iterator<UnsignedShort> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            // As in allocationSize, a null element throws NullPointerException, but only after the
            // earlier elements have already been written to buf.
            FfiConverterUShort.INSTANCE.write_vckuEUM(iter.next().value, buf);
        }
    }
}
