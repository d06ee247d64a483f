/*
 * Converts lists of WalletDescriptorInfo to and from RustBuffer bytes, which are an int count
 * followed by the elements in order. Each element is sized, read and written through
 * FfiConverterTypeWalletDescriptorInfo. The lift and lower variants pass through to the
 * FfiConverterRustBuffer defaults. The shared INSTANCE holds no state.
 */
package io.privkey.keep.uniffi;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;

public final class FfiConverterSequenceTypeWalletDescriptorInfo implements FfiConverterRustBuffer<List<WalletDescriptorInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeWalletDescriptorInfo INSTANCE = new FfiConverterSequenceTypeWalletDescriptorInfo();

    private FfiConverterSequenceTypeWalletDescriptorInfo() {
    }

    @Override
    public List<WalletDescriptorInfo> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<WalletDescriptorInfo> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<WalletDescriptorInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<WalletDescriptorInfo> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public long allocationSize_I7RO_PI(List<WalletDescriptorInfo> value) {
        // The total is the sum of the element estimates plus the count prefix; one descriptor
        // estimated at 200 bytes gives 204. An empty list yields just the 4.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator<WalletDescriptorInfo> iterator = value.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Boxing.boxLong(FfiConverterTypeWalletDescriptorInfo.INSTANCE.allocationSize_I7RO_PI(iterator.next())));
        }
        // 4 bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public List<WalletDescriptorInfo> read(ByteBuffer buf) {
        // A count of zero returns an empty list, and a negative count throws
        // IllegalArgumentException from the ArrayList constructor. Every element read advances
        // buf, so the elements must sit back to back, exactly as write left them.
        int len = buf.getInt();
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            arrayList.add(FfiConverterTypeWalletDescriptorInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }

    @Override
    public void write(List<WalletDescriptorInfo> value, ByteBuffer buf) {
        // Elements are written in list order so that read returns them in the same order.
        Iterator<? extends WalletDescriptorInfo> iter = CommonUtils.writeSizeAndIterate(value, buf);
        while (iter.hasNext()) {
            FfiConverterTypeWalletDescriptorInfo.INSTANCE.write(iter.next(), buf);
        }
    }
}
