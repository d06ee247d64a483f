/*
 * Mirrors for JNA a native table of five callback slots: uniffiFree, uniffiClone, load, save and
 * remove, in that order. A table is filled at construction, either directly or with a bit mask
 * that nulls chosen slots, or built empty and then copied from another table by
 * uniffiSetValue$app. The nested UniffiByValue has the identical layout but carries the
 * Structure.ByValue tag, so JNA passes its contents rather than its address. The field order must
 * stay in step with what the native side expects, since JNA uses it for the memory layout.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each entry names a field, and JNA assigns native offsets in this sequence, so load, save and
 * remove follow the two shared slots.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "load", "save", "remove"})
public class UniffiVTableCallbackInterfaceSignPolicySelectionStorage extends Structure {
  public static final int $stable = 8;

  public UniffiCallbackInterfaceFree uniffiFree;

  public UniffiCallbackInterfaceClone uniffiClone;

  public UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 load;

  public UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 save;

  public UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 remove;

  /**
   * Members whose bit is set in the mask are left null.
   */
  public UniffiVTableCallbackInterfaceSignPolicySelectionStorage(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 load,
      UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 save,
      UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 remove, int mask, DefaultConstructorMarker marker) {
    // Bits 1, 2, 4, 8 and 0x10 null uniffiFree, uniffiClone, load, save and remove respectively.
    // For example, mask 0x18 = 8 + 0x10 keeps uniffiFree, uniffiClone and load but empties save
    // and remove. The marker is not read.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
        (mask & 4) != 0 ? null : load, (mask & 8) != 0 ? null : save, (mask & 0x10) != 0 ? null : remove);
  }

  /**
   * This constructor can be used to instantiate a struct without setting any members
   */
  public UniffiVTableCallbackInterfaceSignPolicySelectionStorage() {
    // 31 is 0x1F, all five bits set, so every slot is left null.
    this(null, null, null, null, null, 31, null);
  }

  // Copies the five references from other, which must be non-null; the two tables then share the
  // same callback objects.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSignPolicySelectionStorage other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.load = other.load;
    this.save = other.save;
    this.remove = other.remove;
  }

  // Stores the arguments unchecked, so a null argument leaves its slot empty.
  public UniffiVTableCallbackInterfaceSignPolicySelectionStorage(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 load,
      UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 save,
      UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 remove) {
    super();
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.load = load;
    this.save = save;
    this.remove = remove;
  }

  // Same five-slot layout, tagged Structure.ByValue so that JNA copies the struct's bytes when it
  // is passed.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSignPolicySelectionStorage implements Structure.ByValue {
    public static final int $stable = 8;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 load,
        UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 save,
        UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 remove, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
          (mask & 4) != 0 ? null : load, (mask & 8) != 0 ? null : save, (mask & 0x10) != 0 ? null : remove);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiByValue() {
      // Mask 31 again nulls all five slots.
      this(null, null, null, null, null, 31, null);
    }

    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceSignPolicySelectionStorageMethod0 load,
        UniffiCallbackInterfaceSignPolicySelectionStorageMethod1 save,
        UniffiCallbackInterfaceSignPolicySelectionStorageMethod2 remove) {
      super(uniffiFree, uniffiClone, load, save, remove);
    }
  }
}
