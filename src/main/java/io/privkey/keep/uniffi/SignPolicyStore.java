/*
 * Wraps a native sign-policy store, reached through a long handle, so Java callers can read and
 * set a global policy and per-app, per-operation overrides. Every method follows one pattern: take
 * a reference on callCounter, clone the handle, call the matching UniffiLib function with
 * arguments lowered by the FfiConverter types, check the call status, release the reference, and
 * lift the native result into a Java value. callCounter and wasDestroyed are shared by all methods
 * and by destroy, and the native object is freed through cleanable once the count falls to zero.
 * The storage constructor creates the native object; a NoHandle instance has handle 0 and every
 * native call on it fails in uniffiCloneHandle.
 */
package io.privkey.keep.uniffi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.IllegalStateReporter;

public class SignPolicyStore implements Disposable, AutoCloseable, SignPolicyStoreInterface {

	public static final SignPolicyStore.Companion Companion = new SignPolicyStore.Companion(null);

	public static final int $stable = 8;
	/**
	 * Set once by destroy; the compareAndSet there makes sure the store's own reference in
	 * callCounter is dropped at most once.
	 */
	private final AtomicBoolean wasDestroyed;
	/**
	 * Counts live references: 1 for the store itself plus one for each call in progress. Zero
	 * means the native object has been released and no further calls go through. Example: a fresh
	 * store holds 1, a running call raises it to 2, destroy during that call lowers it to 1, and
	 * the call's finally block then drops it to 0 and runs clean.
	 */
	private final AtomicLong callCounter;
	/**
	 * Native handle; 0 marks a store built with NoHandle, which uniffiCloneHandle refuses.
	 */
	private final long handle;
	/**
	 * Null only for NoHandle instances; clean() is invoked on it when callCounter falls to zero.
	 */
	private final UniffiCleaner.Cleanable cleanable;

