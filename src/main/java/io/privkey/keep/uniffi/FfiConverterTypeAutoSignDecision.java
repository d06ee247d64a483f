/*
 * Serializes the AutoSignDecision variants as a four-byte tag from 1 to 7, followed by that
 * variant's payload if it has one. Allowed carries five unsigned ints: the hourly, daily and
 * recent counts and the hourly and daily limits. CoolingOff and LimitStateUnreadable each carry
 * one unsigned long, untilMs, and the other four variants are tag only. allocationSize, write and
 * read all branch on the same variant-to-tag pairing, so a new variant or a changed payload has to
 * be reflected in all three.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeAutoSignDecision implements FfiConverterRustBuffer<AutoSignDecision> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAutoSignDecision INSTANCE = new FfiConverterTypeAutoSignDecision();

    private FfiConverterTypeAutoSignDecision() {
    }

    @Override
    public long allocationSize(final AutoSignDecision value) {
        if (value instanceof AutoSignDecision.Allowed) {
            // The leading 4 is the tag. For Allowed, the sizes of the five counts and limits are
            // added after it, in the same order write emits them.
            return (4
                    + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((AutoSignDecision.Allowed)value).getHourlyCount())
                    + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((AutoSignDecision.Allowed)value).getDailyCount())
                    + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((AutoSignDecision.Allowed)value).getRecentCount())
                    + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((AutoSignDecision.Allowed)value).getHourlyLimit())
                    + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((AutoSignDecision.Allowed)value).getDailyLimit()));
        } else if (value instanceof AutoSignDecision.HourlyLimitExceeded) {
            // Tag-only variants such as this one cost exactly the 4-byte tag, so
            // HourlyLimitExceeded sizes to 4 and write puts only the int 2.
            return 4;
        } else if (value instanceof AutoSignDecision.DailyLimitExceeded) {
            return 4;
        } else if (value instanceof AutoSignDecision.UnusualActivity) {
            return 4;
        } else if (value instanceof AutoSignDecision.CoolingOff) {
            // CoolingOff is the tag plus the size FfiConverterULong reports for untilMs, matching
            // the single write after tag 5.
            return (4 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((AutoSignDecision.CoolingOff)value)
                    .getUntilMs()));
        } else if (value instanceof AutoSignDecision.StorageUnavailable) {
            return 4;
        } else {
            // LimitStateUnreadable has the same shape as CoolingOff, tag plus untilMs. Any other
            // subclass is reported, and 0 is returned if the report call comes back.
            if (value instanceof AutoSignDecision.LimitStateUnreadable) {
                return (4 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((AutoSignDecision.LimitStateUnreadable)value)
                        .getUntilMs()));
            } else {
                IllegalStateReporter.noWhenBranchMatched();
                return 0;
            }
        }
    }

    @Override
    public AutoSignDecision lift(final RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public AutoSignDecision liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AutoSignDecision read(final ByteBuffer buf) {
        // The tag is read first and decides both the variant and how many payload bytes follow.
        // Tag 5 reads one unsigned long as untilMs, while tags 2, 3, 4 and 6 read nothing more and
        // return the variant's shared INSTANCE, so those decisions compare equal by identity.
        switch (buf.getInt()) {
        // The five unsigned ints are read in the order write emitted them for tag 1, and each read
        // advances buf by one value.
        case 1: return new AutoSignDecision.Allowed(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
        case 2: return AutoSignDecision.HourlyLimitExceeded.INSTANCE;
        case 3: return AutoSignDecision.DailyLimitExceeded.INSTANCE;
        case 4: return AutoSignDecision.UnusualActivity.INSTANCE;
        case 5: return new AutoSignDecision.CoolingOff(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
        case 6: return AutoSignDecision.StorageUnavailable.INSTANCE;
        case 7: return new AutoSignDecision.LimitStateUnreadable(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
        default: {
            // A tag outside 1 to 7 is reported, and null is returned if the report call comes
            // back, leaving buf positioned just after the tag.
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
        }
        }
    }

    @Override
    public void write(final AutoSignDecision value,
            final ByteBuffer buf) {
        // The instanceof chain assigns tags in the same order as the read switch, from Allowed as
        // 1 to LimitStateUnreadable as 7.
        if (value instanceof AutoSignDecision.Allowed) {
            buf.putInt(1);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((AutoSignDecision.Allowed)value).getHourlyCount(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((AutoSignDecision.Allowed)value).getDailyCount(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((AutoSignDecision.Allowed)value).getRecentCount(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((AutoSignDecision.Allowed)value).getHourlyLimit(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((AutoSignDecision.Allowed)value).getDailyLimit(), buf);
        } else if (value instanceof AutoSignDecision.HourlyLimitExceeded) {
            buf.putInt(2);
        } else if (value instanceof AutoSignDecision.DailyLimitExceeded) {
            buf.putInt(3);
        } else if (value instanceof AutoSignDecision.UnusualActivity) {
            buf.putInt(4);
        } else if (value instanceof AutoSignDecision.CoolingOff) {
            buf.putInt(5);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((AutoSignDecision.CoolingOff)value).getUntilMs(), buf);
        } else if (value instanceof AutoSignDecision.StorageUnavailable) {
            buf.putInt(6);
        } else if (value instanceof AutoSignDecision.LimitStateUnreadable) {
            buf.putInt(7);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((AutoSignDecision.LimitStateUnreadable)value).getUntilMs(), buf);
        } else {
            // An unrecognized subclass is reported, and nothing is written for it, not even a tag.
            IllegalStateReporter.noWhenBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lower(final AutoSignDecision value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final AutoSignDecision value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
