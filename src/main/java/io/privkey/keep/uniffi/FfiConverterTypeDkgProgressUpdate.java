/*
 * Encodes each DkgProgressUpdate variant as a four-byte integer tag followed by that variant's
 * fields, and decodes them back, through a stateless singleton. Tags run from 1 for Started to 8
 * for Failed, in the order the variants are checked. Connecting and Finalizing carry no fields,
 * the counter variants carry two UnsignedShort values, and Complete and Failed carry one string
 * each. allocationSize, read and write each branch on the same set of variants, so a new variant
 * needs a branch and a tag in all three, with write's tag matching read's case.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeDkgProgressUpdate implements FfiConverterRustBuffer<DkgProgressUpdate> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDkgProgressUpdate INSTANCE = new FfiConverterTypeDkgProgressUpdate();

    private FfiConverterTypeDkgProgressUpdate() {
    }

    // Every variant starts with a four-byte tag.
    @Override
    public long allocationSize_I7RO_PI(DkgProgressUpdate value) {
        if (value instanceof DkgProgressUpdate.Started) {
            // Started adds the encoded size of its run id, which is read and written with the
            // ULong converter.
            return 4 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((DkgProgressUpdate.Started) value).getRunId_s_VKNKU());
        }
        if (value instanceof DkgProgressUpdate.Connecting) {
            // Connecting and Finalizing carry only the tag, so their size is just the tag.
            return 4L;
        }
        if (value instanceof DkgProgressUpdate.Round1) {
            // The counter variants add the sizes of both UnsignedShort fields. Round1, Round2 and
            // Confirming are laid out alike and differ only in their tag.
            return 4 + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DkgProgressUpdate.Round1) value).getReceived_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DkgProgressUpdate.Round1) value).getTotal_Mh2AYeg());
        }
        if (value instanceof DkgProgressUpdate.Round2) {
            return 4 + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DkgProgressUpdate.Round2) value).getReceived_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DkgProgressUpdate.Round2) value).getTotal_Mh2AYeg());
        }
        if (value instanceof DkgProgressUpdate.Finalizing) {
            return 4L;
        }
        if (value instanceof DkgProgressUpdate.Confirming) {
            return 4 + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DkgProgressUpdate.Confirming) value).getConfirmed_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((DkgProgressUpdate.Confirming) value).getTotal_Mh2AYeg());
        }
        if (value instanceof DkgProgressUpdate.Complete) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DkgProgressUpdate.Complete) value).getGroupPubkey());
        }
        if (value instanceof DkgProgressUpdate.Failed) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DkgProgressUpdate.Failed) value).getReason());
        }
        // Reached only by a subtype that none of the branches recognise. The problem is reported
        // first, and 0 is returned if control comes back.
        IllegalStateReporter.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public DkgProgressUpdate lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public DkgProgressUpdate liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public DkgProgressUpdate read(ByteBuffer buf) {
        // The tag is consumed before the switch, so each case reads only its own payload, starting
        // from the position just after the tag.
        switch (buf.getInt()) {
            case 1:
                return new DkgProgressUpdate.Started(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
            case 2:
                // No payload is needed, so the shared INSTANCE is returned instead of a new
                // object. Connecting and Finalizing each exist as a single value.
                return DkgProgressUpdate.Connecting.INSTANCE;
            case 3:
                // Received is read before total because Java evaluates arguments left to right.
                // For example, bytes written for received 3 and total 5 come back with received 3
                // and total 5, not swapped.
                return new DkgProgressUpdate.Round1(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
            case 4:
                return new DkgProgressUpdate.Round2(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
            case 5:
                return DkgProgressUpdate.Finalizing.INSTANCE;
            case 6:
                return new DkgProgressUpdate.Confirming(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
            case 7:
                return new DkgProgressUpdate.Complete(FfiConverterString.INSTANCE.read(buf));
            case 8:
                return new DkgProgressUpdate.Failed(FfiConverterString.INSTANCE.read(buf));
            default:
                // An unknown tag means the buffer does not hold a DkgProgressUpdate at this
                // position. After the report, null is returned if control comes back.
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(DkgProgressUpdate value, ByteBuffer buf) {
        // Each branch writes the tag that read expects for its variant, then the variant's fields
        // in read's order. For example, Round2 with received 3 and total 5 becomes tag 4, then 3,
        // then 5.
        if (value instanceof DkgProgressUpdate.Started) {
            buf.putInt(1);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((DkgProgressUpdate.Started) value).getRunId_s_VKNKU(), buf);
            return;
        }
        if (value instanceof DkgProgressUpdate.Connecting) {
            buf.putInt(2);
            return;
        }
        if (value instanceof DkgProgressUpdate.Round1) {
            buf.putInt(3);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((DkgProgressUpdate.Round1) value).getReceived_Mh2AYeg(), buf);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((DkgProgressUpdate.Round1) value).getTotal_Mh2AYeg(), buf);
            return;
        }
        if (value instanceof DkgProgressUpdate.Round2) {
            buf.putInt(4);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((DkgProgressUpdate.Round2) value).getReceived_Mh2AYeg(), buf);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((DkgProgressUpdate.Round2) value).getTotal_Mh2AYeg(), buf);
            return;
        }
        if (value instanceof DkgProgressUpdate.Finalizing) {
            buf.putInt(5);
            return;
        }
        if (value instanceof DkgProgressUpdate.Confirming) {
            buf.putInt(6);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((DkgProgressUpdate.Confirming) value).getConfirmed_Mh2AYeg(), buf);
            FfiConverterUShort.INSTANCE.write_vckuEUM(((DkgProgressUpdate.Confirming) value).getTotal_Mh2AYeg(), buf);
        } else if (value instanceof DkgProgressUpdate.Complete) {
            buf.putInt(7);
            FfiConverterString.INSTANCE.write(((DkgProgressUpdate.Complete) value).getGroupPubkey(), buf);
        } else {
            // Anything that is not Failed at this point matches no variant. It is reported, and
            // nothing is written, not even a tag.
            if (!(value instanceof DkgProgressUpdate.Failed)) {
                IllegalStateReporter.noWhenBranchMatched();
                return;
            }
            buf.putInt(8);
            FfiConverterString.INSTANCE.write(((DkgProgressUpdate.Failed) value).getReason(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(DkgProgressUpdate value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DkgProgressUpdate value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
