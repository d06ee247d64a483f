/*
 * Runs one of two actions against the app's shared state, chosen by a byte tag set at
 * construction. With tag 0 it takes a Cipher and a continuation and checks that the mobile
 * binding, share manager and FROST relay list are all present. It then cancels any running relay
 * and share-sync jobs, clears the pin-mismatch value and launches a relay coroutine in the app
 * scope under a fresh random UUID. With any other tag it takes two strings, calls
 * removeCertificatePin on the binding, and invalidates the session when a result comes back. The
 * app field must be assigned before run is called.
 */
package unnamed;

import android.util.Log;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.KeepMobile;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;

public final class KeepMobileTask2 implements SuspendFunction2 {
    public KeepMobileApp app;
    /**
     * Selects the branch in run: 0 starts the relay job, and every other value removes a
     * certificate pin.
     */
    public final byte kind;

    public KeepMobileTask2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object run(Object obj, Object obj2) {
        Object removeCertificatePinViaReflection;
        int i = 0;
        switch (this.kind) {
            case 0:
                KeepMobileApp keepMobileApp = this.app;
                Cipher cipher = (Cipher) obj;
                SuspendFunction2 continuation = (SuspendFunction2) obj2;
                cipher.getClass();
                continuation.getClass();
                // Both callbacks wrap the same continuation; firstError receives the message when
                // a check below fails, and both are passed to the coroutine.
                SwitchTask successCallback = new SwitchTask((byte) 6);
                successCallback.callback = continuation;
                ErrorReporter firstError = new ErrorReporter((byte) 0);
                firstError.callback = continuation;
                KeepMobile keepMobile = keepMobileApp.keepMobile;
                // Each missing prerequisite reports its string resource through firstError and
                // returns Unit without starting anything, so the later checks are skipped.
                if (keepMobile == null) {
                    String string = keepMobileApp.getString(2131690443);
                    string.getClass();
                    firstError.report(string);
                    return UnitValue.INSTANCE;
                }
                ShareManager cryptoOps = keepMobileApp.shareManager;
                if (cryptoOps == null) {
                    String string2 = keepMobileApp.getString(2131690445);
                    string2.getClass();
                    firstError.report(string2);
                    return UnitValue.INSTANCE;
                }
                List<String> frostRelays = keepMobileApp.fetchFrostRelays();
                if (frostRelays.isEmpty()) {
                    String string3 = keepMobileApp.getString(2131690442);
                    string3.getClass();
                    firstError.report(string3);
                    return UnitValue.INSTANCE;
                }
                // Both old jobs get a cancel request before relayJob is replaced, so the replaced
                // references do not point at jobs still left running.
                JobHandle job = keepMobileApp.relayJob;
                if (job != null) {
                    job.cancel(null);
                }
                JobHandle job2 = keepMobileApp.shareSyncJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                keepMobileApp.certPinMismatch = null;
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                keepMobileApp.relayJob = Coroutines.launch(keepMobileApp.appScope, null, null, new KeepMobileCoroutine(cryptoOps, uuid, cipher, keepMobileApp, keepMobile, frostRelays, successCallback, firstError, null), 3);
                return UnitValue.INSTANCE;
            default:
                KeepMobileApp keepMobileApp2 = this.app;
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                KeepMobile keepMobile2 = keepMobileApp2.keepMobile;
                // Without a binding there is nothing to call, so null is returned, the same as a
                // failed removal.
                if (keepMobile2 == null) {
                    return null;
                }
                try {
                    // Looked up reflectively so bindings without this method still work.
                    Method[] methods = keepMobile2.getClass().getMethods();
                    methods.getClass();
                    int length = methods.length;
                    // Linear scan for the first public method named removeCertificatePin with
                    // exactly two parameters; obj2 is reused to hold the match, or null when the
                    // scan ends without one.
                    while (true) {
                        if (i < length) {
                            Method method = methods[i];
                            if (!EqualityChecks.areEqual(method.getName(), "removeCertificatePin") || method.getParameterCount() != 2) {
                                i++;
                            } else {
                                obj2 = method;
                                break;
                            }
                        } else {
                            obj2 = null;
                            break;
                        }
                    }
                    Method method2 = (Method) obj2;
                    if (method2 == null) {
                        Log.e("CertificatePinning", "removeCertificatePin not found via reflection (binding version drift); cannot remove pins, Rust-side enforcement unaffected");
                        removeCertificatePinViaReflection = null;
                    } else {
                        Object invoke = method2.invoke(keepMobile2, str, str2);
                        // A null return is treated like a missing method: no result and no session
                        // invalidation.
                        if (invoke == null) {
                            removeCertificatePinViaReflection = null;
                        } else {
                            // Fields are read by name from the returned object, so this code does
                            // not depend on the binding's result type.
                            boolean pinRemoved = Coroutines.readBoolean("pinRemoved", invoke);
                            boolean hostNowUnpinned = Coroutines.readBoolean("hostNowUnpinned", invoke);
                            PinRemovalResult removal = new PinRemovalResult();
                            removal.pinRemoved = pinRemoved;
                            removal.hostNowUnpinned = hostNowUnpinned;
                            removeCertificatePinViaReflection = removal;
                        }
                    }
                } catch (Throwable th) {
                    // Any throwable, including from invoke or the field reads, becomes a
                    // FailedResult, which the next step maps to null.
                    removeCertificatePinViaReflection = AppHelpers.failureResult(th);
                }
                PinRemovalResult pinRemovalResult = (PinRemovalResult) (removeCertificatePinViaReflection instanceof FailedResult ? null : removeCertificatePinViaReflection);
                if (pinRemovalResult == null) {
                    return null;
                }
                // The session is invalidated whenever a result object was obtained, even if
                // pinRemoved is false.
                keepMobileApp2.invalidateSession();
                return pinRemovalResult;
        }
    }
}
