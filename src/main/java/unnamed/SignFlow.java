/*
 * Receives a Cipher and, when one is given, starts a background task. It copies every configured
 * field into locals, sets the status to loading, reads the current result text, and launches a
 * BackupLoader coroutine with all of these values, a fresh random id and a counter set to 1. Every
 * field must be assigned before apply runs, because each is read once at the start and passed to
 * the task.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import io.privkey.keep.uniffi.KeepMobile;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

public final class SignFlow implements ResultCallback {
    public CoroutineScope scope;
    public MutableState status;
    public MutableState result;
    public DialogState repository;
    public ShareManager keyStore;
    public ShareValue signer;
    public Context context;
    public String alias;
    public String packageName;
    public String challenge;
    public int requestCode;
    public CipherProvider2 callback;
    public ConcurrentHashMap.KeySetView pendingIds;
    public AtomicBoolean cancelled;
    public Handler handler;
    public String keyName;
    public String userId;
    public CipherAction listener;
    public KeepMobile mobile;

    public SignFlow() {}

    @Override
    public final Object apply(Object cipherObj) {
        CoroutineScope coroScope = this.scope;
        MutableState statusState = this.status;
        MutableState resultState = this.result;
        DialogState repo = this.repository;
        ShareManager store = this.keyStore;
        ShareValue shr = this.signer;
        Context ctx = this.context;
        String pkgAlias = this.alias;
        String pkgName = this.packageName;
        String reason = this.challenge;
        int reqCode = this.requestCode;
        CipherProvider2 cipherProv = this.callback;
        ConcurrentHashMap.KeySetView idsView = this.pendingIds;
        AtomicBoolean approved = this.cancelled;
        Handler mainHandler = this.handler;
        String signerPub = this.keyName;
        String priv = this.userId;
        CipherAction act = this.listener;
        KeepMobile mob = this.mobile;

        Cipher cipher = (Cipher) cipherObj;
        Unit unit = Unit.INSTANCE;
        // A null cipher returns right away, so the status never shows loading and the result is
        // not read.
        if (cipher == null) return unit;

        String uuid = UUID.randomUUID().toString();
        uuid.getClass();

        // The status is set before the launch, so it already shows loading when the task starts.
        statusState.setValue(LoadingState.INSTANCE);
        // The result state's value is cast to String, so any other type throws ClassCastException.
        String bunkerConfig = (String) resultState.getValue();

        Counter2 holder = new Counter2();
        // The counter object is passed by reference, so any change the task makes is visible
        // through holder.
        holder.value = 1;

        Coroutines.launch(coroScope, null, null, new BackupLoader(
                repo, uuid, store, cipher, shr, ctx,
                pkgAlias, pkgName, reason, holder, reqCode,
                cipherProv, idsView, approved, mainHandler,
                signerPub, priv, act, mob,
                bunkerConfig, statusState, resultState, null), 3);

        return unit;
    }
}
