/*
 * Converts DeviceRegistrationInfo records to and from a byte buffer for the Rust side, as seven
 * fields in a fixed order. The order is signer pubkey, wallet name, optional hmac, registration
 * time as an unsigned long, then optional device kind, fingerprint hex and firmware version. Read,
 * write and the size method must keep this same order. Required strings, optional strings and the
 * unsigned long each go through their own converter.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeviceRegistrationInfo implements FfiConverterRustBuffer<DeviceRegistrationInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDeviceRegistrationInfo INSTANCE = new FfiConverterTypeDeviceRegistrationInfo();

    private FfiConverterTypeDeviceRegistrationInfo() {
    }

    @Override
    public DeviceRegistrationInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public DeviceRegistrationInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public DeviceRegistrationInfo read(ByteBuffer buf) {
        // Reading follows left-to-right argument order and matches write field for field. The
        // eighth constructor argument is not on the wire, and it is always passed as null here.
        return new DeviceRegistrationInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(DeviceRegistrationInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getSignerPubkey(), buf);
        FfiConverterString.INSTANCE.write(value.getWalletName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getHmac(), buf);
        // The registration time goes through FfiConverterULong and sits between the two required
        // strings and the four optional fields.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getRegisteredAt_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDeviceKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFingerprintHex(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFirmwareVersion(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceRegistrationInfo value) {
        // Each optional string is sized by FfiConverterOptionalString, so a missing hmac or
        // firmware version still counts whatever that converter writes for an absent value.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSignerPubkey()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getWalletName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getHmac()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getRegisteredAt_s_VKNKU()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceKind()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprintHex()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFirmwareVersion());
    }

    @Override
    public RustBuffer.ByValue lower(DeviceRegistrationInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceRegistrationInfo deviceRegistrationInfo) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(deviceRegistrationInfo);
    }
}
