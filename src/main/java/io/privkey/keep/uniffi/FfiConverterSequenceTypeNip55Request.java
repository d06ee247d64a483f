/*
 * Singleton converter that carries a List<Nip55Request> across the native boundary in a
 * RustBuffer. lift, liftFromRustBuffer, lower and lowerIntoRustBuffer fall through to the
 * FfiConverterRustBuffer defaults. read, write and allocationSize frame the list and hand each
 * request to FfiConverterTypeNip55Request. allocationSize has to match write byte for byte.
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
 * Encodes a list of Nip55Request as a 4-byte count followed by each element, encoded by
 * FfiConverterTypeNip55Request.
 */
public final class FfiConverterSequenceTypeNip55Request implements FfiConverterRustBuffer<List<Nip55Request>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeNip55Request INSTANCE = new FfiConverterSequenceTypeNip55Request();

    private FfiConverterSequenceTypeNip55Request() {
    }

    @Override
    public List<Nip55Request> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<Nip55Request> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Nip55Request> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Nip55Request> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<Nip55Request> value) {
        // Sizes of the individual requests are boxed into a list presized to the input, then added
        // with sumOfLong.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<Nip55Request> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeNip55Request.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // The 4 covers the count; for requests of 50 and 70 bytes the total is 124, and an empty
        // list needs 4.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<Nip55Request> read(ByteBuffer buf) {
        // A negative count read here makes the ArrayList constructor throw
        // IllegalArgumentException.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each call moves buf past one request, so the list keeps the written order.
            arrayList.add(FfiConverterTypeNip55Request.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<Nip55Request> value, ByteBuffer buf) {
        // Requests are written in iterator order, matching how read rebuilds them.
        Iterator<? extends Nip55Request> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeNip55Request.INSTANCE.write(iter.next(), buf);
        }
    }
}
