/*
 * Converts KeepLiveState records to and from a byte buffer for the native boundary. write puts
 * five fields in a fixed order: the revision as an unsigned long, the connection status, the
 * peers, the pending requests and the relays, each through its own converter. read takes the same
 * fields back in the same order to build a new KeepLiveState. allocationSize adds up the per-field
 * sizes. The lift, lower and RustBuffer methods use the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKeepLiveState implements FfiConverterRustBuffer<KeepLiveState> {
    public static final int $stable = 0;
    /**
     * Single shared instance; the private constructor stops others from being created.
     */
    public static final FfiConverterTypeKeepLiveState INSTANCE = new FfiConverterTypeKeepLiveState();

    private FfiConverterTypeKeepLiveState() {
    }

    @Override
    public KeepLiveState lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public KeepLiveState liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public KeepLiveState read(ByteBuffer byteBuffer) {
        // The reads must follow write's field order exactly, because each converter takes its
        // bytes from the current buffer position; the trailing null fills the constructor's last
        // parameter.
        return new KeepLiveState(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterTypeConnectionStatus.INSTANCE.read(byteBuffer), FfiConverterSequenceTypePeerInfo.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeSignRequest.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeRelayHealth.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public long allocationSize_I7RO_PI(KeepLiveState keepLiveState) {
        // Terms are summed in a different order from write, but only the total matters, so field
        // order here has no effect on the result.
        return FfiConverterSequenceTypeRelayHealth.INSTANCE.allocationSize_I7RO_PI(keepLiveState.getRelays()) + FfiConverterSequenceTypeSignRequest.INSTANCE.allocationSize_I7RO_PI(keepLiveState.getPendingRequests()) + FfiConverterSequenceTypePeerInfo.INSTANCE.allocationSize_I7RO_PI(keepLiveState.getPeers()) + FfiConverterTypeConnectionStatus.INSTANCE.allocationSize_I7RO_PI(keepLiveState.getConnectionStatus()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(keepLiveState.getRev_s_VKNKU());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KeepLiveState keepLiveState) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(keepLiveState);
    }

    @Override
    public void write(KeepLiveState keepLiveState, ByteBuffer byteBuffer) {
        // This sequence is the wire layout, so any reordering or new field must be mirrored in
        // read and allocationSize.
        FfiConverterULong.INSTANCE.write_4PLdz1A(keepLiveState.getRev_s_VKNKU(), byteBuffer);
        FfiConverterTypeConnectionStatus.INSTANCE.write(keepLiveState.getConnectionStatus(), byteBuffer);
        FfiConverterSequenceTypePeerInfo.INSTANCE.write(keepLiveState.getPeers(), byteBuffer);
        FfiConverterSequenceTypeSignRequest.INSTANCE.write(keepLiveState.getPendingRequests(), byteBuffer);
        FfiConverterSequenceTypeRelayHealth.INSTANCE.write(keepLiveState.getRelays(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(KeepLiveState keepLiveState) {
        return FfiConverterRustBuffer.super.lower(keepLiveState);
    }
}
