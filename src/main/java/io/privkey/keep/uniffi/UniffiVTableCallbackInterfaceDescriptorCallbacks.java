/*
 * JNA struct of eight function pointers that native code calls on a Java callback object, from
 * uniffiFree and uniffiClone through onProposed to onXpubAnnounced. The FieldOrder annotation sets
 * their order in native memory, which must match the native struct. Construction goes either
 * straight to the eight-argument constructor or through a mask that nulls selected pointers, and
 * both no-argument forms pass mask 255. uniffiSetValue$app copies every pointer from another
 * instance, and UniffiByValue is the by-value form used when the table is passed whole.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * There are eight names for eight fields. JNA rejects the layout if a field is left out of this
 * list or a name has no matching field.
 */
@Structure.FieldOrder({ "uniffiFree", "uniffiClone", "onProposed", "onContributionNeeded", "onContributed", "onComplete", "onFailed", "onXpubAnnounced" })
public class UniffiVTableCallbackInterfaceDescriptorCallbacks extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceDescriptorCallbacksMethod0 onProposed;
    public UniffiCallbackInterfaceDescriptorCallbacksMethod1 onContributionNeeded;
    public UniffiCallbackInterfaceDescriptorCallbacksMethod2 onContributed;
    public UniffiCallbackInterfaceDescriptorCallbacksMethod3 onComplete;
    public UniffiCallbackInterfaceDescriptorCallbacksMethod4 onFailed;
    public UniffiCallbackInterfaceDescriptorCallbacksMethod5 onXpubAnnounced;
    public static final int $stable = 8;

    public UniffiVTableCallbackInterfaceDescriptorCallbacks(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDescriptorCallbacksMethod0 onProposed, UniffiCallbackInterfaceDescriptorCallbacksMethod1 onContributionNeeded, UniffiCallbackInterfaceDescriptorCallbacksMethod2 onContributed, UniffiCallbackInterfaceDescriptorCallbacksMethod3 onComplete, UniffiCallbackInterfaceDescriptorCallbacksMethod4 onFailed, UniffiCallbackInterfaceDescriptorCallbacksMethod5 onXpubAnnounced) {
        // There are no null checks, so any pointer may be stored as null.
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onProposed = onProposed;
        this.onContributionNeeded = onContributionNeeded;
        this.onContributed = onContributed;
        this.onComplete = onComplete;
        this.onFailed = onFailed;
        this.onXpubAnnounced = onXpubAnnounced;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceDescriptorCallbacks(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceDescriptorCallbacksMethod0 uniffiCallbackInterfaceDescriptorCallbacksMethod0, UniffiCallbackInterfaceDescriptorCallbacksMethod1 uniffiCallbackInterfaceDescriptorCallbacksMethod1, UniffiCallbackInterfaceDescriptorCallbacksMethod2 uniffiCallbackInterfaceDescriptorCallbacksMethod2, UniffiCallbackInterfaceDescriptorCallbacksMethod3 uniffiCallbackInterfaceDescriptorCallbacksMethod3, UniffiCallbackInterfaceDescriptorCallbacksMethod4 uniffiCallbackInterfaceDescriptorCallbacksMethod4, UniffiCallbackInterfaceDescriptorCallbacksMethod5 uniffiCallbackInterfaceDescriptorCallbacksMethod5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k of the mask nulls the k-th argument, counting from 0 at uniffiFree. For example,
        // mask 48 = 16 + 32 nulls onContributed and onComplete, while mask 128 nulls only
        // onXpubAnnounced.
        this(((i & 1) == 0) ? uniffiCallbackInterfaceFree : null, ((i & 2) == 0) ? uniffiCallbackInterfaceClone : null, ((i & 4) == 0) ? uniffiCallbackInterfaceDescriptorCallbacksMethod0 : null, ((i & 8) == 0) ? uniffiCallbackInterfaceDescriptorCallbacksMethod1 : null, ((i & 16) == 0) ? uniffiCallbackInterfaceDescriptorCallbacksMethod2 : null, ((i & 32) == 0) ? uniffiCallbackInterfaceDescriptorCallbacksMethod3 : null, ((i & 64) == 0) ? uniffiCallbackInterfaceDescriptorCallbacksMethod4 : null, ((i & 128) == 0) ? uniffiCallbackInterfaceDescriptorCallbacksMethod5 : null);
    }
    public UniffiVTableCallbackInterfaceDescriptorCallbacks() {
        // 255 = 2^8 - 1 sets all eight bits, so the nulls passed here are ignored and every field
        // starts null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceDescriptorCallbacks other) {
        // All eight fields are reassigned from other, and the callback objects themselves are
        // shared, not copied. A field added to the struct needs a line here too.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onProposed = other.onProposed;
        this.onContributionNeeded = other.onContributionNeeded;
        this.onContributed = other.onContributed;
        this.onComplete = other.onComplete;
        this.onFailed = other.onFailed;
        this.onXpubAnnounced = other.onXpubAnnounced;
    }

    // It adds no fields, so its layout is the outer struct's, and the Structure.ByValue marker
    // makes JNA pass it by value.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceDescriptorCallbacks implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDescriptorCallbacksMethod0 onProposed, UniffiCallbackInterfaceDescriptorCallbacksMethod1 onContributionNeeded, UniffiCallbackInterfaceDescriptorCallbacksMethod2 onContributed, UniffiCallbackInterfaceDescriptorCallbacksMethod3 onComplete, UniffiCallbackInterfaceDescriptorCallbacksMethod4 onFailed, UniffiCallbackInterfaceDescriptorCallbacksMethod5 onXpubAnnounced, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // The same mask rule as the outer masked constructor is resolved here before the plain
            // by-value constructor is called.
            this(((i & 1) == 0) ? uniffiFree : null, ((i & 2) == 0) ? uniffiClone : null, ((i & 4) == 0) ? onProposed : null, ((i & 8) == 0) ? onContributionNeeded : null, ((i & 16) == 0) ? onContributed : null, ((i & 32) == 0) ? onComplete : null, ((i & 64) == 0) ? onFailed : null, ((i & 128) == 0) ? onXpubAnnounced : null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDescriptorCallbacksMethod0 onProposed, UniffiCallbackInterfaceDescriptorCallbacksMethod1 onContributionNeeded, UniffiCallbackInterfaceDescriptorCallbacksMethod2 onContributed, UniffiCallbackInterfaceDescriptorCallbacksMethod3 onComplete, UniffiCallbackInterfaceDescriptorCallbacksMethod4 onFailed, UniffiCallbackInterfaceDescriptorCallbacksMethod5 onXpubAnnounced) {
            // All eight pointers go to the outer constructor unchanged.
            super(uniffiFree, uniffiClone, onProposed, onContributionNeeded, onContributed, onComplete, onFailed, onXpubAnnounced);
        }

        public UniffiByValue() {
            // All-null default through mask 255, matching the outer no-argument constructor.
            this(null, null, null, null, null, null, null, null, 255, null);
        }
    }
}
