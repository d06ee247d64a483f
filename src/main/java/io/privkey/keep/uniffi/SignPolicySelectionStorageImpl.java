/*
 * Wraps a native sign-policy selection storage object, reached through a long handle, so that
 * save, load and remove can be called on it from Java. Every call follows the same protocol. It
 * bumps callCounter with a compare-and-set loop, clones the handle, calls the native function and
 * checks the call status. It then drops the counter and frees the native object through the
 * cleaner if the count reached zero. The counter starts at 1 for the object's own reference, which
 * destroy gives up once, so the native object is freed only after destroy has run and every
 * in-flight call has finished.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

/**
 * Instances built with the NoHandle constructor have handle 0 and no cleanable, and any storage
 * call on them fails inside uniffiCloneHandle with an InternalException.
 */
public class SignPolicySelectionStorageImpl implements Disposable, AutoCloseable, SignPolicySelectionStorage {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;
   private final long handle;
   private final UniffiCleaner.Cleanable cleanable;
   /**
    * Guards destroy so the object's own reference is released at most once, even if destroy or
    * close is called repeatedly.
    */
   private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
   /**
    * Live reference count: 1 for the object itself plus one per call in progress, and 0 once the
    * native object has been released to the cleaner.
    */
   private final AtomicLong callCounter = new AtomicLong(1L);

   public SignPolicySelectionStorageImpl(UniffiWithHandle noHandle, long pointer) {
      this.handle = pointer;
      // The cleaner runs UniffiCleanAction if this wrapper becomes unreachable without an explicit
      // destroy, and clean() runs it early once the count reaches zero.
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new SignPolicySelectionStorageImpl.UniffiCleanAction(pointer));
   }

   public final long getHandle() {
      return this.handle;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   public final boolean getUniffiIsDestroyed() {
      return this.wasDestroyed.get();
   }

   /**
    * Each native method receives its own cloned handle rather than this.handle, so the stored
    * handle stays usable for later calls.
    */
   public final long uniffiCloneHandle() {
      try {
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         }
         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_signpolicyselectionstorage(this.handle, status);
         Keep_mobileKt.uniffiCheckCallStatus(handler, status);
         return clonedHandle;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   // Runs the block while holding a call reference; the native object is freed once the last reference is released.
   public final <R> R callWithHandle$app(Function1 block) {
      // Retries whenever another thread changes the counter between the read and the
      // compare-and-set.
      while(true) {
         long n = this.callCounter.get();
         if (n == 0L) {
            break;
         }

         // Incrementing at Long.MAX_VALUE would wrap to a negative count, so the call is refused
         // and reported instead.
         if (n == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(n, n + 1L)) {
            try {
               return (R)block.invoke(this.uniffiCloneHandle());
            } finally {
               // This decrement runs even if the block throws. For example, the counter is 2
               // during a call, destroy lowers it to 1, and this decrement takes it to 0, so the
               // free happens here rather than in destroy.
               if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                  this.cleanable.clean();
               }

            }
         }
      }

      // Reached only after reading 0, so the caller gets null instead of using a freed handle.
      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   @Override
   public void destroy() {
      // On a fresh object the counter drops from 1 to 0 and the native object is freed at once. If
      // a call is running, the last call to finish frees it instead.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
         this.cleanable.clean();
      }

   }

   @Override
   public synchronized void close() {
      this.destroy();
   }

   @Override
   public boolean save(String key, String selectionJson) {
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
      while(true) {
         long n = this.callCounter.get();
         if (n == 0L) {
            break;
         }

         if (n == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return false;
         }

         if (this.callCounter.compareAndSet(n, n + 1L)) {
            byte result;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib lib = UniffiLib.INSTANCE;
               FfiConverterString stringConverter = FfiConverterString.INSTANCE;
               // Both strings are lowered to native form before the call, and the native result
               // comes back as a byte.
               result = lib.uniffi_keep_mobile_fn_method_signpolicyselectionstorage_save(clonedHandle, stringConverter.lower(key), stringConverter.lower(selectionJson), status);
               // Throws if the native status reports an error, and the finally block still
               // releases the call reference.
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                  this.cleanable.clean();
               }

            }

            // Lifting happens after the reference is released, since it only converts the returned
            // byte.
            return converter.lift(result);
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return false;
   }

   @Override
   public StorageRead load(String key) {
      FfiConverterTypeStorageRead converter = FfiConverterTypeStorageRead.INSTANCE;
      while(true) {
         long n = this.callCounter.get();
         if (n == 0L) {
            break;
         }

         if (n == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(n, n + 1L)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signpolicyselectionstorage_load(clonedHandle, FfiConverterString.INSTANCE.lower(key), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                  this.cleanable.clean();
               }

            }

            // The native side returns a buffer that the StorageRead converter decodes into the
            // Java type.
            return (StorageRead)((FfiConverterRustBuffer)converter).lift(value);
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return null;
   }

   @Override
   public boolean remove(String key) {
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
      while(true) {
         long n = this.callCounter.get();
         if (n == 0L) {
            break;
         }

         if (n == Long.MAX_VALUE) {
            IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
            return false;
         }

         if (this.callCounter.compareAndSet(n, n + 1L)) {
            byte result;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               result = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_signpolicyselectionstorage_remove(clonedHandle, FfiConverterString.INSTANCE.lower(key), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L && this.cleanable != null) {
                  this.cleanable.clean();
               }

            }

            // Converts the native byte into the boolean the interface returns.
            return converter.lift(result);
         }
      }

      IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
      return false;
   }

   /**
    * With handle 0 and a null cleanable, neither destroy nor a finished call ever frees anything.
    */
   public SignPolicySelectionStorageImpl(NoHandle noHandle) {
      this.handle = 0L;
      this.cleanable = (UniffiCleaner.Cleanable)null;
   }

   /**
    * Rethrows the original throwable unchanged, checked ones included, without wrapping it.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   private static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      @Override
      public void run() {
         // Skips the native free for a zero handle.
         if (this.handle != 0L) {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_signpolicyselectionstorage(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
         }

      }
   }
}
