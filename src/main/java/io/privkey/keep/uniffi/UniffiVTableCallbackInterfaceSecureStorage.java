/*
 * Describes for JNA a native table of nineteen callback slots: uniffiFree and uniffiClone first,
 * then seventeen storage operations, covering share storage, loading, listing, deletion, the
 * active-share key, quarantine and probing. The FieldOrder list fixes their order in native
 * memory, and the mask constructor maps each bit, from 1 up to 0x40000, to one slot in that same
 * order. The no-argument constructor builds an all-null table that uniffiSetValue$app can fill
 * from another. UniffiByValue repeats every constructor with the Structure.ByValue tag, so JNA
 * passes the whole table by value instead of by pointer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Structure;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays the nineteen fields out in exactly this order, so every field must appear here under
 * its exact name, and inserting or moving an entry changes every later offset the native side
 * reads.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "storeShare", "loadShare", "hasShare", "getShareMetadata", "deleteShare", "storeShareByKey", "loadShareByKey", "listAllShares", "readShareRegistry", "deleteShareByKey", "getActiveShareKey", "readActiveShareKey", "setActiveShareKey", "quarantineShareByKey", "restoreQuarantinedShare", "listQuarantinedShareKeys", "probeShareByKey"})
public class UniffiVTableCallbackInterfaceSecureStorage extends Structure {
  public static final int $stable = 8;

  public UniffiCallbackInterfaceFree uniffiFree;

  public UniffiCallbackInterfaceClone uniffiClone;

  // The number in each SecureStorage method type follows the slot's position after the first two:
  // storeShare is Method0 at position 2, and probeShareByKey is Method16 at position 18.
  public UniffiCallbackInterfaceSecureStorageMethod0 storeShare;

  public UniffiCallbackInterfaceSecureStorageMethod1 loadShare;

  public UniffiCallbackInterfaceSecureStorageMethod2 hasShare;

  public UniffiCallbackInterfaceSecureStorageMethod3 getShareMetadata;

  public UniffiCallbackInterfaceSecureStorageMethod4 deleteShare;

  public UniffiCallbackInterfaceSecureStorageMethod5 storeShareByKey;

  public UniffiCallbackInterfaceSecureStorageMethod6 loadShareByKey;

  public UniffiCallbackInterfaceSecureStorageMethod7 listAllShares;

  public UniffiCallbackInterfaceSecureStorageMethod8 readShareRegistry;

  public UniffiCallbackInterfaceSecureStorageMethod9 deleteShareByKey;

  public UniffiCallbackInterfaceSecureStorageMethod10 getActiveShareKey;

  public UniffiCallbackInterfaceSecureStorageMethod11 readActiveShareKey;

  public UniffiCallbackInterfaceSecureStorageMethod12 setActiveShareKey;

  public UniffiCallbackInterfaceSecureStorageMethod13 quarantineShareByKey;

  public UniffiCallbackInterfaceSecureStorageMethod14 restoreQuarantinedShare;

  public UniffiCallbackInterfaceSecureStorageMethod15 listQuarantinedShareKeys;

  public UniffiCallbackInterfaceSecureStorageMethod16 probeShareByKey;

  /**
   * Members whose bit is set in the mask are left null.
   */
  public UniffiVTableCallbackInterfaceSecureStorage(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceSecureStorageMethod0 storeShare,
      UniffiCallbackInterfaceSecureStorageMethod1 loadShare,
      UniffiCallbackInterfaceSecureStorageMethod2 hasShare,
      UniffiCallbackInterfaceSecureStorageMethod3 getShareMetadata,
      UniffiCallbackInterfaceSecureStorageMethod4 deleteShare,
      UniffiCallbackInterfaceSecureStorageMethod5 storeShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod6 loadShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod7 listAllShares,
      UniffiCallbackInterfaceSecureStorageMethod8 readShareRegistry,
      UniffiCallbackInterfaceSecureStorageMethod9 deleteShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod10 getActiveShareKey,
      UniffiCallbackInterfaceSecureStorageMethod11 readActiveShareKey,
      UniffiCallbackInterfaceSecureStorageMethod12 setActiveShareKey,
      UniffiCallbackInterfaceSecureStorageMethod13 quarantineShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod14 restoreQuarantinedShare,
      UniffiCallbackInterfaceSecureStorageMethod15 listQuarantinedShareKeys,
      UniffiCallbackInterfaceSecureStorageMethod16 probeShareByKey, int mask, DefaultConstructorMarker marker) {
    // Bit n, that is value 1 shifted left by n, nulls the argument at position n in the FieldOrder
    // list. For example, 0x100 is bit 8, which is loadShareByKey, the ninth field. Mask 0x14 = 4 +
    // 0x10 nulls storeShare and hasShare and keeps the rest. Bits above 0x40000 match no field and
    // are ignored, and the marker argument is never read.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
        (mask & 4) != 0 ? null : storeShare, (mask & 8) != 0 ? null : loadShare,
        (mask & 0x10) != 0 ? null : hasShare, (mask & 0x20) != 0 ? null : getShareMetadata,
        (mask & 0x40) != 0 ? null : deleteShare, (mask & 0x80) != 0 ? null : storeShareByKey,
        (mask & 0x100) != 0 ? null : loadShareByKey, (mask & 0x200) != 0 ? null : listAllShares,
        (mask & 0x400) != 0 ? null : readShareRegistry, (mask & 0x800) != 0 ? null : deleteShareByKey,
        (mask & 0x1000) != 0 ? null : getActiveShareKey, (mask & 0x2000) != 0 ? null : readActiveShareKey,
        (mask & 0x4000) != 0 ? null : setActiveShareKey, (mask & 0x8000) != 0 ? null : quarantineShareByKey,
        (mask & 0x10000) != 0 ? null : restoreQuarantinedShare,
        (mask & 0x20000) != 0 ? null : listQuarantinedShareKeys,
        (mask & 0x40000) != 0 ? null : probeShareByKey);
  }

  /**
   * This constructor can be used to instantiate a struct without setting any members
   */
  public UniffiVTableCallbackInterfaceSecureStorage() {
    // 524287 is 0x7FFFF, the lowest nineteen bits all set, one for each field, so every slot is
    // null whatever is passed.
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
  }

  // Copies all nineteen references from other in field order, so both tables then point at the
  // same callback objects. Other must be non-null, since each line reads one of its fields.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSecureStorage other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.storeShare = other.storeShare;
    this.loadShare = other.loadShare;
    this.hasShare = other.hasShare;
    this.getShareMetadata = other.getShareMetadata;
    this.deleteShare = other.deleteShare;
    this.storeShareByKey = other.storeShareByKey;
    this.loadShareByKey = other.loadShareByKey;
    this.listAllShares = other.listAllShares;
    this.readShareRegistry = other.readShareRegistry;
    this.deleteShareByKey = other.deleteShareByKey;
    this.getActiveShareKey = other.getActiveShareKey;
    this.readActiveShareKey = other.readActiveShareKey;
    this.setActiveShareKey = other.setActiveShareKey;
    this.quarantineShareByKey = other.quarantineShareByKey;
    this.restoreQuarantinedShare = other.restoreQuarantinedShare;
    this.listQuarantinedShareKeys = other.listQuarantinedShareKeys;
    this.probeShareByKey = other.probeShareByKey;
  }

  // Assigns each argument to the field of the same name without any null check, so a table may be
  // built with any slot empty.
  public UniffiVTableCallbackInterfaceSecureStorage(UniffiCallbackInterfaceFree uniffiFree,
      UniffiCallbackInterfaceClone uniffiClone,
      UniffiCallbackInterfaceSecureStorageMethod0 storeShare,
      UniffiCallbackInterfaceSecureStorageMethod1 loadShare,
      UniffiCallbackInterfaceSecureStorageMethod2 hasShare,
      UniffiCallbackInterfaceSecureStorageMethod3 getShareMetadata,
      UniffiCallbackInterfaceSecureStorageMethod4 deleteShare,
      UniffiCallbackInterfaceSecureStorageMethod5 storeShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod6 loadShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod7 listAllShares,
      UniffiCallbackInterfaceSecureStorageMethod8 readShareRegistry,
      UniffiCallbackInterfaceSecureStorageMethod9 deleteShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod10 getActiveShareKey,
      UniffiCallbackInterfaceSecureStorageMethod11 readActiveShareKey,
      UniffiCallbackInterfaceSecureStorageMethod12 setActiveShareKey,
      UniffiCallbackInterfaceSecureStorageMethod13 quarantineShareByKey,
      UniffiCallbackInterfaceSecureStorageMethod14 restoreQuarantinedShare,
      UniffiCallbackInterfaceSecureStorageMethod15 listQuarantinedShareKeys,
      UniffiCallbackInterfaceSecureStorageMethod16 probeShareByKey) {
    super();
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.storeShare = storeShare;
    this.loadShare = loadShare;
    this.hasShare = hasShare;
    this.getShareMetadata = getShareMetadata;
    this.deleteShare = deleteShare;
    this.storeShareByKey = storeShareByKey;
    this.loadShareByKey = loadShareByKey;
    this.listAllShares = listAllShares;
    this.readShareRegistry = readShareRegistry;
    this.deleteShareByKey = deleteShareByKey;
    this.getActiveShareKey = getActiveShareKey;
    this.readActiveShareKey = readActiveShareKey;
    this.setActiveShareKey = setActiveShareKey;
    this.quarantineShareByKey = quarantineShareByKey;
    this.restoreQuarantinedShare = restoreQuarantinedShare;
    this.listQuarantinedShareKeys = listQuarantinedShareKeys;
    this.probeShareByKey = probeShareByKey;
  }

  // Tagging with Structure.ByValue makes JNA copy the full nineteen-slot struct when it is passed,
  // instead of passing a pointer to it. The layout itself is inherited from the outer class
  // unchanged.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSecureStorage implements Structure.ByValue {
    public static final int $stable = 8;

    /**
     * Members whose bit is set in the mask are left null.
     */
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceSecureStorageMethod0 storeShare,
        UniffiCallbackInterfaceSecureStorageMethod1 loadShare,
        UniffiCallbackInterfaceSecureStorageMethod2 hasShare,
        UniffiCallbackInterfaceSecureStorageMethod3 getShareMetadata,
        UniffiCallbackInterfaceSecureStorageMethod4 deleteShare,
        UniffiCallbackInterfaceSecureStorageMethod5 storeShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod6 loadShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod7 listAllShares,
        UniffiCallbackInterfaceSecureStorageMethod8 readShareRegistry,
        UniffiCallbackInterfaceSecureStorageMethod9 deleteShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod10 getActiveShareKey,
        UniffiCallbackInterfaceSecureStorageMethod11 readActiveShareKey,
        UniffiCallbackInterfaceSecureStorageMethod12 setActiveShareKey,
        UniffiCallbackInterfaceSecureStorageMethod13 quarantineShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod14 restoreQuarantinedShare,
        UniffiCallbackInterfaceSecureStorageMethod15 listQuarantinedShareKeys,
        UniffiCallbackInterfaceSecureStorageMethod16 probeShareByKey, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit-to-position mapping as the outer mask constructor: bit 1 for uniffiFree
      // up to 0x40000 for probeShareByKey.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone,
          (mask & 4) != 0 ? null : storeShare, (mask & 8) != 0 ? null : loadShare,
          (mask & 0x10) != 0 ? null : hasShare, (mask & 0x20) != 0 ? null : getShareMetadata,
          (mask & 0x40) != 0 ? null : deleteShare, (mask & 0x80) != 0 ? null : storeShareByKey,
          (mask & 0x100) != 0 ? null : loadShareByKey, (mask & 0x200) != 0 ? null : listAllShares,
          (mask & 0x400) != 0 ? null : readShareRegistry, (mask & 0x800) != 0 ? null : deleteShareByKey,
          (mask & 0x1000) != 0 ? null : getActiveShareKey, (mask & 0x2000) != 0 ? null : readActiveShareKey,
          (mask & 0x4000) != 0 ? null : setActiveShareKey, (mask & 0x8000) != 0 ? null : quarantineShareByKey,
          (mask & 0x10000) != 0 ? null : restoreQuarantinedShare,
          (mask & 0x20000) != 0 ? null : listQuarantinedShareKeys,
          (mask & 0x40000) != 0 ? null : probeShareByKey);
    }

    /**
     * This constructor can be used to instantiate a struct without setting any members
     */
    public UniffiByValue() {
      // Mask 524287 covers all nineteen bits, so this yields a fully null table.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
    }

    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree,
        UniffiCallbackInterfaceClone uniffiClone,
        UniffiCallbackInterfaceSecureStorageMethod0 storeShare,
        UniffiCallbackInterfaceSecureStorageMethod1 loadShare,
        UniffiCallbackInterfaceSecureStorageMethod2 hasShare,
        UniffiCallbackInterfaceSecureStorageMethod3 getShareMetadata,
        UniffiCallbackInterfaceSecureStorageMethod4 deleteShare,
        UniffiCallbackInterfaceSecureStorageMethod5 storeShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod6 loadShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod7 listAllShares,
        UniffiCallbackInterfaceSecureStorageMethod8 readShareRegistry,
        UniffiCallbackInterfaceSecureStorageMethod9 deleteShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod10 getActiveShareKey,
        UniffiCallbackInterfaceSecureStorageMethod11 readActiveShareKey,
        UniffiCallbackInterfaceSecureStorageMethod12 setActiveShareKey,
        UniffiCallbackInterfaceSecureStorageMethod13 quarantineShareByKey,
        UniffiCallbackInterfaceSecureStorageMethod14 restoreQuarantinedShare,
        UniffiCallbackInterfaceSecureStorageMethod15 listQuarantinedShareKeys,
        UniffiCallbackInterfaceSecureStorageMethod16 probeShareByKey) {
      // The arguments are handed on in FieldOrder sequence, which is also the outer constructor's
      // parameter order, so no slot is shifted.
      super(uniffiFree, uniffiClone, storeShare, loadShare, hasShare, getShareMetadata, deleteShare,
          storeShareByKey, loadShareByKey, listAllShares, readShareRegistry, deleteShareByKey,
          getActiveShareKey, readActiveShareKey, setActiveShareKey, quarantineShareByKey,
          restoreQuarantinedShare, listQuarantinedShareKeys, probeShareByKey);
    }
  }
}
