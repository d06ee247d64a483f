/*
 * JNA struct of five function pointers that native code invokes on a Java callback object:
 * uniffiFree, uniffiClone, onLog, requestApproval and onConnect. The FieldOrder list fixes their
 * order in memory for the native side. Instances are built with explicit pointers or through a bit
 * mask that nulls selected ones. uniffiSetValue$app copies all five pointers from another
 * instance, and UniffiByValue is the variant passed by value.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({ "uniffiFree", "uniffiClone", "onLog", "requestApproval", "onConnect" })
public class UniffiVTableCallbackInterfaceBunkerCallbacks extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceBunkerCallbacksMethod0 onLog;
    public UniffiCallbackInterfaceBunkerCallbacksMethod1 requestApproval;
    public UniffiCallbackInterfaceBunkerCallbacksMethod2 onConnect;
    public static final int $stable = 8;

    public UniffiVTableCallbackInterfaceBunkerCallbacks(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceBunkerCallbacksMethod0 onLog, UniffiCallbackInterfaceBunkerCallbacksMethod1 requestApproval, UniffiCallbackInterfaceBunkerCallbacksMethod2 onConnect) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onLog = onLog;
        this.requestApproval = requestApproval;
        this.onConnect = onConnect;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceBunkerCallbacks(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceBunkerCallbacksMethod0 uniffiCallbackInterfaceBunkerCallbacksMethod0, UniffiCallbackInterfaceBunkerCallbacksMethod1 uniffiCallbackInterfaceBunkerCallbacksMethod1, UniffiCallbackInterfaceBunkerCallbacksMethod2 uniffiCallbackInterfaceBunkerCallbacksMethod2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 match the arguments in order. For example, mask 12 sets bits 2
        // and 3, so onLog and requestApproval become null.
        this(((i & 1) == 0) ? uniffiCallbackInterfaceFree : null, ((i & 2) == 0) ? uniffiCallbackInterfaceClone : null, ((i & 4) == 0) ? uniffiCallbackInterfaceBunkerCallbacksMethod0 : null, ((i & 8) == 0) ? uniffiCallbackInterfaceBunkerCallbacksMethod1 : null, ((i & 16) == 0) ? uniffiCallbackInterfaceBunkerCallbacksMethod2 : null);
    }
    public UniffiVTableCallbackInterfaceBunkerCallbacks() {
        // 31 covers all five bits, so the no-argument form leaves every pointer null.
        this(null, null, null, null, null, 31, null);
    }

    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceBunkerCallbacks other) {
        // This copies references, not the callbacks themselves, so both structs share the same
        // objects afterwards. Keep these lines in step with the field list.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onLog = other.onLog;
        this.requestApproval = other.requestApproval;
        this.onConnect = other.onConnect;
    }

    // Marks the layout for passing by value. It adds no fields, so its memory matches the outer
    // struct.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceBunkerCallbacks implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceBunkerCallbacksMethod0 onLog, UniffiCallbackInterfaceBunkerCallbacksMethod1 requestApproval, UniffiCallbackInterfaceBunkerCallbacksMethod2 onConnect, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // The mask is resolved here, and the plain constructor then hands the pointers to the
            // outer class.
            this(((i & 1) == 0) ? uniffiFree : null, ((i & 2) == 0) ? uniffiClone : null, ((i & 4) == 0) ? onLog : null, ((i & 8) == 0) ? requestApproval : null, ((i & 16) == 0) ? onConnect : null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceBunkerCallbacksMethod0 onLog, UniffiCallbackInterfaceBunkerCallbacksMethod1 requestApproval, UniffiCallbackInterfaceBunkerCallbacksMethod2 onConnect) {
            super(uniffiFree, uniffiClone, onLog, requestApproval, onConnect);
        }

        public UniffiByValue() {
            // Mask 31 again, so the by-value default is also all null.
            this(null, null, null, null, null, 31, null);
        }
    }
}
