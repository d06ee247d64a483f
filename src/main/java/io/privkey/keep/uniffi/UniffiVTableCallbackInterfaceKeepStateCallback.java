/*
 * Gives JNA the layout of a native table with three callback slots: uniffiFree, uniffiClone and
 * onStateChanged. Construction either sets the slots directly, nulls the ones flagged in a bit
 * mask, or starts empty so that uniffiSetValue$app can copy another table's slots in.
 * UniffiByValue shares the layout and adds the Structure.ByValue tag for passing by value.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays out the fields in exactly this order, so the list must match the field names and keep
 * the order the native side expects.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onStateChanged"})
public class UniffiVTableCallbackInterfaceKeepStateCallback extends Structure {
  public static final int $stable = 8;

  public UniffiCallbackInterfaceFree uniffiFree;

  public UniffiCallbackInterfaceClone uniffiClone;

  public UniffiCallbackInterfaceKeepStateCallbackMethod0 onStateChanged;

  /**
   * Members whose bit is set in the mask are left null.
   */
  public UniffiVTableCallbackInterfaceKeepStateCallback(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceKeepStateCallbackMethod0 onStateChanged, int mask, DefaultConstructorMarker marker) {
    // Mask 3, for instance, nulls uniffiFree and uniffiClone and keeps onStateChanged; bits above
    // 4 have no effect. The marker argument is ignored.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
        (mask & 4) != 0 ? null : onStateChanged);
  }

  /**
   * This constructor can be used to instantiate a struct without setting any members
   */
  public UniffiVTableCallbackInterfaceKeepStateCallback() {
    this(null, null, null, 7, null);
  }

  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceKeepStateCallback other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onStateChanged = other.onStateChanged;
  }

  // Stores the three references as given without checking them, so a null argument leaves its slot
  // empty.
  public UniffiVTableCallbackInterfaceKeepStateCallback(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceKeepStateCallbackMethod0 onStateChanged) {
    super();
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onStateChanged = onStateChanged;
  }

  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceKeepStateCallback implements Structure.ByValue {
    public static final int $stable = 8;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceKeepStateCallbackMethod0 onStateChanged, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit mapping as the outer mask constructor, then delegates to the
      // three-argument constructor below.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
          (mask & 4) != 0 ? null : onStateChanged);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiByValue() {
      this(null, null, null, 7, null);
    }

    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceKeepStateCallbackMethod0 onStateChanged) {
      super(uniffiFree, uniffiClone, onStateChanged);
    }
  }
}