	/**
	 * Returns the native boolean for this app and operation; the reference handling below is
	 * repeated in every native-calling method of the class.
	 */
	@Override
	public boolean adoptLegacyOverride(String app, String operation) {
		// getClass() on each argument throws NullPointerException for a null app or operation
		// before any reference is taken.
		app.getClass();
		operation.getClass();
		FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

		// compareAndSet fails if another thread changed the count between get and set; the loop
		// then reads the count again and retries.
		while (true) {
			long count = this.callCounter.get();
			// Zero means the native object is already released, so no native call is made; false
			// is returned if the reporter returns.
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return false;
			}

			// Stops count + 1 from wrapping around to a negative value.
			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return false;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				byte result;
				try {
					// The native function receives a cloned handle, not the stored one.
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_adopt_legacy_override(
						clonedHandle,
						FfiConverterString.INSTANCE.lower(app),
						FfiConverterString.INSTANCE.lower(operation),
						status
					);
					// Checks the status filled in by the native call; anything thrown here still
					// passes through the finally block below.
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					// Releases this call's reference; if destroy ran meanwhile, this was the last
					// reference and the native object is cleaned here.
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				// Lifting happens after the reference is released, since it works only on the
				// returned byte.
				return converter.lift(result);
			}
		}
	}

	/**
	 * Same reference handling as adoptLegacyOverride, calling the adopted_by_another native
	 * method.
	 */
	@Override
	public boolean adoptedByAnother(String app, String operation) {
		app.getClass();
		operation.getClass();
		FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return false;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return false;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				byte result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_adopted_by_another(
						clonedHandle,
						FfiConverterString.INSTANCE.lower(app),
						FfiConverterString.INSTANCE.lower(operation),
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	/**
	 * Lifts through the optional converter, so null can be the answer for an app and operation,
	 * and null is also returned when the store is destroyed or the counter is full.
	 */
	@Override
	public SignPolicySelection appOverride(String app, String operation) {
		app.getClass();
		operation.getClass();
		FfiConverterOptionalTypeSignPolicySelection converter = FfiConverterOptionalTypeSignPolicySelection.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return null;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return null;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				// RustBuffer holding the serialized answer, read by the converter once the
				// reference is released.
				RustBuffer.ByValue result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_app_override(
						clonedHandle,
						FfiConverterString.INSTANCE.lower(app),
						FfiConverterString.INSTANCE.lower(operation),
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	/**
	 * Runs callback with a freshly cloned handle while holding a reference, so the native object
	 * cannot be cleaned during the callback; the result is cast to R unchecked.
	 */
	public final <R> R callWithHandle$app(Function1 callback) {
		callback.getClass();

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return null;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return null;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				Object result;
				try {
					// If uniffiCloneHandle or the callback throws, the finally block still
					// releases the reference.
					result = callback.invoke(this.uniffiCloneHandle());
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return (R) result;
			}
		}
	}

	/**
	 * Same effect as destroy, so try-with-resources drops the store's own reference.
	 */
	@Override
	public synchronized void close() {
		this.destroy();
	}

	@Override
	public void destroy() {
		// The compareAndSet lets only the first destroy decrement, so repeated destroy or close
		// calls cannot remove references held by running calls. Example: with one call running the
		// count is 2, destroy sets 1, and a second destroy changes nothing.
		if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
			UniffiCleaner.Cleanable cleanable = this.cleanable;
			if (cleanable != null) {
				cleanable.clean();
			}
		}
	}

	/**
	 * Resolves the policy for this app and operation through the non-optional SignPolicySelection
	 * converter; null comes back on the destroyed or overflow paths.
	 */
	@Override
	public SignPolicySelection effectivePolicy(String app, String operation) {
		app.getClass();
		operation.getClass();
		FfiConverterTypeSignPolicySelection converter = FfiConverterTypeSignPolicySelection.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return null;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return null;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				RustBuffer.ByValue result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_effective_policy(
						clonedHandle,
						FfiConverterString.INSTANCE.lower(app),
						FfiConverterString.INSTANCE.lower(operation),
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	/**
	 * Same pattern, lifting the native buffer into a PolicyMode.
	 */
	@Override
	public PolicyMode effectivePolicyMode(String app, String operation) {
		app.getClass();
		operation.getClass();
		FfiConverterTypePolicyMode converter = FfiConverterTypePolicyMode.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return null;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return null;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				RustBuffer.ByValue result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_effective_policy_mode(
						clonedHandle,
						FfiConverterString.INSTANCE.lower(app),
						FfiConverterString.INSTANCE.lower(operation),
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	public final UniffiCleaner.Cleanable getCleanable() {
		return this.cleanable;
	}

	public final long getHandle() {
		return this.handle;
	}

	/**
	 * True once destroy has run, even while calls in progress still keep the native object alive.
	 */
	public final boolean getUniffiIsDestroyed() {
		return this.wasDestroyed.get();
	}

	/**
	 * The one read that takes no app or operation, so only the cloned handle and status go to the
	 * native side.
	 */
	@Override
	public SignPolicySelection globalPolicy() {
		FfiConverterTypeSignPolicySelection converter = FfiConverterTypeSignPolicySelection.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return null;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return null;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				RustBuffer.ByValue result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_global_policy(
						clonedHandle,
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	/**
	 * policy has no null check: it is lowered through the optional converter, so null is accepted.
	 */
	@Override
	public boolean setAppOverride(String app, String operation, SignPolicySelection policy) {
		app.getClass();
		operation.getClass();
		FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return false;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return false;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				byte result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_set_app_override(
						clonedHandle,
						FfiConverterString.INSTANCE.lower(app),
						FfiConverterString.INSTANCE.lower(operation),
						FfiConverterOptionalTypeSignPolicySelection.INSTANCE.lower(policy),
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	/**
	 * Unlike setAppOverride, rejects a null policy with getClass() and lowers it through the
	 * non-optional converter.
	 */
	@Override
	public boolean setGlobalPolicy(SignPolicySelection policy) {
		policy.getClass();
		FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

		while (true) {
			long count = this.callCounter.get();
			if (count == 0) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" object has already been destroyed"));
				return false;
			}

			if (count == Long.MAX_VALUE) {
				IllegalStateReporter.report(this.getClass().getSimpleName().concat(" call counter would overflow"));
				return false;
			}

			if (this.callCounter.compareAndSet(count, count + 1)) {
				byte result;
				try {
					long clonedHandle = this.uniffiCloneHandle();
					UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
					UniffiRustCallStatus status = new UniffiRustCallStatus();
					result = UniffiLib.INSTANCE
						.uniffi_keep_mobile_fn_method_signpolicystore_set_global_policy(
						clonedHandle,
						FfiConverterTypeSignPolicySelection.INSTANCE.lower(policy),
						status
					);
					Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				} finally {
					if (this.callCounter.decrementAndGet() == 0) {
						UniffiCleaner.Cleanable cleanable = this.cleanable;
						if (cleanable != null) {
							cleanable.clean();
						}
					}
				}

				return converter.lift(result);
			}
		}
	}

	/**
	 * Asks the native clone function for a new handle to the same object; each method passes that
	 * clone to its native call. A zero handle throws InternalException, and any throwable, checked
	 * or not, leaves unchanged through rethrow.
	 */
	public final long uniffiCloneHandle() {
		try {
			long handle = this.getHandle();
			if (handle == 0L) {
				throw new InternalException("uniffiCloneHandle() called on NoHandle object");
			} else {
				UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
				UniffiRustCallStatus status = new UniffiRustCallStatus();
				long ret = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_clone_signpolicystore(handle, status);
				Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
				return ret;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Starts callCounter at 1 for the store's own reference and registers a cleaning action for
	 * this object.
	 */
	public SignPolicyStore(UniffiWithHandle withHandle, long handle) {
		withHandle.getClass();
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1);
		this.handle = handle;
		// UniffiCleanAction receives only the handle number, not this store.
		this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new SignPolicyStore.UniffiCleanAction(this.getHandle()));
	}

	/**
	 * Builds a store with no native object: handle 0 and no cleanable, so reaching zero cleans
	 * nothing and any native call fails in uniffiCloneHandle.
	 */
	public SignPolicyStore(NoHandle noHandle) {
		noHandle.getClass();
		this.wasDestroyed = new AtomicBoolean(false);
		this.callCounter = new AtomicLong(1);
		this.handle = 0L;
		this.cleanable = null;
	}

	/**
	 * Creates the native object from storage first, then wraps the returned handle.
	 */
	public SignPolicyStore(SignPolicySelectionStorage storage) {
		this(UniffiWithHandle.INSTANCE, newHandle(storage));
	}

	// Creates the native store backed by the given storage and returns its handle.
	private static long newHandle(SignPolicySelectionStorage storage) {
		// A null storage fails here, before the native constructor runs.
		storage.getClass();
		UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
		UniffiRustCallStatus status = new UniffiRustCallStatus();
		long ret = UniffiLib.INSTANCE.uniffi_keep_mobile_fn_constructor_signpolicystore_new(
			FfiConverterTypeSignPolicySelectionStorage.INSTANCE.lower(storage),
			status
		);
		Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
		return ret;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original throwable is thrown as is; the
		// RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}
	}

	/**
	 * Frees the native object for one handle; a zero handle does nothing.
	 */
	private static final class UniffiCleanAction implements Runnable {
		private final long handle;

		public UniffiCleanAction(long handle) {
			this.handle = handle;
		}

		@Override
		public void run() {
			long ptr = this.handle;
			if (ptr == 0L) {
				return;
			}

			UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
			UniffiRustCallStatus status = new UniffiRustCallStatus();
			// Passes the stored handle itself, not a clone, to the free function.
			UniffiLib.INSTANCE.uniffi_keep_mobile_fn_free_signpolicystore(ptr, status);
			Keep_mobileKt.uniffiCheckCallStatus(errorHandler, status);
		}
	}

}
