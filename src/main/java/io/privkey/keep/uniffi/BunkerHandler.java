/*
 * Wraps a native bunker handler object behind a numeric handle and forwards each operation to the
 * matching UniffiLib function. Java arguments are lowered through FfiConverter singletons, and
 * returned buffers are lifted back the same way. callCounter and wasDestroyed together decide when
 * the native object is released: the counter starts at 1 for the wrapper's own reference, each
 * call adds 1 while it runs, and destroy removes that initial 1 once. Whichever step brings the
 * counter to 0 runs the cleanable, so an object destroyed during a call is freed only after that
 * call finishes.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CommonUtils;
import unnamed.IllegalStateReporter;
import unnamed.UnsignedShort;

public class BunkerHandler implements Disposable, AutoCloseable, BunkerHandlerInterface {

   /**
    * Native handle given at construction; 0 marks an object built from NoHandle, for which
    * uniffiCloneHandle throws and no cleanable is registered.
    */
   private final long handle;

   /**
    * Starts at 1, standing for the wrapper's own reference, and reaches 0 only after destroy has
    * run and no call is in flight; 0 is final, since every entry path refuses to increment from
    * it.
    */
   private final AtomicLong callCounter = new AtomicLong(1L);

   /**
    * Null for NoHandle objects, which is why every release step checks it before calling clean.
    */
   private final UniffiCleaner.Cleanable cleanable;

   /**
    * Guards destroy so the initial reference is dropped once; a second destroy or close leaves
    * callCounter unchanged.
    */
   private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

   public static final Companion Companion = new Companion(null);

   public static final int $stable = 8;



   public final long getHandle() {
      return this.handle;
   }

   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   public final boolean getUniffiIsDestroyed() {
      return this.wasDestroyed.get();
   }

   @Override
   public void destroy() {
      // compareAndSet lets exactly one caller past even when several threads destroy at once.
      // Example: with one call in flight the counter is 2, this decrement leaves 1, and that
      // call's own finally block later reaches 0 and cleans.
      if (this.wasDestroyed.compareAndSet(false, true)) {
         if (this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
               cleanable.clean();
            }
         }
      }
   }

   /**
    * Lets try-with-resources release the wrapper; it does the same as destroy.
    */
   public synchronized void close() {
      this.destroy();
   }

   /**
    * Runs block with a cloned handle while holding a counted reference and returns its result cast
    * to R; each bridged method below repeats the same enter, call and release steps inline.
    */
   public final <R> R callWithHandle$app(Function1 block) {
      // The loop retries when another thread changes callCounter between the read and the
      // compareAndSet.
      while (true) {
         long count = this.callCounter.get();
         // A count of 0 means the native object has already been freed, so the call reports and
         // returns null instead of touching the handle.
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return null;
         }

         // Stops the increment from wrapping past Long.MAX_VALUE into a negative count.
         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }

         // The reference is held only after a successful swap; a failed swap goes round the loop
         // with a fresh read.
         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               return (R) block.invoke(this.uniffiCloneHandle());
            } finally {
               // Release sits in finally so an exception from the block or from cloning still
               // gives the reference back; if destroy ran meanwhile, this is the step that frees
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
   }

   /**
    * Lowers the relay list and the callback object and starts the bunker natively; the call status
    * is checked with KeepMobileException.ErrorHandler.
    */
   @Override
   public void startBunker(List<String> relays, BunkerCallbacks callbacks) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_start_bunker(clonedHandle, FfiConverterSequenceString.INSTANCE.lower(relays), FfiConverterTypeBunkerCallbacks.INSTANCE.lower(callbacks), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }

            // Returns after one successful pass; the loop repeats only when compareAndSet fails.
            return;
         }
      }
   }

   /**
    * Same steps as startBunker, with a proxy host string and port added to the native call.
    */
   @Override
   public void startBunkerWithProxy_ztrl6p0(List<String> relays, BunkerCallbacks callbacks, String proxyHost, short proxyPort) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // proxyPort is a short that carries an unsigned 16-bit value through the UnsignedShort
               // converter; for example, port 65535 is held as short -1.
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_start_bunker_with_proxy(clonedHandle, FfiConverterSequenceString.INSTANCE.lower(relays), FfiConverterTypeBunkerCallbacks.INSTANCE.lower(callbacks), FfiConverterString.INSTANCE.lower(proxyHost), FfiConverterUShort.INSTANCE.lower_xj2QHRw(proxyPort), status);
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
   }

   /**
    * Checks its call status with UniffiNullRustCallStatusErrorHandler instead of
    * KeepMobileException.ErrorHandler, as getBunkerUrl and getBunkerStatus also do.
    */
   @Override
   public void stopBunker() {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_stop_bunker(clonedHandle, status);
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
   }

   /**
    * Sends one client public key string to the native revoke function.
    */
   @Override
   public void revokeClient(String clientPubkey) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_revoke_client(clonedHandle, FfiConverterString.INSTANCE.lower(clientPubkey), status);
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
   }

   /**
    * Passes nothing but the cloned handle and a fresh call status.
    */
   @Override
   public void revokeAllClients() {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_revoke_all_clients(clonedHandle, status);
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
   }

   @Override
   public void rotateBunkerCredentials() {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_rotate_bunker_credentials(clonedHandle, status);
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
   }

   /**
    * Returns null when the wrapper is destroyed or the counter is full, and otherwise whatever
    * FfiConverterOptionalString lifts from the returned buffer, which may itself be null.
    */
   @Override
   public String getBunkerUrl() {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return null;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            // Declared outside try so the buffer can still be lifted after finally has released
            // the reference.
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_get_bunker_url(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            // Lifting runs after the counter is released, so it works on the returned buffer alone
            // and no longer needs the handle.
            return FfiConverterOptionalString.INSTANCE.lift(value);
         }
      }
   }

   /**
    * Returns a BunkerStatus lifted from the native buffer, or null when the wrapper is destroyed
    * or the counter is full.
    */
   @Override
   public BunkerStatus getBunkerStatus() {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return null;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_get_bunker_status(clonedHandle, status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return FfiConverterTypeBunkerStatus.INSTANCE.lift(value);
         }
      }
   }

   /**
    * Passes the URI string to the native parser and lifts a NostrConnectInfo from the result; the
    * status is checked with KeepMobileException.ErrorHandler.
    */
   @Override
   public NostrConnectInfo parseNostrconnect(String nostrconnectUri) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return null;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return null;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            RustBuffer.ByValue value;
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               value = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_parse_nostrconnect(clonedHandle, FfiConverterString.INSTANCE.lower(nostrconnectUri), status);
               Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return FfiConverterTypeNostrConnectInfo.INSTANCE.lift(value);
         }
      }
   }

   /**
    * secret goes through the optional-string converter while the URI goes through the plain string
    * converter.
    */
   @Override
   public void acceptNostrconnect(String nostrconnectUri, String secret) {
      while (true) {
         long count = this.callCounter.get();
         if (count == 0L) {
            IllegalStateReporter.report(CommonUtils.concat(this, " object has already been destroyed"));
            return;
         }

         if (count == Long.MAX_VALUE) {
            IllegalStateReporter.report(CommonUtils.concat(this, " call counter would overflow"));
            return;
         }

         if (this.callCounter.compareAndSet(count, count + 1L)) {
            try {
               long clonedHandle = this.uniffiCloneHandle();
               KeepMobileException.ErrorHandler handler = KeepMobileException.ErrorHandler;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.INSTANCE.uniffi_keep_mobile_fn_method_bunkerhandler_accept_nostrconnect(clonedHandle, FfiConverterString.INSTANCE.lower(nostrconnectUri), FfiConverterOptionalString.INSTANCE.lower(secret), status);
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
   }

   /**
    * Stores the handle and registers this wrapper with the shared cleaner, whose action frees the
    * same handle through UniffiCleanAction.
    */
   public BunkerHandler(UniffiWithHandle withHandle, long handle) {
      this.handle = handle;
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
   }

   /**
    * Creates the native object from a KeepMobile instance; newHandle runs before the delegated
    * constructor because it is an argument of this(...).
    */
   public BunkerHandler(KeepMobile mobile) {
      this(UniffiWithHandle.INSTANCE, newHandle(mobile));
   }

   private static final long newHandle(KeepMobile mobile) {
      UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      long newHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_bunkerhandler_new(FfiConverterTypeKeepMobile.INSTANCE.lower(mobile), status);
      Keep_mobileKt.uniffiCheckCallStatus(handler, status);
      return newHandle;
   }

   /**
    * Gets a new handle to the same native object from the stored one, for a single call; a 0
    * handle throws InternalException, and sneakyThrow rethrows any throwable, checked or not,
    * unchanged.
    */
   public final long uniffiCloneHandle() {
      try {
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         } else {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_bunkerhandler(this.handle, status);
            Keep_mobileKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Builds a wrapper with no native object: handle 0 and no cleanable, so calls throw in
    * uniffiCloneHandle and destroy has nothing to free.
    */
   public BunkerHandler(NoHandle noHandle) {
      this.handle = 0L;
      this.cleanable = null;
   }

   /**
    * As a static nested class it keeps only the handle number, with no reference to the
    * BunkerHandler it was registered for.
    */
   private static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      public void run() {
         // Skips the native free call for a 0 handle.
         if (this.handle == 0L) {
            return;
         }

         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatus status = new UniffiRustCallStatus();
         UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_bunkerhandler(this.handle, status);
         Keep_mobileKt.uniffiCheckCallStatus(handler, status);
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
