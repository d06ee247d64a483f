/*
 * Wraps a native secure-storage object, held as a long handle, behind the SecureStorage interface
 * for storing, loading, listing, quarantining and deleting shares and for tracking an active share
 * key. Every public operation follows one pattern: it reserves a call by raising callCounter with
 * compare-and-set, clones the handle with uniffiCloneHandle, calls the matching UniffiLib function
 * with a fresh UniffiRustCallStatus, checks that status, then releases the reservation in a
 * finally block. The owner's reference is dropped once, by destroy or close, and whichever release
 * brings the counter to zero runs the cleanable, whose UniffiCleanAction frees the native object.
 * Arguments are lowered and results lifted through FfiConverter singletons.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;

public class SecureStorageImpl implements Disposable, AutoCloseable, SecureStorage {
   public static final SecureStorageImpl.Companion Companion = new SecureStorageImpl.Companion(null);
   /**
    * Set once by destroy, so the owner's reference in callCounter is released at most one time
    * even if destroy or close is called again.
    */
   private final AtomicBoolean wasDestroyed;
   /**
    * Counts live references: 1 for the owner plus one per call in progress. Once it reaches zero
    * no new call can start, because every reservation loop exits on zero.
    */
   private final AtomicLong callCounter;
   /**
    * Native handle from construction, or 0 for objects built from NoHandle, which makes
    * uniffiCloneHandle throw.
    */
   private final long handle;
   /**
    * Registered with the library cleaner to free the handle; null for NoHandle objects, so a
    * release to zero frees nothing there.
    */
   private final UniffiCleaner.Cleanable cleanable;
   public static final int $stable = 8;

   /**
    * Reports only whether destroy has run. Calls already in progress may still hold references, so
    * the native object can outlive this flag turning true.
    */
   public final boolean getUniffiIsDestroyed() {
      return this.wasDestroyed.get();
   }

   /**
    * Asks the native side for another handle to the same object. Each operation passes this clone,
    * not the stored handle, to its native method.
    */
   public final long uniffiCloneHandle() {
      try {
         // A zero handle comes from the NoHandle constructor and has no native object to clone.
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         }
         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_securestorage(this.handle, status);
         // The status is checked before the clone is returned, so a failed clone raises instead of
         // handing back the value.
         Keep_mobileKt.uniffiCheckCallStatus(handler, status);
         return clonedHandle;
      } catch (Throwable thrown) {
         // Rethrows whatever was caught, including the InternalException above, without wrapping
         // it.
         throw sneakyThrow(thrown);
      }
   }

   // The counter starts at 1 for the owner; each call holds one extra reference,
   // and the native object is freed once the count drops to zero.
   public final <R> R callWithHandle$app(Function1 block) {
      // Loops until a reservation is won; a compare-and-set that loses to another thread's
      // increment or decrement just rereads the count and tries again.
      while (true) {
         long count = this.callCounter.get();
         // Zero means the owner reference is gone and the last call has finished, so the loop
         // exits to the destroyed report below instead of reviving the object.
         if (count == 0L) {
            break;
         }
         // Refuses at Long.MAX_VALUE because one more increment would wrap to Long.MIN_VALUE and
         // the zero test would no longer mark the end of life.
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            // Reports and returns null rather than throwing; the block is not run.
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               // The block's result is returned as is. If the block or the clone throws, the
               // finally still releases the reservation.
               return (R) block.invoke(this.uniffiCloneHandle());
            } finally {
               // Example: the owner calls destroy while this call runs, so the count goes 2 to 1
               // there and 1 to 0 here, and this call performs the cleanup.
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
         }
      }
      // Reached only when the count was zero; the caller gets null and the block never runs.
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public List<ShareMetadataInfo> listAllShares() {
      // Lifts the returned RustBuffer into a list of ShareMetadataInfo.
      FfiConverterSequenceTypeShareMetadataInfo converter = FfiConverterSequenceTypeShareMetadataInfo.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               // Cloned while the reservation is held, so cleanup cannot free the object between
               // the zero check and the native call.
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_list_all_shares(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            // Lifting runs after the finally block has released the reservation, and only when the
            // native call and status check succeeded; an exception skips it.
            return (List) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      // A destroyed object yields null here, the same value the overflow branch returns.
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public List<String> listQuarantinedShareKeys() {
      // Lifts the returned RustBuffer into a list of strings.
      FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               // Unlike listAllShares, this call's status is checked with
               // KeepMobileException.ErrorHandler rather than the null-status handler.
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_list_quarantined_share_keys(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (List) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public ShareMetadataInfo getShareMetadata() {
      // An optional converter, so the lifted metadata can itself be null; callers cannot tell that
      // apart from the null returned for a destroyed object.
      FfiConverterOptionalTypeShareMetadataInfo converter = FfiConverterOptionalTypeShareMetadataInfo.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_get_share_metadata(clonedHandle, status);
               // Checked with the null-status handler, as in listAllShares.
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            // The lift runs only after the reservation is released, as in the other reading
            // methods.
            return (ShareMetadataInfo) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public boolean hasShare() {
      // The native result arrives as a single byte that FfiConverterBoolean lifts.
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            // A boolean cannot be null, so overflow reports false, indistinguishable from a
            // genuine no-share answer.
            return false;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            byte value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_has_share(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return converter.lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      // Destruction also answers false rather than raising.
      return false;
   }

   @Override
   public String getActiveShareKey() {
      // Lifted as an optional string, so null can mean no active key as well as a destroyed
      // object.
      FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Read-only query; its status goes to the null-status handler.
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_get_active_share_key(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (String) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public void deleteShareByKey(String keepPubkey) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               // Failures of the delete are checked with KeepMobileException.ErrorHandler.
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_delete_share_by_key(clonedHandle,
                     FfiConverterString.INSTANCE.lower(keepPubkey), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            // Returns after one successful reservation; the loop repeats only when the
            // compare-and-set lost.
            return;
         }
      }
      // On a destroyed object the delete does not run and the caller gets no exception, only the
      // report.
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public byte[] loadShare() {
      // Lifts the returned RustBuffer into a byte array; null comes back on overflow or
      // destruction.
      FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Takes no key, unlike loadShareByKey; its status goes to
               // KeepMobileException.ErrorHandler.
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_load_share(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (byte[]) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public ShareProbe probeShareByKey(String keepPubkey) {
      // Lifts the result into a ShareProbe for the given key.
      FfiConverterTypeShareProbe converter = FfiConverterTypeShareProbe.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The key is lowered inside the try, after the reservation, so a lowering failure
               // still releases the counter.
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_probe_share_by_key(clonedHandle,
                     FfiConverterString.INSTANCE.lower(keepPubkey), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ShareProbe) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public StorageRead readActiveShareKey() {
      // Lifts the result into a StorageRead; status checking uses the null-status handler.
      FfiConverterTypeStorageRead converter = FfiConverterTypeStorageRead.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_read_active_share_key(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (StorageRead) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public ShareRegistryRead readShareRegistry() {
      // Lifts the result into a ShareRegistryRead, with the same null-status handling as
      // readActiveShareKey.
      FfiConverterTypeShareRegistryRead converter = FfiConverterTypeShareRegistryRead.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_read_share_registry(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ShareRegistryRead) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public void deleteShare() {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Takes no key, unlike deleteShareByKey; its status is checked with
               // KeepMobileException.ErrorHandler.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_delete_share(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return;
         }
      }
      // As with the other void operations, destruction is reported without an exception.
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public void storeShare(byte[] encryptedEnvelope, ShareMetadataInfo metadata) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Both arguments are lowered into RustBuffers inside the try, after the
               // reservation, so a lowering failure still releases the counter.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_store_share(clonedHandle,
                     ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) encryptedEnvelope),
                     ((FfiConverterRustBuffer) FfiConverterTypeShareMetadataInfo.INSTANCE).lower((Object) metadata),
                     status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return;
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public void storeShareByKey(String keepPubkey, byte[] encryptedEnvelope, ShareMetadataInfo metadata) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Same as storeShare with the key lowered first, matching the native argument order
               // of key, envelope, metadata.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_store_share_by_key(clonedHandle,
                     FfiConverterString.INSTANCE.lower(keepPubkey),
                     ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) encryptedEnvelope),
                     ((FfiConverterRustBuffer) FfiConverterTypeShareMetadataInfo.INSTANCE).lower((Object) metadata),
                     status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return;
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public byte[] loadShareByKey(String keepPubkey) {
      // Lifts the returned RustBuffer into a byte array for the given key.
      FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_load_share_by_key(clonedHandle,
                     FfiConverterString.INSTANCE.lower(keepPubkey), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (byte[]) ((FfiConverterRustBuffer) converter).lift(value);
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
      return null;
   }

   @Override
   public void setActiveShareKey(String keepPubkey) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The key is lowered as an optional string, unlike the other key-taking methods
               // that use FfiConverterString.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_set_active_share_key(clonedHandle,
                     ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) keepPubkey), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return;
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public void quarantineShareByKey(String keepPubkey) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Marks one share by key; failures are checked with
               // KeepMobileException.ErrorHandler.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_quarantine_share_by_key(clonedHandle,
                     FfiConverterString.INSTANCE.lower(keepPubkey), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return;
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public void restoreQuarantinedShare(String keepPubkey) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            break;
         }
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(count, 1L + count)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // Mirrors quarantineShareByKey with its own native function and the same error
               // handler.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_securestorage_restore_quarantined_share(clonedHandle,
                     FfiConverterString.INSTANCE.lower(keepPubkey), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return;
         }
      }
      IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
   }

   @Override
   public void destroy() {
      // The compare-and-set lets only the first destroy or close drop the owner's reference, so
      // the count cannot be driven below the number of live calls. With no call in progress it
      // goes 1 to 0 and cleanup runs here; with two in progress it goes 3 to 2 and the last to
      // finish cleans up.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         UniffiCleaner.Cleanable cleanable = this.cleanable;
         if (cleanable != null) {
            cleanable.clean();
         }
      }
   }

   @Override
   public synchronized void close() {
      // Only this method is synchronized; destroy relies on its atomics, so direct destroy calls
      // take no lock.
      this.destroy();
   }

   /**
    * Returns the stored handle without a native call, even after destruction; operations use
    * uniffiCloneHandle instead.
    */
   public final long getHandle() {
      return this.handle;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   /**
    * The withHandle argument only selects this overload. The count starts at 1 for the owner
    * reference.
    */
   public SecureStorageImpl(UniffiWithHandle withHandle, long handleValue) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = handleValue;
      // The clean action captures only the handle value, not this object.
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handleValue));
   }

   /**
    * Builds an object with no native counterpart: with handle 0 each operation fails inside
    * uniffiCloneHandle, and with no cleanable destroy frees nothing.
    */
   public SecureStorageImpl(NoHandle handle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = 0L;
      this.cleanable = null;
   }

   // Rethrows any throwable without the compiler demanding a checked-exception declaration.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased the cast is unchecked, so the original throwable propagates unchanged;
      // the RuntimeException return type lets callers write throw sneakyThrow(...) to end a
      // branch.
      throw (T) thrown;
   }

   /**
    * Holds no state or members; its one instance lives in the Companion field.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker is ignored; this overload lets the Companion field's null-argument call reach
       * the private constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Cleanup action registered in the constructor; it holds only the handle to free.
    */
   private static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      @Override
      public void run() {
         // A zero handle has nothing to free.
         if (this.handle != 0L) {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Frees the native object, and the free's status is checked with the null-status
            // handler like the other calls.
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_securestorage(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
         }
      }
   }
}
