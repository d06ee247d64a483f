/*
 * Converts ConnectionStatus values to and from a byte buffer; the values are three plain states
 * plus an Error that carries a message. Each value starts with a four-byte tag. Read chooses the
 * variant from the tag, write picks the tag with instanceof, and the size method follows write so
 * the buffer is sized exactly. Tags 1 to 4 must stay the same in all three methods.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeConnectionStatus implements FfiConverterRustBuffer<ConnectionStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeConnectionStatus INSTANCE = new FfiConverterTypeConnectionStatus();

    private FfiConverterTypeConnectionStatus() {
    }

    @Override
    public ConnectionStatus lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ConnectionStatus liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    // Variants are tagged 1..4; only Error carries a payload.
    @Override
    public ConnectionStatus read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                // The states without a payload are shared single instances, so nothing follows
                // their tag.
                return ConnectionStatus.Disconnected.INSTANCE;
            case 2:
                return ConnectionStatus.Connecting.INSTANCE;
            case 3:
                return ConnectionStatus.Connected.INSTANCE;
            case 4:
                // The message string follows the tag directly, and it is read only for tag 4.
                return new ConnectionStatus.Error(FfiConverterString.INSTANCE.read(buf));
            default:
                // Any other tag, such as 0 or 5, is reported here through IllegalStateReporter.
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(ConnectionStatus value, ByteBuffer buf) {
        // Each branch returns right after writing its tag, so control never reaches the final
        // else.
        if (value instanceof ConnectionStatus.Disconnected) {
            buf.putInt(1);
            return;
        }
        if (value instanceof ConnectionStatus.Connecting) {
            buf.putInt(2);
            return;
        }
        if (value instanceof ConnectionStatus.Connected) {
            buf.putInt(3);
            return;
        }
        if (value instanceof ConnectionStatus.Error) {
            buf.putInt(4);
            // The message goes right after tag 4, matching the read order in case 4.
            FfiConverterString.INSTANCE.write(((ConnectionStatus.Error) value).getMessage(), buf);
        } else {
            IllegalStateReporter.noWhenBranchMatched();
        }
    }

    @Override
    public long allocationSize_I7RO_PI(ConnectionStatus value) {
        if (value instanceof ConnectionStatus.Disconnected) {
            return 4L;
        }
        if (value instanceof ConnectionStatus.Connecting) {
            return 4L;
        }
        if (value instanceof ConnectionStatus.Connected) {
            return 4L;
        }
        if (value instanceof ConnectionStatus.Error) {
            // An Error takes 4 bytes for the tag plus whatever FfiConverterString reports for its
            // message.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ConnectionStatus.Error) value).getMessage());
        }
        // Only a value outside the four listed subtypes reaches this point.
        IllegalStateReporter.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public RustBuffer.ByValue lower(ConnectionStatus value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ConnectionStatus connectionStatus) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(connectionStatus);
    }
}
