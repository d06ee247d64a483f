/*
 * JNA struct with a single call-status field, used to report the outcome of a future that returns
 * no value across the native boundary. The nested UniffiByValue is the form passed by value, and
 * uniffiSetValue$app overwrites one instance's status with another's.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({ "callStatus" })
public class UniffiForeignFutureResultVoid extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;
    public static final int $stable = 8;

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.callStatus = callStatus;
    }

    // Bit 0 of the mask selects a fresh call status instead of the given one.
    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultVoid() {
        // A fresh status is allocated here, so callStatus is not null from the start.
        this(new UniffiRustCallStatus.ByValue());
    }

    public final void uniffiSetValue$app(UniffiForeignFutureResultVoid other) {
        // This assigns the reference, so both structs then share one status object.
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }

        public UniffiByValue() {
            // Mask 1 sets bit 0, so the by-value default also gets a fresh status rather than
            // null.
            this(null, 1, null);
        }
    }
}
