/*
 * Encodes the DkgStatus variants as a 4-byte tag: 1 for NotStarted, 2 for Round1, 3 for Round2, 4
 * for Complete and 5 for Failed. Only Failed carries a payload, its reason string, which follows
 * the tag. The read, write and size methods must agree on these tag numbers and on the string
 * coming after tag 5. A value that matches no variant is passed to IllegalStateReporter.
 */
package io.privkey.keep.uniffi;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeDkgStatus implements FfiConverterRustBuffer<DkgStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDkgStatus INSTANCE = new FfiConverterTypeDkgStatus();

    private FfiConverterTypeDkgStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(DkgStatus value) {
        // The payload-free variants need only the 4-byte tag.
        if (value instanceof DkgStatus.NotStarted) {
            return 4L;
        }
        if (value instanceof DkgStatus.Round1) {
            return 4L;
        }
        if (value instanceof DkgStatus.Round2) {
            return 4L;
        }
        // Complete skips this block and returns 4 below. Any value that is neither Complete nor
        // Failed goes to the reporter and gets size 0.
        if (!(value instanceof DkgStatus.Complete)) {
            if (value instanceof DkgStatus.Failed) {
                // Failed needs the tag plus the encoded reason. For example, a reason string whose
                // encoded size is 12 gives 4 + 12 = 16 bytes.
                return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DkgStatus.Failed) value).getReason());
            }
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
        }
        return 4L;
    }

    @Override
    public DkgStatus lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public DkgStatus liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public DkgStatus read(java.nio.ByteBuffer buf) {
        // The tag is read first, and it decides whether a string payload follows. Only tag 5
        // consumes further bytes.
        int tag = buf.getInt();
        switch (tag) {
            case 1:
                return DkgStatus.NotStarted.INSTANCE;
            case 2:
                return DkgStatus.Round1.INSTANCE;
            case 3:
                return DkgStatus.Round2.INSTANCE;
            case 4:
                return DkgStatus.Complete.INSTANCE;
            case 5:
                return new DkgStatus.Failed(FfiConverterString.INSTANCE.read(buf));
            default:
                // An unknown tag such as 0 or 6 is reported, and if report returns, the caller
                // gets null instead of a status.
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(DkgStatus value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(DkgStatus value, java.nio.ByteBuffer buf) {
        // These tag numbers must stay the same as the cases in read.
        if (value instanceof DkgStatus.NotStarted) {
            buf.putInt(1);
        } else if (value instanceof DkgStatus.Round1) {
            buf.putInt(2);
        } else if (value instanceof DkgStatus.Round2) {
            buf.putInt(3);
        } else if (!(value instanceof DkgStatus.Complete)) {
            if (value instanceof DkgStatus.Failed) {
                buf.putInt(5);
                FfiConverterString.INSTANCE.write(((DkgStatus.Failed) value).getReason(), buf);
                return;
            }
            // A value that matches no variant writes no tag at all, which leaves the buffer
            // shorter than its computed allocation size of 0 only if the reporter returns.
            IllegalStateReporter.noWhenBranchMatched();
        } else {
            buf.putInt(4);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DkgStatus value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
