/*
 * Encodes and decodes PolicyStatus variants in a ByteBuffer as a 4-byte integer tag followed by
 * the variant's payload, if it has one. Tag 1 is NotConfigured with no payload, tag 2 is Active
 * followed by a PolicyInfo, and tag 3 is Faulted followed by a PolicyFault, and each payload is
 * handed to that type's own converter. read, write and allocationSize_I7RO_PI must agree on the
 * tag numbers and the payload layout, because write fills the space allocationSize_I7RO_PI
 * reserves and read consumes the same bytes later.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypePolicyStatus implements FfiConverterRustBuffer<PolicyStatus> {
    public static final FfiConverterTypePolicyStatus INSTANCE = new FfiConverterTypePolicyStatus();

    private FfiConverterTypePolicyStatus() {}

    @Override
    public PolicyStatus read(ByteBuffer buf) {
        // The tag is consumed first, which leaves buf positioned at the payload for the nested
        // converter to read.
        return switch (buf.getInt()) {
            case 1 -> PolicyStatus.NotConfigured.INSTANCE;
            case 2 -> new PolicyStatus.Active(
                FfiConverterTypePolicyInfo.INSTANCE.read(buf)
            );
            case 3 -> new PolicyStatus.Faulted(
                FfiConverterTypePolicyFault.INSTANCE.read(buf)
            );
            // An unknown tag is reported and the method yields null, without reading any payload
            // bytes that may follow.
            default -> {
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                yield null;
            }
        };
    }

    @Override
    public long allocationSize_I7RO_PI(PolicyStatus value) {
        // 4 bytes for the variant tag, plus the variant's payload
        return switch (value) {
            case PolicyStatus.NotConfigured x -> 4L;
            // For example, an Active whose PolicyInfo converter reports n bytes needs n + 4 bytes
            // in total.
            case PolicyStatus.Active x -> FfiConverterTypePolicyInfo.INSTANCE.allocationSize_I7RO_PI(x.getInfo()) + 4L;
            case PolicyStatus.Faulted x -> FfiConverterTypePolicyFault.INSTANCE.allocationSize_I7RO_PI(x.getFault()) + 4L;
            default -> {
                IllegalStateReporter.noWhenBranchMatched();
                yield 0L;
            }
        };
    }

    @Override
    public void write(PolicyStatus value, ByteBuffer buf) {
        switch (value) {
            case PolicyStatus.NotConfigured x -> buf.putInt(1);
            case PolicyStatus.Active x -> {
                buf.putInt(2);
                FfiConverterTypePolicyInfo.INSTANCE.write(x.getInfo(), buf);
            }
            case PolicyStatus.Faulted x -> {
                buf.putInt(3);
                FfiConverterTypePolicyFault.INSTANCE.write(x.getFault(), buf);
            }
            default -> IllegalStateReporter.noWhenBranchMatched();
        };
    }
}
