/*
 * JNA struct laying out seven function pointers, from uniffiFree and uniffiClone through
 * clearEntries, that native code calls on a Java-side object. FieldOrder fixes their order in
 * native memory, so reordering the list changes what the native side reads at each offset.
 * Instances are built either with explicit pointers or through a bit mask that nulls chosen ones.
 * uniffiSetValue$app copies all seven pointers from another instance, and UniffiByValue passes the
 * same layout by value.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each name must match a public field below, and the order in this list, not the order of
 * declaration, sets the layout.
 */
@Structure.FieldOrder({ "uniffiFree", "uniffiClone", "storeEntry", "loadEntries", "loadLastEntry", "entryCount", "clearEntries" })
public class UniffiVTableCallbackInterfaceAuditStorage extends Structure {
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceAuditStorageMethod0 storeEntry;
    public UniffiCallbackInterfaceAuditStorageMethod1 loadEntries;
    public UniffiCallbackInterfaceAuditStorageMethod2 loadLastEntry;
    public UniffiCallbackInterfaceAuditStorageMethod3 entryCount;
    public UniffiCallbackInterfaceAuditStorageMethod4 clearEntries;
    public static final int $stable = 8;

    public UniffiVTableCallbackInterfaceAuditStorage(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAuditStorageMethod0 storeEntry, UniffiCallbackInterfaceAuditStorageMethod1 loadEntries, UniffiCallbackInterfaceAuditStorageMethod2 loadLastEntry, UniffiCallbackInterfaceAuditStorageMethod3 entryCount, UniffiCallbackInterfaceAuditStorageMethod4 clearEntries) {
        // The arguments are stored as given, and null pointers are accepted.
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.storeEntry = storeEntry;
        this.loadEntries = loadEntries;
        this.loadLastEntry = loadLastEntry;
        this.entryCount = entryCount;
        this.clearEntries = clearEntries;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceAuditStorage(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAuditStorageMethod0 uniffiCallbackInterfaceAuditStorageMethod0, UniffiCallbackInterfaceAuditStorageMethod1 uniffiCallbackInterfaceAuditStorageMethod1, UniffiCallbackInterfaceAuditStorageMethod2 uniffiCallbackInterfaceAuditStorageMethod2, UniffiCallbackInterfaceAuditStorageMethod3 uniffiCallbackInterfaceAuditStorageMethod3, UniffiCallbackInterfaceAuditStorageMethod4 uniffiCallbackInterfaceAuditStorageMethod4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits run 1, 2, 4 up to 64 in argument order. For example, 96 sets bits 5 and 6,
        // which nulls entryCount and clearEntries.
        this(((i & 1) == 0) ? uniffiCallbackInterfaceFree : null, ((i & 2) == 0) ? uniffiCallbackInterfaceClone : null, ((i & 4) == 0) ? uniffiCallbackInterfaceAuditStorageMethod0 : null, ((i & 8) == 0) ? uniffiCallbackInterfaceAuditStorageMethod1 : null, ((i & 16) == 0) ? uniffiCallbackInterfaceAuditStorageMethod2 : null, ((i & 32) == 0) ? uniffiCallbackInterfaceAuditStorageMethod3 : null, ((i & 64) == 0) ? uniffiCallbackInterfaceAuditStorageMethod4 : null);
    }
    public UniffiVTableCallbackInterfaceAuditStorage() {
        // 127 sets all seven bits, so every pointer starts null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceAuditStorage other) {
        // Each field is copied by reference, one at a time. A field added to the struct also needs
        // a line here, or it keeps its old value.
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.storeEntry = other.storeEntry;
        this.loadEntries = other.loadEntries;
        this.loadLastEntry = other.loadLastEntry;
        this.entryCount = other.entryCount;
        this.clearEntries = other.clearEntries;
    }

    // By-value variant, so a native call receives the whole table rather than a pointer to it.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAuditStorage implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAuditStorageMethod0 storeEntry, UniffiCallbackInterfaceAuditStorageMethod1 loadEntries, UniffiCallbackInterfaceAuditStorageMethod2 loadLastEntry, UniffiCallbackInterfaceAuditStorageMethod3 entryCount, UniffiCallbackInterfaceAuditStorageMethod4 clearEntries, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // The same mask rule as the outer class is applied here before delegating to the plain
            // constructor.
            this(((i & 1) == 0) ? uniffiFree : null, ((i & 2) == 0) ? uniffiClone : null, ((i & 4) == 0) ? storeEntry : null, ((i & 8) == 0) ? loadEntries : null, ((i & 16) == 0) ? loadLastEntry : null, ((i & 32) == 0) ? entryCount : null, ((i & 64) == 0) ? clearEntries : null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceAuditStorageMethod0 storeEntry, UniffiCallbackInterfaceAuditStorageMethod1 loadEntries, UniffiCallbackInterfaceAuditStorageMethod2 loadLastEntry, UniffiCallbackInterfaceAuditStorageMethod3 entryCount, UniffiCallbackInterfaceAuditStorageMethod4 clearEntries) {
            super(uniffiFree, uniffiClone, storeEntry, loadEntries, loadLastEntry, entryCount, clearEntries);
        }

        public UniffiByValue() {
            // All-null default through mask 127.
            this(null, null, null, null, null, null, null, 127, null);
        }
    }
}
