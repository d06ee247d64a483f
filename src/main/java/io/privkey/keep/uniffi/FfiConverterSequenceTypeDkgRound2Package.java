/*
 * Converts a list of DkgRound2Package values to and from a length-prefixed buffer form: a 4-byte
 * element count, then each element in list order as encoded by FfiConverterTypeDkgRound2Package.
 * The size, read and write methods all delegate per-element work to that converter's single shared
 * instance. The lift and lower methods delegate to the interface's default implementations.
 */
package io.privkey.keep.uniffi;

public final class FfiConverterSequenceTypeDkgRound2Package
        implements FfiConverterRustBuffer<java.util.List<DkgRound2Package>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeDkgRound2Package INSTANCE =
            new FfiConverterSequenceTypeDkgRound2Package();

    private FfiConverterSequenceTypeDkgRound2Package() {
    }

    @Override
    public long allocationSize_I7RO_PI(java.util.List<DkgRound2Package> value) {
        // Reserves room for the int count that write puts first. For example, two packages whose
        // element sizes are 20 and 30 give 4 + 50 = 54 bytes.
        long sizeForLength = 4L;
        return sizeForLength + value.stream()
                .mapToLong(FfiConverterTypeDkgRound2Package.INSTANCE::allocationSize_I7RO_PI).sum();
    }

    @Override
    public RustBuffer.ByValue lower(java.util.List<DkgRound2Package> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(java.util.List<DkgRound2Package> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public java.util.List<DkgRound2Package> lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public java.util.List<DkgRound2Package> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public java.util.List<DkgRound2Package> read(java.nio.ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any element is read.
        int len = buf.getInt();
        java.util.List<DkgRound2Package> list = new java.util.ArrayList<>(len);
        // Each element read advances the buffer position, so elements come back in the order write
        // emitted them.
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeDkgRound2Package.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(java.util.List<DkgRound2Package> value, java.nio.ByteBuffer buf) {
        // The count must precede the elements because read uses it to know how many to decode.
        buf.putInt(value.size());
        for (DkgRound2Package item : value) {
            FfiConverterTypeDkgRound2Package.INSTANCE.write(item, buf);
        }
    }
}
