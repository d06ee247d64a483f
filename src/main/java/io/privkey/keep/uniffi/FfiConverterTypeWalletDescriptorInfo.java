/*
 * Encodes and decodes a wallet descriptor record as a flat byte sequence by chaining the per-field
 * converters: four strings, an unsigned 64-bit value, a sequence of device registrations, an
 * optional string, an unsigned 32-bit value and two more optional strings. The size, read and
 * write methods walk the fields in one fixed order. A field added, removed or moved must be
 * changed in all three at once, or reads will misalign every later field. The shared singleton
 * holds no state.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeWalletDescriptorInfo implements FfiConverterRustBuffer<WalletDescriptorInfo> {
    public static final int $stable = 0;

    /**
     * A private constructor keeps the singleton pattern in place.
     */
    private FfiConverterTypeWalletDescriptorInfo() {
    }

    /**
     * A singleton instance of the converter keeps the instance count at one, effectively making this a static class.
     */
    public static final FfiConverterTypeWalletDescriptorInfo INSTANCE = new FfiConverterTypeWalletDescriptorInfo();
    @Override
    public long allocationSize_I7RO_PI(WalletDescriptorInfo value) {
        // The size is the sum of each field's encoded size. The unsigned fields add fixed amounts,
        // 8 bytes for the 64-bit one and 4 for the 32-bit one, while the string, optional and
        // sequence parts depend on their content.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getExternalDescriptor()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getInternalDescriptor()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNetwork()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU()) +
            FfiConverterSequenceTypeDeviceRegistrationInfo.INSTANCE.allocationSize_I7RO_PI(value.getDeviceRegistrations()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPolicyHashHex()) +
            FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getVersion_pVg5ArA()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPreviousDescriptorHashHex()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPolicyJson());
    }

    @Override
    public WalletDescriptorInfo read(ByteBuffer buffer) {
        // Java evaluates arguments left to right, so each read takes the next field from the
        // buffer's position in the same order write emitted them. The trailing null fills the
        // constructor's last parameter and is not read from the buffer.
        return new WalletDescriptorInfo(
            FfiConverterString.INSTANCE.read(buffer),
            FfiConverterString.INSTANCE.read(buffer),
            FfiConverterString.INSTANCE.read(buffer),
            FfiConverterString.INSTANCE.read(buffer),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
            FfiConverterSequenceTypeDeviceRegistrationInfo.INSTANCE.read(buffer),
            FfiConverterOptionalString.INSTANCE.read(buffer),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buffer),
            FfiConverterOptionalString.INSTANCE.read(buffer),
            FfiConverterOptionalString.INSTANCE.read(buffer),
            null
        );
    }

    @Override
    public void write(WalletDescriptorInfo value, ByteBuffer buffer) {
        FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buffer);
        FfiConverterString.INSTANCE.write(value.getExternalDescriptor(), buffer);
        FfiConverterString.INSTANCE.write(value.getInternalDescriptor(), buffer);
        FfiConverterString.INSTANCE.write(value.getNetwork(), buffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buffer);
        FfiConverterSequenceTypeDeviceRegistrationInfo.INSTANCE.write(value.getDeviceRegistrations(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getPolicyHashHex(), buffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getVersion_pVg5ArA(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getPreviousDescriptorHashHex(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getPolicyJson(), buffer);
    }
}
