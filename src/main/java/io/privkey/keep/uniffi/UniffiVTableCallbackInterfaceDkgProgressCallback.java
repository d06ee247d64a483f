/*
 * Mirrors, through JNA, a native table of three callback slots laid out as uniffiFree,
 * uniffiClone, then onProgress. A table is built with all three references, with a bit mask that
 * leaves chosen slots null, or fully empty, and uniffiSetValue$app can later overwrite every slot
 * from another table. The nested UniffiByValue keeps the same layout but is tagged
 * Structure.ByValue, so JNA passes it as struct contents instead of as a pointer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA places the fields in native memory in this order, so each name must match a field exactly
 * and reordering them changes the layout the native side reads.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onProgress"})
public class UniffiVTableCallbackInterfaceDkgProgressCallback extends Structure {
  public static final int $stable = 8;

  public UniffiCallbackInterfaceFree uniffiFree;

  public UniffiCallbackInterfaceClone uniffiClone;

  public UniffiCallbackInterfaceDkgProgressCallbackMethod0 onProgress;

  /**
   * Members whose bit is set in the mask are left null.
   */
  public UniffiVTableCallbackInterfaceDkgProgressCallback(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceDkgProgressCallbackMethod0 onProgress, int mask, DefaultConstructorMarker marker) {
    // Bit 1 drops uniffiFree, bit 2 drops uniffiClone and bit 4 drops onProgress; mask 6, for
    // example, keeps only uniffiFree. The marker is never read and only sets this signature apart.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
        (mask & 4) != 0 ? null : onProgress);
  }

  /**
   * This constructor can be used to instantiate a struct without setting any members
   */
  public UniffiVTableCallbackInterfaceDkgProgressCallback() {
    // Mask 7 has all three bits set, so all three slots end up null.
    this(null, null, null, 7, null);
  }

  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceDkgProgressCallback other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onProgress = other.onProgress;
  }

  public UniffiVTableCallbackInterfaceDkgProgressCallback(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceDkgProgressCallbackMethod0 onProgress) {
    super();
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onProgress = onProgress;
  }

  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceDkgProgressCallback implements Structure.ByValue {
    public static final int $stable = 8;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceDkgProgressCallbackMethod0 onProgress, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
          (mask & 4) != 0 ? null : onProgress);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiByValue() {
      this(null, null, null, 7, null);
    }

    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceDkgProgressCallbackMethod0 onProgress) {
      super(uniffiFree, uniffiClone, onProgress);
    }
  }
}
