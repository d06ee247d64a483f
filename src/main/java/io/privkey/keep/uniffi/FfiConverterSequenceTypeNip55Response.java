/*
 * Singleton converter that passes a List<Nip55Response> through a RustBuffer. The buffer-level
 * lift and lower methods simply use the FfiConverterRustBuffer defaults. read, write and
 * allocationSize manage the list framing and delegate each response to
 * FfiConverterTypeNip55Response. Any change to write must be mirrored in read and allocationSize.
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
 * Encodes a list of Nip55Response as a 4-byte count followed by each element, encoded by
 * FfiConverterTypeNip55Response.
 */
public final class FfiConverterSequenceTypeNip55Response implements FfiConverterRustBuffer<List<Nip55Response>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeNip55Response INSTANCE = new FfiConverterSequenceTypeNip55Response();

    private FfiConverterSequenceTypeNip55Response() {
    }

    @Override
    public List<Nip55Response> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<Nip55Response> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Nip55Response> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Nip55Response> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<Nip55Response> value) {
        // Each response's size is boxed into a list sized to the input, then summed.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<Nip55Response> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeNip55Response.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // The extra 4 bytes are the count, so one 25-byte response needs 29 bytes and an empty
        // list needs 4.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<Nip55Response> read(ByteBuffer buf) {
        // The count is a signed int; a negative value makes new ArrayList throw
        // IllegalArgumentException.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each read advances buf by one response, keeping the written order.
            arrayList.add(FfiConverterTypeNip55Response.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<Nip55Response> value, ByteBuffer buf) {
        // Responses are written in iterator order, the order read restores them.
        Iterator<? extends Nip55Response> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeNip55Response.INSTANCE.write(iter.next(), buf);
        }
    }
}
