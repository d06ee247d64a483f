/*
 * Converts KeyHealthStatusInfo records to and from a flat byte layout in a ByteBuffer. read
 * rebuilds a record from seven consecutive fields, allocationSize_I7RO_PI adds up their encoded
 * sizes so a caller can size the buffer, and write emits the same seven fields. All three methods
 * must walk the fields in one order: group pubkey, share index, last-check timestamp, responsive,
 * created-at, stale, critical.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeKeyHealthStatusInfo implements FfiConverterRustBuffer<KeyHealthStatusInfo> {
  private FfiConverterTypeKeyHealthStatusInfo() {}
  
  /**
   * The converter holds no state, and the private constructor makes this the only instance
   * normally created.
   */
  public static final FfiConverterTypeKeyHealthStatusInfo INSTANCE = new FfiConverterTypeKeyHealthStatusInfo();
  
  @Override
  public KeyHealthStatusInfo read(ByteBuffer buf) {
    // the trailing null fills the constructor's default-marker parameter
    return new KeyHealthStatusInfo(
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
        FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
        FfiConverterBoolean.INSTANCE.read(buf),
        FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
        FfiConverterBoolean.INSTANCE.read(buf),
        FfiConverterBoolean.INSTANCE.read(buf),
        null
        );
  }

  @Override
  public long allocationSize_I7RO_PI(KeyHealthStatusInfo value) {
      // The sum must equal exactly what write emits for the same value, because the buffer is
      // sized from it before writing.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey()) +
            FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getShareIndex_Mh2AYeg()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLastCheckTimestamp_s_VKNKU()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getResponsive()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isStale()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isCritical());
  }

  @Override
  public void write(KeyHealthStatusInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getShareIndex_Mh2AYeg(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLastCheckTimestamp_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getResponsive(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isStale(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isCritical(), buf);
  }
}
