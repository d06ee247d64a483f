/*
 * Describes for JNA a native table of three callback slots: uniffiFree, uniffiClone and
 * onHealthCheckComplete, in that order. Callers fill it at construction, either directly or
 * through a mask that nulls selected slots, or leave it empty and copy another table in with
 * uniffiSetValue$app. UniffiByValue is the same table marked Structure.ByValue, which makes JNA
 * pass the struct's bytes rather than its address.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The listed order fixes the slot order in native memory; it must name every field exactly, and
 * moving an entry shifts the offsets the native code relies on.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onHealthCheckComplete"})
public class UniffiVTableCallbackInterfaceHealthCallbacks extends Structure {
  public static final int $stable = 8;

  public UniffiCallbackInterfaceFree uniffiFree;

  public UniffiCallbackInterfaceClone uniffiClone;

  public UniffiCallbackInterfaceHealthCallbacksMethod0 onHealthCheckComplete;

  /**
   * Members whose bit is set in the mask are left null.
   */
  public UniffiVTableCallbackInterfaceHealthCallbacks(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceHealthCallbacksMethod0 onHealthCheckComplete, int mask, DefaultConstructorMarker marker) {
    // Each set bit replaces its argument with null before delegating: 1 for uniffiFree, 2 for
    // uniffiClone, 4 for onHealthCheckComplete. Mask 5, for example, leaves only uniffiClone set.
    // The marker parameter is not read.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
        (mask & 4) != 0 ? null : onHealthCheckComplete);
  }

  /**
   * This constructor can be used to instantiate a struct without setting any members
   */
  public UniffiVTableCallbackInterfaceHealthCallbacks() {
    this(null, null, null, 7, null);
  }

  // Copies all three references from other, so both tables then share the same callback objects;
  // other must not be null.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceHealthCallbacks other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onHealthCheckComplete = other.onHealthCheckComplete;
  }

  public UniffiVTableCallbackInterfaceHealthCallbacks(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceHealthCallbacksMethod0 onHealthCheckComplete) {
    super();
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onHealthCheckComplete = onHealthCheckComplete;
  }

  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceHealthCallbacks implements Structure.ByValue {
    public static final int $stable = 8;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceHealthCallbacksMethod0 onHealthCheckComplete, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
          (mask & 4) != 0 ? null : onHealthCheckComplete);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiByValue() {
      this(null, null, null, 7, null);
    }

    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceHealthCallbacksMethod0 onHealthCheckComplete) {
      super(uniffiFree, uniffiClone, onHealthCheckComplete);
    }
  }
}
