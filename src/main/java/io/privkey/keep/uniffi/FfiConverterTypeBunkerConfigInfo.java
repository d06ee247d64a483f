/*
 * Reads and writes a BunkerConfigInfo as three fields in order: a boolean enabled flag, a sequence
 * of authorized-client strings and an optional unsigned long revision. allocationSize adds the
 * three encoded lengths so the buffer can be sized before write fills it.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerConfigInfo implements FfiConverterRustBuffer<BunkerConfigInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerConfigInfo INSTANCE = new FfiConverterTypeBunkerConfigInfo();

    private FfiConverterTypeBunkerConfigInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerConfigInfo value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getEnabled()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getAuthorizedClients()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getRevision_6VbMDqA());
    }

    @Override
    public void write(BunkerConfigInfo value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getAuthorizedClients(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getRevision_6VbMDqA(), buf);
    }

    @Override
    public BunkerConfigInfo read(ByteBuffer buf) {
        // The boolean is unboxed with booleanValue for the constructor. The trailing null fills a
        // last argument that no encoded field supplies.
        return new BunkerConfigInfo(FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
    }

}
