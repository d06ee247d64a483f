/*
 * Serializes SignRequest records field by field into a byte buffer, handing each field to its own
 * converter. read, write and allocationSize must list the nine fields in one order, because the
 * bytes carry no field tags. That order is id, session id, message type, type-verified flag,
 * message preview, sending peer, timestamp, optional metadata and fresh-auth flag. lift and lower
 * defer to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSignRequest implements FfiConverterRustBuffer<SignRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSignRequest INSTANCE = new FfiConverterTypeSignRequest();

    private FfiConverterTypeSignRequest() {}

    @Override
    public SignRequest lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public SignRequest liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    /**
     * Java evaluates constructor arguments left to right, so the reads happen in field order.
     * Moving one argument would shift the decoding of every later field. The trailing null fills
     * the constructor's last parameter and reads nothing from the buffer.
     */
    @Override
    public SignRequest read(ByteBuffer buf) {
        return new SignRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalTypeSignRequestMetadata.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    /**
     * Any change to this sequence needs the same change in read and allocationSize. Otherwise read
     * decodes the wrong bytes into each field; the three strings, for instance, would silently
     * trade values.
     */
    @Override
    public void write(SignRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getSessionId(), buf);
        FfiConverterString.INSTANCE.write(value.getMessageType(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getTypeVerified(), buf);
        FfiConverterString.INSTANCE.write(value.getMessagePreview(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getFromPeer_Mh2AYeg(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTimestamp_s_VKNKU(), buf);
        FfiConverterOptionalTypeSignRequestMetadata.INSTANCE.write(value.getMetadata(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getNeedsFreshAuth(), buf);
    }

    /**
     * Sums the size each field's converter reports, in the same order as write, so the total is
     * the byte count write produces for this request.
     */
    @Override
    public long allocationSize_I7RO_PI(SignRequest value) {
        long result = 0;
        result += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        result += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSessionId());
        result += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessageType());
        result += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTypeVerified());
        result += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessagePreview());
        result += FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getFromPeer_Mh2AYeg());
        result += FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTimestamp_s_VKNKU());
        result += FfiConverterOptionalTypeSignRequestMetadata.INSTANCE.allocationSize_I7RO_PI(value.getMetadata());
        result += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getNeedsFreshAuth());
        return result;
    }

    @Override
    public RustBuffer.ByValue lower(SignRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
