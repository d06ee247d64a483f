/*
 * Serializes the Nip55VelocityResult variants as a tagged record: a 4-byte tag, 1 for Allowed and
 * 2 for Blocked, followed only for Blocked by a reason string and the long from getWindowMs. write
 * and allocationSize_I7RO_PI choose the branch with instanceof checks, and read chooses it from
 * the tag. A new variant therefore needs a tag and a branch in all three.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeNip55VelocityResult implements FfiConverterRustBuffer<Nip55VelocityResult> {
    public static final FfiConverterTypeNip55VelocityResult INSTANCE = new FfiConverterTypeNip55VelocityResult();

    private FfiConverterTypeNip55VelocityResult() {
    }

    @Override
    public Nip55VelocityResult lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55VelocityResult liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55VelocityResult read(ByteBuffer buf) {
        // These tags are fixed numbers in the branches below, not computed from an ordinal.
        int trueOrdinal = buf.getInt();
        if (trueOrdinal == 1) {
            // Allowed carries no payload, so nothing after the tag is read and the shared INSTANCE
            // is returned.
            return Nip55VelocityResult.Allowed.INSTANCE;
        }
        if (trueOrdinal == 2) {
            // The reason is read before the window length, the same order write uses.
            return new Nip55VelocityResult.Blocked(FfiConverterString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf));
        }
        // Any other tag, including 0, ends up here; null is returned if the reporter comes back,
        // and the buffer is left just past the tag.
        IllegalStateReporter.report("invalid enum value, something is very wrong!!");
        return null;
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55VelocityResult value) {
        if (value instanceof Nip55VelocityResult.Allowed) {
            // Only the tag is counted.
            return 4L;
        }
        if (value instanceof Nip55VelocityResult.Blocked) {
            Nip55VelocityResult.Blocked blocked = (Nip55VelocityResult.Blocked) value;
            // This is 4 bytes for the tag plus the reason string's encoded size plus the long's
            // size, matching the three writes in the Blocked branch below.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(blocked.getReason()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(blocked.getWindowMs());
        }
        IllegalStateReporter.noWhenBranchMatched();
        // An unrecognised subtype is reported first; 0 is the size only if that call returns.
        return 0L;
    }

    @Override
    public RustBuffer.ByValue lower(Nip55VelocityResult value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55VelocityResult value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55VelocityResult value, ByteBuffer buf) {
        if (value instanceof Nip55VelocityResult.Allowed) {
            // Tag 1 alone encodes Allowed.
            buf.putInt(1);
            return;
        }
        if (value instanceof Nip55VelocityResult.Blocked) {
            buf.putInt(2);
            Nip55VelocityResult.Blocked blocked = (Nip55VelocityResult.Blocked) value;
            FfiConverterString.INSTANCE.write(blocked.getReason(), buf);
            FfiConverterLong.INSTANCE.write(blocked.getWindowMs(), buf);
            return;
        }
        // For an unrecognised subtype nothing is written beyond this report.
        IllegalStateReporter.noWhenBranchMatched();
    }
}
