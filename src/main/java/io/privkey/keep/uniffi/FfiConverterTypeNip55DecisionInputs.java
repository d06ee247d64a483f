/*
 * Converts the decision-input record to and from a byte buffer as 21 fields in one fixed sequence,
 * handing each field to the converter singleton for its type. The layout carries no tags or field
 * names, so the sequence itself is the format. read, write and allocationSize_I7RO_PI all walk
 * that same sequence, so adding, removing or reordering a field means changing all three together.
 * allocationSize_I7RO_PI returns the sum of the sizes reported by each field converter for the
 * value that write would emit.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * FFI converter for [Nip55DecisionInputs]. Reads and writes the record field by field
 * in a [RustBuffer].
 */
public final class FfiConverterTypeNip55DecisionInputs implements FfiConverterRustBuffer<Nip55DecisionInputs> {
    /**
     * Shared stateless instance, and the private constructor below keeps it the only one.
     */
    public static final FfiConverterTypeNip55DecisionInputs INSTANCE = new FfiConverterTypeNip55DecisionInputs();

    private FfiConverterTypeNip55DecisionInputs() {}

    @Override
    public Nip55DecisionInputs read(ByteBuffer buf) {
        // A null buffer fails here with a NullPointerException naming "buf" before any bytes are
        // consumed.
        java.util.Objects.requireNonNull(buf, "buf");
        // Java evaluates constructor arguments left to right, so each read takes the next bytes in
        // turn and this argument order is the byte order. Of the two optional stored-permission
        // reads, the first pairs with the exact permission and the second with the generic one, as
        // in write. The final null argument consumes no bytes and has no counterpart in write or
        // allocationSize_I7RO_PI.
        return new Nip55DecisionInputs(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeNip55RequestType.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeNip55VelocityCheck.INSTANCE.read(buf),
                FfiConverterSequenceString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeSignPolicySelection.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeAutoSignDecision.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeNip55StoredPermission.INSTANCE.read(buf),
                FfiConverterOptionalTypeNip55StoredPermission.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                null);
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55DecisionInputs value) {
        java.util.Objects.requireNonNull(value, "value");
        // Starts at zero because a record has no leading tag, unlike the variant converters, which
        // start at 4.
        long sz = 0;
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPackageName());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCallerVerified());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isLocked());
        sz += FfiConverterTypeNip55RequestType.INSTANCE.allocationSize_I7RO_PI(value.getRequestType());
        sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEventJson());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFrontDoorWithinLimit());
        sz += FfiConverterTypeNip55VelocityCheck.INSTANCE.allocationSize_I7RO_PI(value.getVelocityCheck());
        sz += FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRelayWhitelist());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRelayWhitelistReadFailed());
        sz += FfiConverterTypeSignPolicySelection.INSTANCE.allocationSize_I7RO_PI(value.getPolicySelection());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isOptedIn());
        sz += FfiConverterOptionalTypeAutoSignDecision.INSTANCE.allocationSize_I7RO_PI(value.getOptInRateCheck());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasSignedKindBefore());
        // The optional unsigned long and the unsigned int fields use differently suffixed size
        // methods from the other converters, but they still sit at the same positions as in read
        // and write.
        sz += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getAppAgeMs_6VbMDqA());
        sz += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCurrentHour_pVg5ArA());
        sz += FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAppExpired());
        sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPermissionLookupOk());
        // Exact is counted before generic, matching the order used by read and write.
        sz += FfiConverterOptionalTypeNip55StoredPermission.INSTANCE.allocationSize_I7RO_PI(value.getStoredExactPermission());
        sz += FfiConverterOptionalTypeNip55StoredPermission.INSTANCE.allocationSize_I7RO_PI(value.getStoredGenericPermission());
        sz += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getNowElapsedMs());
        sz += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getNowWallMs());
        return sz;
    }

    @Override
    public void write(Nip55DecisionInputs value, ByteBuffer buf) {
        // Both null checks run before any write, so a null argument leaves the buffer position
        // unchanged.
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");
        // Each converter write advances the buffer position, so these calls must stay in exactly
        // the order of the reads above.
        FfiConverterString.INSTANCE.write(value.getPackageName(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCallerVerified(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isLocked(), buf);
        FfiConverterTypeNip55RequestType.INSTANCE.write(value.getRequestType(), buf);
        FfiConverterString.INSTANCE.write(value.getEventJson(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFrontDoorWithinLimit(), buf);
        FfiConverterTypeNip55VelocityCheck.INSTANCE.write(value.getVelocityCheck(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getRelayWhitelist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRelayWhitelistReadFailed(), buf);
        FfiConverterTypeSignPolicySelection.INSTANCE.write(value.getPolicySelection(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isOptedIn(), buf);
        FfiConverterOptionalTypeAutoSignDecision.INSTANCE.write(value.getOptInRateCheck(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasSignedKindBefore(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getAppAgeMs_6VbMDqA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCurrentHour_pVg5ArA(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getAppExpired(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPermissionLookupOk(), buf);
        FfiConverterOptionalTypeNip55StoredPermission.INSTANCE.write(value.getStoredExactPermission(), buf);
        FfiConverterOptionalTypeNip55StoredPermission.INSTANCE.write(value.getStoredGenericPermission(), buf);
        FfiConverterLong.INSTANCE.write(value.getNowElapsedMs(), buf);
        FfiConverterLong.INSTANCE.write(value.getNowWallMs(), buf);
    }
}
