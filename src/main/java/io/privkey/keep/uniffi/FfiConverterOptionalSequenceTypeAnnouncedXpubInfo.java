/*
 * Encodes a nullable List of AnnouncedXpubInfo as a presence tag byte. The tag is 0 for null, or 1
 * followed by the list encoding from FfiConverterSequenceTypeAnnouncedXpubInfo. Because the raw
 * FfiConverterRustBuffer is implemented, each interface method takes Object, casts it, and
 * delegates to a typed List overload that holds the logic. An empty list is encoded as present, so
 * it stays distinct from null.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Implementing the raw interface is why each method below comes in both an Object-typed and a
 * List-typed form.
 */
public final class FfiConverterOptionalSequenceTypeAnnouncedXpubInfo implements FfiConverterRustBuffer {
    public static final int $stable = 0;

    public static final FfiConverterOptionalSequenceTypeAnnouncedXpubInfo INSTANCE = new FfiConverterOptionalSequenceTypeAnnouncedXpubInfo();

    private FfiConverterOptionalSequenceTypeAnnouncedXpubInfo() {
    }

    public long allocationSize_I7RO_PI(List<AnnouncedXpubInfo> value) {
        if (value == null) {
            return 1L;
        }
        // One tag byte plus whatever the sequence converter reports for the whole list.
        return 1 + FfiConverterSequenceTypeAnnouncedXpubInfo.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // A raw cast from the interface signature. A non-List argument fails here with
        // ClassCastException.
        return allocationSize_I7RO_PI((List) value);
    }

    @Override
    public List<AnnouncedXpubInfo> read(ByteBuffer byteBuffer) {
        // Any nonzero tag means a list encoding follows. A zero tag returns null without reading
        // further.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterSequenceTypeAnnouncedXpubInfo.INSTANCE.read(byteBuffer);
    }

    public void write(List<AnnouncedXpubInfo> list, ByteBuffer byteBuffer) {
        if (list == null) {
            // Null writes only the zero tag, with no list payload.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag is written before the list body, in the order read expects.
        byteBuffer.put((byte) 1);
        FfiConverterSequenceTypeAnnouncedXpubInfo.INSTANCE.write(list, byteBuffer);
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        // The Object overload only casts and delegates to the typed write.
        write((List) value, byteBuffer);
    }

    public RustBuffer.ByValue lower(List<AnnouncedXpubInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<AnnouncedXpubInfo> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List) value);
    }

    @Override
    public List<AnnouncedXpubInfo> lift(RustBuffer.ByValue byValue) {
        // The cast is needed because the raw superinterface default returns Object.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public Object lift(Object value) {
        // Only a RustBuffer.ByValue is accepted, and any other object fails the cast.
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<AnnouncedXpubInfo> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        // The cast is needed for the same raw-type reason as in lift.
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
