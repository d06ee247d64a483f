/*
 * JNA struct mirroring the native call status, which is a byte code plus an error buffer. The
 * predicates test the code, and Companion.create builds a by-value instance with both fields set.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({ "code", "error_buf" })
public class UniffiRustCallStatus extends Structure {
    public byte code;
    public RustBuffer.ByValue error_buf;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    // Codes other than 0, 1 and 2 make all three predicates return false.
    public final boolean isSuccess() {
        return code == 0;
    }

    public final boolean isError() {
        return code == 1;
    }

    public final boolean isPanic() {
        return code == 2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ByValue create(byte code, RustBuffer.ByValue errorBuf) {
            ByValue rustCallStatus = new ByValue();
            rustCallStatus.code = code;
            rustCallStatus.error_buf = errorBuf;
            return rustCallStatus;
        }
    }

    public UniffiRustCallStatus() {
        // The error buffer starts as an empty struct, so error_buf is not null before a call fills
        // it.
        this.error_buf = new RustBuffer.ByValue();
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
        public static final int $stable = 8;
    }
}
