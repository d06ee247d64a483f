/*
 * Runs one of ten fixed calls on a KeepMobile instance as a two-argument suspend lambda, with the
 * variant byte choosing the call. invoke builds a fresh task through create, which carries over
 * the same KeepMobile and variant, then runs that task's invokeSuspend with ta4.a as input.
 * invokeSuspend first rethrows any failure carried by its input. It then reads the bunker
 * configuration or its authorized clients, or requests a mnemonic passing 12, or registers wallet
 * descriptor callbacks. The remaining variants gather certificate pins by reflection, report share
 * store status alone or with quarantined shares, or list wallet descriptors.
 */
package unnamed;

import android.util.Log;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.ShareStoreStatus;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MobileRequestTask extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the operation. create maps every value other than 0 to 8 to 9, which invokeSuspend
     * handles in its default branch.
     */
    public final byte variant;
    /**
     * Shared by every copy that create produces, so all copies act on the same KeepMobile.
     */
    public final KeepMobile mobile;

    public MobileRequestTask(KeepMobile keepMobile, jr0 continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.mobile = keepMobile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        ta4 unit = ta4.a;
        switch (b) {
            case 0:
                // Each call runs a newly created task rather than this one, so this instance can
                // be invoked repeatedly. The arguments are swapped because create takes the
                // continuation first.
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 1:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 2:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 3:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 4:
                ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 6:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 7:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            case 8:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
            default:
                return ((MobileRequestTask) create((jr0) obj2, (qs0) obj)).invokeSuspend(unit);
        }
    }

    @Override
    public final jr0 create(jr0 continuation, Object obj) {
        byte b = this.variant;
        KeepMobile keepMobile = this.mobile;
        switch (b) {
            case 0:
                return new MobileRequestTask(keepMobile, continuation, (byte) 0);
            case 1:
                return new MobileRequestTask(keepMobile, continuation, (byte) 1);
            case 2:
                return new MobileRequestTask(keepMobile, continuation, (byte) 2);
            case 3:
                return new MobileRequestTask(keepMobile, continuation, (byte) 3);
            case 4:
                return new MobileRequestTask(keepMobile, continuation, (byte) 4);
            case 5:
                return new MobileRequestTask(keepMobile, continuation, (byte) 5);
            case 6:
                return new MobileRequestTask(keepMobile, continuation, (byte) 6);
            case 7:
                return new MobileRequestTask(keepMobile, continuation, (byte) 7);
            case 8:
                return new MobileRequestTask(keepMobile, continuation, (byte) 8);
            default:
                // Any variant outside 0 to 8, including negative bytes, yields a copy with variant
                // 9.
                return new MobileRequestTask(keepMobile, continuation, (byte) 9);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List listQuarantinedShares;
        switch (this.variant) {
            case 0:
                rs0 coroutineSingletons = rs0.COROUTINE_SUSPENDED;
                // Rethrows if the incoming value holds a failure, so a failed input never reaches
                // the KeepMobile call.
                AppHelpers.throwIfFailed(obj);
                return this.mobile.getBunkerConfig();
            case 1:
                rs0 coroutineSingletons2 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return this.mobile.getBunkerConfig();
            case 2:
                rs0 coroutineSingletons3 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return this.mobile.getBunkerConfig().getAuthorizedClients();
            case 3:
                rs0 coroutineSingletons4 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return this.mobile.generateMnemonic_WZ4Q5Ns(12);
            case 4:
                rs0 coroutineSingletons5 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                Key2 key2 = WalletCallbackContext.key;
                // Registers a new WalletDescriptorCallbackImpl each time this variant runs.
                this.mobile.walletDescriptorSetCallbacks(new WalletDescriptorCallbackImpl());
                return ta4.a;
            case 5:
                rs0 coroutineSingletons6 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                // Fallback returned when the pin list cannot be read: the method is absent, the
                // result is not a List, or any exception occurs.
                Object pinsOrEmpty = EmptyApproverState.s;
                KeepMobile keepMobile = this.mobile;
                Object pins;
                try {
                    // The binding may not expose this method, so it is looked up reflectively.
                    Method method = null;
                    // Takes the first public method named getCertificatePins without checking its
                    // parameter list; the invoke below passes no arguments.
                    for (Method candidate : keepMobile.getClass().getMethods()) {
                        if (KeepUiKt.equalsNullSafe(candidate.getName(), "getCertificatePins")) {
                            method = candidate;
                            break;
                        }
                    }
                    if (method == null) {
                        Log.e("CertificatePinning", "getCertificatePins not found via reflection (binding version drift); pin list unavailable in UI, Rust-side enforcement unaffected");
                        // Logs an error and returns the fallback instead of failing the task.
                        return pinsOrEmpty;
                    }
                    Object objInvoke = method.invoke(keepMobile, new Object[0]);
                    // A null or non-List result yields the fallback.
                    Iterable iterable = objInvoke instanceof List ? (List) objInvoke : null;
                    if (iterable == null) {
                        return pinsOrEmpty;
                    }
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : iterable) {
                        // Null entries are dropped first so that getClass below cannot throw on
                        // them.
                        if (obj2 != null) {
                            arrayList.add(obj2);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    pins = arrayList2;
                    for (Object obj3 : arrayList) {
                        Class<?> cls = obj3.getClass();
                        // Reads the public fields hostname and spkiHash by name. An entry whose
                        // field value is not a String is skipped. A missing field throws, which
                        // sends the whole lookup to the catch block.
                        Object hostnameValue = cls.getField("hostname").get(obj3);
                        String str = hostnameValue instanceof String ? (String) hostnameValue : null;
                        AuthorizedPin pin = null;
                        if (str != null) {
                            Object spkiHashValue = cls.getField("spkiHash").get(obj3);
                            String spkiHash = spkiHashValue instanceof String ? (String) spkiHashValue : null;
                            if (spkiHash != null) {
                                pin = new AuthorizedPin();
                                pin.hostname = str;
                                pin.spkiHash = spkiHash;
                                // Fences the two field writes so they are ordered before the pin
                                // is stored in the list.
                                VarHandle.storeStoreFence();
                            }
                        }
                        if (pin != null) {
                            arrayList2.add(pin);
                        }
                    }
                } catch (Throwable th) {
                    // Any reflection or invocation error becomes a failure result, which the check
                    // below swaps for the fallback instead of propagating it.
                    pins = AppHelpers.failureResult(th);
                }
                if (!(pins instanceof ResultFailure)) {
                    pinsOrEmpty = pins;
                }
                return (List) pinsOrEmpty;
            case 6:
                rs0 coroutineSingletons7 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                ShareStoreStatus shareStoreStatus = this.mobile.shareStoreStatus();
                // Status is read before the quarantined list, and both values are returned
                // together.
                listQuarantinedShares = AppScreenKt.listQuarantinedShares(this.mobile);
                return new sy2(shareStoreStatus, listQuarantinedShares);
            case 7:
                rs0 coroutineSingletons8 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return this.mobile.shareStoreStatus();
            case 8:
                rs0 coroutineSingletons9 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return this.mobile.walletDescriptorList();
            default:
                rs0 coroutineSingletons10 = rs0.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return this.mobile.walletDescriptorList();
        }
    }
}
