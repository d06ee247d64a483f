/*
 * Serializes ProxyConfigInfo as its enabled flag followed by its port, using the Boolean and
 * UShort converters in that fixed order. read rebuilds the object from the same two fields in the
 * same order, and allocationSize_I7RO_PI adds the two field sizes. All three methods must change
 * together if a field is added or reordered.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Convert between JVM and C type [io.privkey.keep.uniffi.ProxyConfigInfo]
 */
public final class FfiConverterTypeProxyConfigInfo implements FfiConverterRustBuffer<ProxyConfigInfo> {
    public static final FfiConverterTypeProxyConfigInfo INSTANCE = new FfiConverterTypeProxyConfigInfo();

    private FfiConverterTypeProxyConfigInfo() {}

    @Override
    public ProxyConfigInfo read(ByteBuffer buf) {
        return new ProxyConfigInfo(
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(ProxyConfigInfo value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getEnabled()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getPort_Mh2AYeg());
    }

    @Override
    public void write(ProxyConfigInfo value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getPort_Mh2AYeg(), buf);
    }
}
