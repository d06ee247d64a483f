/*
 * Serializes Nip55AuditEntry records field by field into a ByteBuffer and back. read builds an
 * entry from ten consecutive values, allocationSize_I7RO_PI adds up their encoded sizes, and write
 * emits them. The three methods share one field order: id, timestamp, caller, request type, event
 * kind, decision, automatic flag, request id, previous hash, entry hash. Any change to one method
 * must be mirrored in the other two.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeNip55AuditEntry implements FfiConverterRustBuffer<Nip55AuditEntry> {
  private FfiConverterTypeNip55AuditEntry() {}
  
  public static final FfiConverterTypeNip55AuditEntry INSTANCE = new FfiConverterTypeNip55AuditEntry();
  
  @Override
  public Nip55AuditEntry read(ByteBuffer buf) {
    // Arguments are read in buffer order. Event kind, request id and previous hash go through the
    // Optional converters, so they may be absent. The other four strings use the plain string
    // converter.
    return new Nip55AuditEntry(
        FfiConverterLong.INSTANCE.read(buf),
        FfiConverterLong.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterOptionalInt.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf),
        FfiConverterBoolean.INSTANCE.read(buf),
        FfiConverterOptionalString.INSTANCE.read(buf),
        FfiConverterOptionalString.INSTANCE.read(buf),
        FfiConverterString.INSTANCE.read(buf)
        );
  }

  @Override
  public long allocationSize_I7RO_PI(Nip55AuditEntry value) {
      // Each term must use the same converter that write uses for that field, so the total matches
      // the bytes written exactly.
      return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTimestamp()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCaller()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRequestType()) +
            FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getEventKind()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDecision()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getWasAutomatic()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRequestId()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPreviousHash()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEntryHash());
  }

  @Override
  public void write(Nip55AuditEntry value, ByteBuffer buf) {
        // Id and timestamp are written as two Long values in a row. If they were swapped here,
        // read would not notice, because both decode as the same type.
        FfiConverterLong.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getTimestamp(), buf);
        FfiConverterString.INSTANCE.write(value.getCaller(), buf);
        FfiConverterString.INSTANCE.write(value.getRequestType(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getEventKind(), buf);
        FfiConverterString.INSTANCE.write(value.getDecision(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getWasAutomatic(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getRequestId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPreviousHash(), buf);
        FfiConverterString.INSTANCE.write(value.getEntryHash(), buf);
  }
}
