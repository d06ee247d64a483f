/*
 * JNA struct holding three function pointers that native code calls on a Java-side callback
 * object: uniffiFree, uniffiClone and onEvent. They are laid out in the FieldOrder sequence, which
 * must match the native struct. The nested UniffiByValue passes the same layout by value, and
 * uniffiSetValue$app copies all three pointers from another instance.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({ "uniffiFree", "uniffiClone", "onEvent" })
public class UniffiVTableCallbackInterfaceApproverCallbacks extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceApproverCallbacksMethod0 onEvent;
    public static final int $stable = 8;

    public UniffiVTableCallbackInterfaceApproverCallbacks(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceApproverCallbacksMethod0 onEvent) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onEvent = onEvent;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceApproverCallbacks(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceApproverCallbacksMethod0 uniffiCallbackInterfaceApproverCallbacksMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 5 has bits 0 and 2 set, so uniffiFree and onEvent become null and only
        // uniffiClone is kept.
        this(((i & 1) == 0) ? uniffiCallbackInterfaceFree : null, ((i & 2) == 0) ? uniffiCallbackInterfaceClone : null, ((i & 4) == 0) ? uniffiCallbackInterfaceApproverCallbacksMethod0 : null);
    }
    public UniffiVTableCallbackInterfaceApproverCallbacks() {
        // Mask 7 sets bits 0 to 2, so all three fields start null whatever arguments are passed.
        this(null, null, null, 7, null);
    }

    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceApproverCallbacks other) {
        // These are reference copies, so both structs then point to the same callback objects.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onEvent = other.onEvent;
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceApproverCallbacks implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceApproverCallbacksMethod0 onEvent, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(((i & 1) == 0) ? uniffiFree : null, ((i & 2) == 0) ? uniffiClone : null, ((i & 4) == 0) ? onEvent : null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceApproverCallbacksMethod0 onEvent) {
            super(uniffiFree, uniffiClone, onEvent);
        }

        public UniffiByValue() {
            // This gives the same all-null default as the outer class, built through the masked
            // constructor.
            this(null, null, null, 7, null);
        }
    }
}
