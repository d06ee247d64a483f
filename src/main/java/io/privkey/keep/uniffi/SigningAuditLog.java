/*
 * Wraps a native signing audit log behind a numeric handle. Each interface call is forwarded
 * across the FFI, with arguments lowered by converters and results lifted back. Every forwarding
 * method runs the same guard: it raises callCounter with a compare-and-set loop, clones the handle
 * for the native call, then decrements in finally. Whichever path drops the counter to zero runs
 * the registered cleaner that frees the native object. destroy() and close() release the owner's
 * share, and once the counter is zero each call reports that the object was destroyed and returns
 * null, zero or nothing instead of throwing.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;
import unnamed.UInt;

public class SigningAuditLog implements Disposable, AutoCloseable, SigningAuditLogInterface {
   /**
    * Lets destroy() release the owner's share of callCounter at most once, however often destroy()
    * or close() is called.
    */
   private final AtomicBoolean wasDestroyed;
   // Starts at 1 for the owner reference; each in-flight call adds one, destroy() removes the owner's.
   private final AtomicLong callCounter;
   /**
    * Native object handle; 0 marks a NoHandle instance, which uniffiCloneHandle rejects and the
    * clean action skips.
    */
   private final long handle;
   /**
    * Null only for NoHandle instances; otherwise it wraps a UniffiCleanAction registered with the
    * library cleaner against this instance.
    */
   private final UniffiCleaner.Cleanable cleanable;
   public static final int $stable = 8;
   public static final SigningAuditLog.Companion Companion = new SigningAuditLog.Companion(null);

   /**
    * Takes ownership of an existing native handle and registers the action that frees it; the
    * first argument only selects this overload.
    */
   public SigningAuditLog(UniffiWithHandle unused, long handle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = handle;
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new SigningAuditLog.UniffiCleanAction(handle));
   }

   /**
    * Builds an instance with no native object: handle 0 and no cleaner, so reaching zero frees
    * nothing and every forwarded call fails in uniffiCloneHandle with InternalException.
    */
   public SigningAuditLog(NoHandle noHandle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = 0L;
      this.cleanable = null;
   }

   /**
    * Creates the native log through newHandle, then delegates to the handle constructor so the new
    * handle gets a cleaner.
    */
   public SigningAuditLog(SigningAuditStorage storage) {
      this(UniffiWithHandle.INSTANCE, newHandle(storage));
   }

   // Creates the native audit log backed by the given storage and returns its handle.
   private static long newHandle(SigningAuditStorage storage) {
      KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
      UniffiRustCallStatus _status = new UniffiRustCallStatus();
      long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_signingauditlog_new(FfiConverterTypeSigningAuditStorage.INSTANCE.lower(storage), _status);
      // A failed status is turned into a thrown exception by KeepMobileException's handler, so no
      // handle is returned on failure.
      Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
      return newHandle;
   }

   /**
    * Runs block with a freshly cloned handle under the same counter guard as the interface methods
    * and returns the block's result, or null when the object is destroyed or the counter is
    * saturated.
    */
   public final <R> R callWithHandle$app(Function1 block) {
      while(true) {
         long counter = this.callCounter.get();
         // Zero means the owner's share is gone and every call has finished, so the loop exits to
         // the destroyed report.
         if (counter == 0L) {
            break;
         }

         // Refusing at Long.MAX_VALUE keeps counter + 1 from wrapping negative.
         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         // The compare-and-set succeeds only if no other thread changed the counter since the
         // read; otherwise the loop rereads. Example: destroy() moving it from 1 to 0 between read
         // and CAS makes the CAS fail, and the next pass sees 0.
         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            try {
               return (R) block.invoke(this.uniffiCloneHandle());
            } finally {
               // Decrementing in finally keeps the count right even if the block throws; if
               // destroy() already ran, this decrement can be the one that reaches zero and frees
               // the native object.
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   /**
    * Forwards the filter to the native clear; a native error is thrown from the status check after
    * the finally has released the counter.
    */
   @Override
   public void clearEntries(String filter) {
      while(true) {
         long counter = this.callCounter.get();
         if (counter == 0L) {
            break;
         }

         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            try {
               long handle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditlog_clear_entries(handle, FfiConverterString.INSTANCE.lower(filter), _status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // Needed because the loop only exits on a zero counter; without it a successful call
            // would fall through to the destroyed report.
            return;
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   /**
    * Returns the native log as a JSON string under the same counter guard.
    */
   @Override
   public String exportJson() {
      FfiConverterString converter = FfiConverterString.INSTANCE;

      while(true) {
         long counter = this.callCounter.get();
         if (counter == 0L) {
            break;
         }

         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            RustBuffer.ByValue value;
            try {
               long handle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditlog_export_json(handle, _status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // The buffer is lifted to a String after the finally, so the counter is already
            // released while decoding.
            return converter.lift(value);
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   /**
    * Returns the callers recorded in the native log, lifted from a buffer into a list of strings.
    */
   @Override
   public List<String> getDistinctCallers() {
      FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;

      while(true) {
         long counter = this.callCounter.get();
         if (counter == 0L) {
            break;
         }

         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            RustBuffer.ByValue value;
            try {
               long handle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditlog_get_distinct_callers(handle, _status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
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

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   /**
    * offset and limit are lowered as unsigned 32-bit values through FfiConverterUInt and filter as
    * an optional string; the entries come back as one buffer lifted into a list.
    */
   @Override
   public List<SigningAuditEntry> getEntries_t3GQkyU(int offset, int limit, String filter) {
      FfiConverterSequenceTypeSigningAuditEntry converter = FfiConverterSequenceTypeSigningAuditEntry.INSTANCE;

      while(true) {
         long counter = this.callCounter.get();
         if (counter == 0L) {
            break;
         }

         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            RustBuffer.ByValue value;
            try {
               long handle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditlog_get_entries(handle,
                     uintConverter.lower_WZ4Q5Ns(offset), uintConverter.lower_WZ4Q5Ns(limit),
                     FfiConverterOptionalString.INSTANCE.lower(filter), _status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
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

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   /**
    * The native count arrives as a raw int lifted through FfiConverterUInt; the destroyed and
    * overflow paths return 0, which a caller cannot tell apart from an empty log.
    */
   @Override
   public int getEntryCount_pVg5ArA() {
      FfiConverterUInt converter = FfiConverterUInt.INSTANCE;

      while(true) {
         long counter = this.callCounter.get();
         if (counter == 0L) {
            break;
         }

         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return 0;
         }

         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            int count;
            try {
               long handle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               count = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditlog_get_entry_count(handle, _status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            return converter.lift_OGnWXxg(count);
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return 0;
   }

   /**
    * Returns the owned handle itself, not a clone, and does not touch callCounter.
    */
   public final long getHandle() {
      return this.handle;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   /**
    * True once destroy() or close() has run, even while earlier calls still hold the counter above
    * zero.
    */
   public final boolean getUniffiIsDestroyed() {
      return this.wasDestroyed.get();
   }

   /**
    * Lowers each argument with its own converter before the call; callerName, amount and details
    * use optional converters, while caller is a required string.
    */
   @Override
   public void logEvent_hmdoAho(SigningRequestType requestType, SigningDecision decision, boolean success, String caller,
         String callerName, UInt amount, String details) {
      while(true) {
         long counter = this.callCounter.get();
         if (counter == 0L) {
            break;
         }

         if (counter == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(counter, counter + 1L)) {
            try {
               long handle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus _status = new UniffiRustCallStatus();
               RustBuffer.ByValue loweredType = FfiConverterTypeSigningRequestType.INSTANCE.lower(requestType);
               RustBuffer.ByValue loweredDecision = FfiConverterTypeSigningDecision.INSTANCE.lower(decision);
               byte loweredSuccess = FfiConverterBoolean.INSTANCE.lower(success);
               RustBuffer.ByValue loweredCaller = FfiConverterString.INSTANCE.lower(caller);
               FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signingauditlog_log_event(handle, loweredType, loweredDecision,
                     loweredSuccess, loweredCaller, optionalString.lower(callerName),
                     FfiConverterOptionalUInt.INSTANCE.lower(amount),
                     optionalString.lower(details), _status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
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

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
   }

   /**
    * Asks the native side for another handle to the same object so each call passes its own; a
    * NoHandle instance throws InternalException instead, and the catch hands any throwable to
    * rethrow.
    */
   public final long uniffiCloneHandle() {
      try {
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         }

         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus _status = new UniffiRustCallStatus();
         long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_signingauditlog(this.handle, _status);
         // Status errors here go through the null-status handler rather than
         // KeepMobileException's.
         Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
         return clonedHandle;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Synchronized, but destroy() itself relies on wasDestroyed to ignore repeat calls.
    */
   @Override
   public synchronized void close() {
      this.destroy();
   }

   @Override
   public void destroy() {
      // Only the first destroy() releases the owner's share; if calls are still in flight the
      // counter stays above zero and the last of them runs the cleaner.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         UniffiCleaner.Cleanable cleanable = this.cleanable;
         if (cleanable != null) {
            cleanable.clean();
         }
      }

   }

   /**
    * Holds only the handle, not the SigningAuditLog, so running it needs no reference to the
    * instance.
    */
   private static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      @Override
      public void run() {
         // Handle 0 has no native object, so there is nothing to free.
         if (this.handle == 0L) {
            return;
         }

         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus _status = new UniffiRustCallStatus();
         UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_signingauditlog(this.handle, _status);
         Keep_mobileKt.uniffiCheckCallStatus(handler, _status);
      }
   }

   /**
    * Has no members; the public constructor ignores its marker and calls the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
