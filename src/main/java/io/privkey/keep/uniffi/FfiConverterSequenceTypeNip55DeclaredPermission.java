/*
 * Singleton converter that moves a List<Nip55DeclaredPermission> through a RustBuffer.
 * Buffer-level lifting and lowering are left to the FfiConverterRustBuffer defaults. read, write
 * and allocationSize handle the list framing here and delegate every element to
 * FfiConverterTypeNip55DeclaredPermission. The size that allocationSize reports must equal what
 * write emits, and read must consume elements in write's order.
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
 * Encodes a list of Nip55DeclaredPermission as a 4-byte count followed by each element, encoded by
 * FfiConverterTypeNip55DeclaredPermission.
 */
public final class FfiConverterSequenceTypeNip55DeclaredPermission implements FfiConverterRustBuffer<List<Nip55DeclaredPermission>> {
    public static final int $stable = 0;
    /**
     * Only instance; the private constructor keeps others from being made.
     */
    public static final FfiConverterSequenceTypeNip55DeclaredPermission INSTANCE = new FfiConverterSequenceTypeNip55DeclaredPermission();

    private FfiConverterSequenceTypeNip55DeclaredPermission() {
    }

    @Override
    public List<Nip55DeclaredPermission> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<Nip55DeclaredPermission> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Nip55DeclaredPermission> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Nip55DeclaredPermission> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<Nip55DeclaredPermission> value) {
        // Per-element sizes are collected as boxed longs in a list presized to the input length,
        // then summed.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<Nip55DeclaredPermission> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeNip55DeclaredPermission.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // The trailing 4 is the count prefix; e.g. three permissions of 10 bytes each give 30 + 4
        // = 34, and an empty list gives 4.
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<Nip55DeclaredPermission> read(ByteBuffer buf) {
        // The count is a signed int; a negative value makes new ArrayList throw
        // IllegalArgumentException.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        // Every call advances buf by one permission, so the elements come back in written order.
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeNip55DeclaredPermission.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<Nip55DeclaredPermission> value, ByteBuffer buf) {
        // Elements follow in the list's iterator order.
        Iterator<? extends Nip55DeclaredPermission> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeNip55DeclaredPermission.INSTANCE.write(iter.next(), buf);
        }
    }
}
