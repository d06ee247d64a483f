/*
 * Defines the JNA structure that native code reads as the function table for a signing
 * rate-limiter storage implemented on the JVM side. The table holds two lifecycle callbacks
 * followed by four operation callbacks, laid out in the annotation's order. The full constructor
 * assigns each slot, and the masked constructor nulls the slots whose bit is set before delegating
 * to it. The no-argument constructors pass a mask that empties every slot, and the nested by-value
 * subclass lets the table cross native calls by value.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native slot order is the two lifecycle entries, then clear, load, remove, save. The order must
 * match the native vtable.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "clear", "load", "remove", "save"})
public class UniffiVTableCallbackInterfaceSigningRateLimiterStorage extends Structure {
    public static final int $stable = 8;

    // JNA places uniffiFree and uniffiClone first in the native layout. The four operation slots
    // after them depend on this position.
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    // The operation slots are not in alphabetical order by accident: clear, load, remove and save
    // must sit where native code expects them.
    public UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 clear;

    public UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 load;

    public UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 remove;

    public UniffiCallbackInterfaceSigningRateLimiterStorageMethod3 save;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiVTableCallbackInterfaceSigningRateLimiterStorage(UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 clear,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 load,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 remove,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod3 save,
            int mask, DefaultConstructorMarker marker) {
        // Bit 0 (0x1) nulls uniffiFree and bit 5 (0x20) nulls save. For example, mask 0x0C (0x4 |
        // 0x8) leaves clear and load null and keeps the other four slots. The marker argument is
        // not read.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : clear, (mask & 8) != 0 ? null : load, (mask & 0x10) != 0 ? null : remove, (mask & 0x20) != 0 ? null : save);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiVTableCallbackInterfaceSigningRateLimiterStorage() {
        // 63 is 0x3F, so bits 0 through 5 are all set and all six slots are null until they are
        // assigned.
        this(null, null, null, null, null, null, 63, null);
    }

    // Copies the six slot references from other into this instance's Java fields. Native memory
    // changes only when JNA next writes the structure.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSigningRateLimiterStorage other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.clear = other.clear;
        this.load = other.load;
        this.remove = other.remove;
        this.save = other.save;
    }

    public UniffiVTableCallbackInterfaceSigningRateLimiterStorage(UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 clear,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 load,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 remove,
            UniffiCallbackInterfaceSigningRateLimiterStorageMethod3 save) {
        // Assignments follow the annotation's field order.
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.clear = clear;
        this.load = load;
        this.remove = remove;
        this.save = save;
    }

    // Structure.ByValue makes JNA pass this table by value in native signatures. The constructors
    // only delegate, so the layout is the parent's.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSigningRateLimiterStorage implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 clear,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 load,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 remove,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod3 save,
                int mask, DefaultConstructorMarker marker) {
            // Same bit-per-slot rule as the outer class, from 0x1 for uniffiFree to 0x20 for save.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : clear, (mask & 8) != 0 ? null : load, (mask & 0x10) != 0 ? null : remove, (mask & 0x20) != 0 ? null : save);
        }

        public UniffiByValue() {
            // 63 sets all six bits, which gives an empty by-value table.
            this(null, null, null, null, null, null, 63, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod0 clear,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod1 load,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod2 remove,
                UniffiCallbackInterfaceSigningRateLimiterStorageMethod3 save) {
            // Forwards all six callbacks to the parent's full constructor in slot order.
            super(uniffiFree, uniffiClone, clear, load, remove, save);
        }
    }
}
