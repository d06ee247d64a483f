/*
 * Moves lists of RecoveryTierConfig to and from bytes in a count-then-elements layout, with
 * FfiConverterTypeRecoveryTierConfig.INSTANCE handling each element. allocationSize_I7RO_PI, write
 * and read all visit elements in list order, so a list that is written and then read comes back in
 * the same order. Lift and lower pass through to the FfiConverterRustBuffer defaults with casts.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeRecoveryTierConfig implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The singleton holds no state, so one instance can serve all callers.
     */
    public static final FfiConverterSequenceTypeRecoveryTierConfig INSTANCE = new FfiConverterSequenceTypeRecoveryTierConfig();

    private FfiConverterSequenceTypeRecoveryTierConfig() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // The cast checks only that value is a List. Element types are not checked until each
        // element reaches the element converter.
        return allocationSize_I7RO_PI((List<RecoveryTierConfig>) value);
    }

    public long allocationSize_I7RO_PI(List<RecoveryTierConfig> list) {
        ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RecoveryTierConfig> it = list.iterator();
        while (it.hasNext()) {
            // Example: elements sized 6, 6 and 12 give 24, plus 4 for the count, so 28.
            sizes.add(Boxing.boxLong(FfiConverterTypeRecoveryTierConfig.INSTANCE.allocationSize_I7RO_PI(it.next())));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(sizes) + 4;
    }

    @Override
    public Object lift(Object value) {
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<RecoveryTierConfig> lift(RustBuffer.ByValue byValue) {
        // The inherited result is cast to a raw List, so its elements are not type-checked here.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<RecoveryTierConfig> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List<RecoveryTierConfig>) value);
    }

    public RustBuffer.ByValue lower(List<RecoveryTierConfig> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List<RecoveryTierConfig>) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<RecoveryTierConfig> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<RecoveryTierConfig> read(ByteBuffer byteBuffer) {
        // The count is read first and the loop trusts it. A negative value throws
        // IllegalArgumentException in new ArrayList, and zero returns an empty list.
        int count = byteBuffer.getInt();
        ArrayList list = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            // Elements are read one after another from the buffer's current position.
            list.add(FfiConverterTypeRecoveryTierConfig.INSTANCE.read(byteBuffer));
        }
        return list;
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        write((List<RecoveryTierConfig>) value, byteBuffer);
    }

    public void write(List<RecoveryTierConfig> list, ByteBuffer byteBuffer) {
        // The count written here pairs with the getInt in read; if they disagree, every element
        // after it is read from a wrong offset.
        Iterator<RecoveryTierConfig> iterator = CommonUtils.writeSizeAndIterate(list, byteBuffer);
        while (iterator.hasNext()) {
            FfiConverterTypeRecoveryTierConfig.INSTANCE.write(iterator.next(), byteBuffer);
        }
    }
}
