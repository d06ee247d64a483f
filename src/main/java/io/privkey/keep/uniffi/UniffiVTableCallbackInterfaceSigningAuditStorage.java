/*
 * Defines the JNA structure that native code reads as the function table for a signing audit
 * storage implemented on the JVM side. The table holds two lifecycle callbacks followed by seven
 * operation callbacks, laid out in the order named by the field-order annotation. The full
 * constructor assigns each slot. The masked constructor nulls the slots whose bit is set and then
 * delegates to the full one, and the no-argument constructor passes a mask with every bit set. The
 * nested by-value subclass repeats the three constructors so the table can be passed to native
 * functions by value, and uniffiSetValue copies every slot from another table.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native slot order is the two lifecycle entries, then storeEntry, loadEntries, loadEntriesPage,
 * distinctCallers, loadLastEntry, entryCount, clearEntries. The order must match the native
 * vtable.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "storeEntry", "loadEntries", "loadEntriesPage", "distinctCallers", "loadLastEntry", "entryCount", "clearEntries"})
public class UniffiVTableCallbackInterfaceSigningAuditStorage extends Structure {
    public static final int $stable = 8;

    // JNA places this slot first in the native layout, with uniffiClone second. Adding a field
    // ahead of them, or reordering the annotation, would shift every operation slot that native
    // code indexes.
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    // The seven operation slots follow in the annotation's order. JNA writes a slot that is left
    // null as a null function pointer.
    public UniffiCallbackInterfaceSigningAuditStorageMethod0 storeEntry;

    public UniffiCallbackInterfaceSigningAuditStorageMethod1 loadEntries;

    public UniffiCallbackInterfaceSigningAuditStorageMethod2 loadEntriesPage;

    public UniffiCallbackInterfaceSigningAuditStorageMethod3 distinctCallers;

    public UniffiCallbackInterfaceSigningAuditStorageMethod4 loadLastEntry;

    public UniffiCallbackInterfaceSigningAuditStorageMethod5 entryCount;

    public UniffiCallbackInterfaceSigningAuditStorageMethod6 clearEntries;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiVTableCallbackInterfaceSigningAuditStorage(UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceSigningAuditStorageMethod0 storeEntry,
            UniffiCallbackInterfaceSigningAuditStorageMethod1 loadEntries,
            UniffiCallbackInterfaceSigningAuditStorageMethod2 loadEntriesPage,
            UniffiCallbackInterfaceSigningAuditStorageMethod3 distinctCallers,
            UniffiCallbackInterfaceSigningAuditStorageMethod4 loadLastEntry,
            UniffiCallbackInterfaceSigningAuditStorageMethod5 entryCount,
            UniffiCallbackInterfaceSigningAuditStorageMethod6 clearEntries,
            int mask, DefaultConstructorMarker marker) {
        // Bit n nulls the nth callback parameter, counting from bit 0 (0x1) for uniffiFree up to
        // bit 8 (0x100) for clearEntries. For example, mask 0x14 (0x4 | 0x10) leaves storeEntry
        // and loadEntriesPage null, and the other seven slots keep their arguments. The marker
        // argument is never read.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : storeEntry, (mask & 8) != 0 ? null : loadEntries, (mask & 0x10) != 0 ? null : loadEntriesPage, (mask & 0x20) != 0 ? null : distinctCallers, (mask & 0x40) != 0 ? null : loadLastEntry, (mask & 0x80) != 0 ? null : entryCount, (mask & 0x100) != 0 ? null : clearEntries);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiVTableCallbackInterfaceSigningAuditStorage() {
        // 511 is 0x1FF, so bits 0 through 8 are all set and all nine slots are null. A table built
        // this way has no callable slot until its fields are assigned, for example through
        // uniffiSetValue.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    // Copies the nine slot references from other into this instance's Java fields, one by one. JNA
    // moves Java fields into native memory only when the structure is written, so this call alone
    // does not change native memory.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSigningAuditStorage other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.storeEntry = other.storeEntry;
        this.loadEntries = other.loadEntries;
        this.loadEntriesPage = other.loadEntriesPage;
        this.distinctCallers = other.distinctCallers;
        this.loadLastEntry = other.loadLastEntry;
        this.entryCount = other.entryCount;
        this.clearEntries = other.clearEntries;
    }

    public UniffiVTableCallbackInterfaceSigningAuditStorage(UniffiCallbackInterfaceFree uniffiFree,
            UniffiCallbackInterfaceClone uniffiClone,
            UniffiCallbackInterfaceSigningAuditStorageMethod0 storeEntry,
            UniffiCallbackInterfaceSigningAuditStorageMethod1 loadEntries,
            UniffiCallbackInterfaceSigningAuditStorageMethod2 loadEntriesPage,
            UniffiCallbackInterfaceSigningAuditStorageMethod3 distinctCallers,
            UniffiCallbackInterfaceSigningAuditStorageMethod4 loadLastEntry,
            UniffiCallbackInterfaceSigningAuditStorageMethod5 entryCount,
            UniffiCallbackInterfaceSigningAuditStorageMethod6 clearEntries) {
        // The nine assignments follow the same order as the field-order annotation that JNA uses
        // for layout.
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.storeEntry = storeEntry;
        this.loadEntries = loadEntries;
        this.loadEntriesPage = loadEntriesPage;
        this.distinctCallers = distinctCallers;
        this.loadLastEntry = loadLastEntry;
        this.entryCount = entryCount;
        this.clearEntries = clearEntries;
    }

    // Structure.ByValue makes JNA pass this subclass by value rather than by pointer wherever it
    // appears in a native signature. Its constructors only delegate, so its layout and mask rules
    // are the parent's.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSigningAuditStorage implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceSigningAuditStorageMethod0 storeEntry,
                UniffiCallbackInterfaceSigningAuditStorageMethod1 loadEntries,
                UniffiCallbackInterfaceSigningAuditStorageMethod2 loadEntriesPage,
                UniffiCallbackInterfaceSigningAuditStorageMethod3 distinctCallers,
                UniffiCallbackInterfaceSigningAuditStorageMethod4 loadLastEntry,
                UniffiCallbackInterfaceSigningAuditStorageMethod5 entryCount,
                UniffiCallbackInterfaceSigningAuditStorageMethod6 clearEntries,
                int mask, DefaultConstructorMarker marker) {
            // Same mask rule as the outer class: bit 0 (0x1) covers uniffiFree and bit 8 (0x100)
            // covers clearEntries.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : storeEntry, (mask & 8) != 0 ? null : loadEntries, (mask & 0x10) != 0 ? null : loadEntriesPage, (mask & 0x20) != 0 ? null : distinctCallers, (mask & 0x40) != 0 ? null : loadLastEntry, (mask & 0x80) != 0 ? null : entryCount, (mask & 0x100) != 0 ? null : clearEntries);
        }

        public UniffiByValue() {
            // 511 sets all nine mask bits, which gives a by-value table with every slot null.
            this(null, null, null, null, null, null, null, null, null, 511, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
                UniffiCallbackInterfaceClone uniffiClone,
                UniffiCallbackInterfaceSigningAuditStorageMethod0 storeEntry,
                UniffiCallbackInterfaceSigningAuditStorageMethod1 loadEntries,
                UniffiCallbackInterfaceSigningAuditStorageMethod2 loadEntriesPage,
                UniffiCallbackInterfaceSigningAuditStorageMethod3 distinctCallers,
                UniffiCallbackInterfaceSigningAuditStorageMethod4 loadLastEntry,
                UniffiCallbackInterfaceSigningAuditStorageMethod5 entryCount,
                UniffiCallbackInterfaceSigningAuditStorageMethod6 clearEntries) {
            // Passes all nine callbacks straight to the parent's full constructor in slot order.
            super(uniffiFree, uniffiClone, storeEntry, loadEntries, loadEntriesPage, distinctCallers, loadLastEntry, entryCount, clearEntries);
        }
    }
}
