/*
 * Converts lists of strings to and from a count-prefixed byte layout. read takes a 4-byte int
 * count from a ByteBuffer and then that many strings, and write emits the count and then each
 * string in list order. allocationSize_I7RO_PI reports 4 bytes plus each string's size as given by
 * FfiConverterString.INSTANCE, which does all per-element work. The Object overloads cast and
 * forward to the typed ones, while lift, lower and their RustBuffer variants defer to the
 * FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Sole instance, since the constructor is private; the class keeps no per-call state.
     */
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {}

    /**
     * Example: two strings whose element sizes are 7 and 9 give 7 + 9 + 4 = 20, and an empty list
     * gives 4.
     */
    public long allocationSize_I7RO_PI(List<String> list) {
        // Fails with a NullPointerException on a null list before any element is sized.
        list.getClass();
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String s : list) {
            sizes.add(Boxing.boxLong(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(s)));
        }
        // 4 bytes for the element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        return lower((List) o);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer((List) o);
    }

    @Override
    public List<String> read(ByteBuffer buffer) {
        buffer.getClass();
        // A count of zero yields an empty list, and a negative count makes the ArrayList
        // constructor throw; fewer than 4 remaining bytes raise a BufferUnderflowException.
        int count = buffer.getInt();
        ArrayList<String> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Each element read advances the buffer position, so strings come back in the order
            // write emitted them.
            list.add(FfiConverterString.INSTANCE.read(buffer));
        }
        return list;
    }

    public void write(List<String> list, ByteBuffer buffer) {
        // writes the element count, then each element
        Iterator iterator = CommonUtils.writeSizeAndIterate(list, buffer);
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            FfiConverterString.INSTANCE.write(s, buffer);
        }
    }

    public RustBuffer.ByValue lower(List<String> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        write((List) o, buffer);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize_I7RO_PI((List) o);
    }
}
