/*
 * Converts lists of ApproverAlert to and from a layout of a 4-byte count followed by the encoded
 * alerts. write emits the count and then each alert via FfiConverterTypeApproverAlert.INSTANCE,
 * and read takes the count and decodes that many alerts from the same buffer.
 * allocationSize_I7RO_PI sums the element converter's per-alert sizes plus 4 for the count. The
 * Object overloads cast and call the typed versions, and the RustBuffer-facing lift and lower
 * methods rely on the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeApproverAlert implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeApproverAlert INSTANCE = new FfiConverterSequenceTypeApproverAlert();

    private FfiConverterSequenceTypeApproverAlert() {}

    /**
     * Example: one alert of size 30 yields 30 + 4 = 34; no alerts yields 4.
     */
    public long allocationSize_I7RO_PI(List<ApproverAlert> list) {
        // Fails with a NullPointerException when the list is null.
        list.getClass();
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ApproverAlert alert : list) {
            sizes.add(Boxing.boxLong(FfiConverterTypeApproverAlert.INSTANCE.allocationSize_I7RO_PI(alert)));
        }
        // 4 bytes for the element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<ApproverAlert> liftFromRustBuffer(RustBuffer.ByValue value) {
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
    public List<ApproverAlert> read(ByteBuffer buffer) {
        buffer.getClass();
        // If fewer than 4 bytes remain, getInt throws a BufferUnderflowException; a negative count
        // makes new ArrayList throw.
        int count = buffer.getInt();
        ArrayList<ApproverAlert> list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // Alerts are decoded consecutively, each read leaving the position at the start of the
            // next alert.
            list.add(FfiConverterTypeApproverAlert.INSTANCE.read(buffer));
        }
        return list;
    }

    public void write(List<ApproverAlert> list, ByteBuffer buffer) {
        // writes the element count, then each element
        Iterator iterator = CommonUtils.writeSizeAndIterate(list, buffer);
        while (iterator.hasNext()) {
            ApproverAlert alert = (ApproverAlert) iterator.next();
            // Writing in iteration order matches the order read rebuilds.
            FfiConverterTypeApproverAlert.INSTANCE.write(alert, buffer);
        }
    }

    public RustBuffer.ByValue lower(List<ApproverAlert> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ApproverAlert> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public List<ApproverAlert> lift(RustBuffer.ByValue value) {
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
