/*
 * Converts lists of DkgParticipant to and from a RustBuffer. Lower sizes the buffer with
 * allocationSize_I7RO_PI and then writes; lift reads and then requires that no bytes remain. Each
 * element is handled by FfiConverterTypeDkgParticipant.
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
 * Encodes a list of DkgParticipant as a 4-byte count followed by each element, encoded by
 * FfiConverterTypeDkgParticipant.
 */
public final class FfiConverterSequenceTypeDkgParticipant implements FfiConverterRustBuffer<List<DkgParticipant>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeDkgParticipant INSTANCE = new FfiConverterSequenceTypeDkgParticipant();

    private FfiConverterSequenceTypeDkgParticipant() {
    }

    /**
     * Delegates to the interface default, which calls liftFromRustBuffer and frees the buffer
     * whether or not reading succeeds.
     */
    @Override
    public List<DkgParticipant> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<DkgParticipant> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<DkgParticipant> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<DkgParticipant> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    /**
     * Overriding this name ends the mutual recursion of the two default size methods. The size is
     * 4 for the count plus each element's size: elements of 10 and 14 bytes give 28.
     */
    @Override
    public long allocationSize_I7RO_PI(List<DkgParticipant> value) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<DkgParticipant> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeDkgParticipant.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<DkgParticipant> read(ByteBuffer buf) {
        // A count of 0 yields an empty list; a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeDkgParticipant.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<DkgParticipant> value, ByteBuffer buf) {
        // Must write the same 4-byte count that read takes with getInt, or read would misparse
        // what follows.
        Iterator<? extends DkgParticipant> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeDkgParticipant.INSTANCE.write(iter.next(), buf);
        }
    }
}
