/*
 * Converts lists of SigningRiskFactor to and from the RustBuffer byte layout, which is an int
 * count followed by the elements in order. Each element is sized, read and written by
 * FfiConverterTypeSigningRiskFactor, once per element. lift, lower and their RustBuffer variants
 * pass straight through to the FfiConverterRustBuffer defaults. INSTANCE is shared and holds no
 * state.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeSigningRiskFactor implements FfiConverterRustBuffer<List<? extends SigningRiskFactor>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeSigningRiskFactor INSTANCE = new FfiConverterSequenceTypeSigningRiskFactor();

    private FfiConverterSequenceTypeSigningRiskFactor() {
    }

    @Override
    public List<SigningRiskFactor> lift(RustBuffer.ByValue value) {
        // The raw List cast narrows the interface's List<? extends SigningRiskFactor> to
        // List<SigningRiskFactor>; it is unchecked, so the elements are not checked again here.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<SigningRiskFactor> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends SigningRiskFactor> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends SigningRiskFactor> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends SigningRiskFactor> value) {
        // The total is the sum of each element's own estimate: two elements sized 12 and 20 give
        // 32, plus the count prefix, 36. The initial capacity is the list size, because value is
        // always a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<? extends SigningRiskFactor> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeSigningRiskFactor.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // 4 bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<SigningRiskFactor> read(ByteBuffer buf) {
        // A count of zero yields an empty list, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException. A buffer too short for the count or for any
        // element throws BufferUnderflowException.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeSigningRiskFactor.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<? extends SigningRiskFactor> value, ByteBuffer buf) {
        // Elements are written in iteration order, the same order in which read rebuilds them.
        Iterator<? extends SigningRiskFactor> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeSigningRiskFactor.INSTANCE.write(iter.next(), buf);
        }
    }
}
