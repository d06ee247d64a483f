/*
 * Serializes RelayConfigInfo as three string sequences in a fixed order: frost relays, profile
 * relays, then bunker relays. Each list goes through the String-sequence converter. read takes the
 * lists back in the same order, and allocationSize_I7RO_PI sums their three sizes to reserve space
 * for write.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Convert between JVM and C type [io.privkey.keep.uniffi.RelayConfigInfo]
 */
public final class FfiConverterTypeRelayConfigInfo implements FfiConverterRustBuffer<RelayConfigInfo> {
    public static final FfiConverterTypeRelayConfigInfo INSTANCE = new FfiConverterTypeRelayConfigInfo();

    private FfiConverterTypeRelayConfigInfo() {}

    @Override
    public RelayConfigInfo read(ByteBuffer buf) {
        return new RelayConfigInfo(
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(RelayConfigInfo value) {
        return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getFrostRelays()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getProfileRelays()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getBunkerRelays());
    }

    @Override
    public void write(RelayConfigInfo value, ByteBuffer buf) {
        // All three lists share one converter, so only their position tells them apart. read must
        // pass them to the constructor in the same order they are written here.
        FfiConverterSequenceString.INSTANCE.write(value.getFrostRelays(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getProfileRelays(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getBunkerRelays(), buf);
    }
}
