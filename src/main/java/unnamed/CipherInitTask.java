/*
 * Gets a Cipher from cipherFactory and, only if one arrives, passes it to consumer together with a
 * new SigningTask. A CipherInitException puts an ErrorMessage into errorState, using the
 * exception's message or fallbackMessage. A null cipher puts one with noCipherMessage. The task
 * shares readyFlag, errorState, pendingState and resultState with this object, so anything it
 * writes shows up in those states. Every path returns NoResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;

import javax.crypto.Cipher;

public final class CipherInitTask implements CipherProvider2 {
    public String fallbackMessage;
    public String noCipherMessage;
    public SuspendFunction2 consumer;
    public MutableState errorState;
    public MutableState readyFlag;
    public PolicyScope policy;
    public KeepMobile keepMobile;
    public ShareManager holder;
    public DialogState cipherSource;
    public String keyName;
    public MutableState pendingState;
    public MutableState resultState;
    public CipherProvider2 cipherFactory;

    @Override
    public final Object runCipher() {
        CipherProvider2 cipherFactory = this.cipherFactory;
        String fallbackMessage = this.fallbackMessage;
        String noCipherMessage = this.noCipherMessage;
        SuspendFunction2 consumer = this.consumer;
        MutableState errorState = this.errorState;
        MutableState readyFlag = this.readyFlag;
        PolicyScope policy = this.policy;
        KeepMobile keepMobile = this.keepMobile;
        ShareManager holder = this.holder;
        DialogState cipherSource = this.cipherSource;
        String keyName = this.keyName;
        MutableState pendingState = this.pendingState;
        MutableState resultState = this.resultState;
        NoResult done = NoResult.INSTANCE;
        Cipher cipher;
        try {
            // lets the checked exception be caught although runCipher() declares none
            if (false) {
                throw (CipherInitException) null;
            }
            // The cast accepts a Cipher or null; any other return type throws ClassCastException,
            // which the catch below doesn't handle.
            cipher = (Cipher) cipherFactory.runCipher();
        } catch (CipherInitException exception) {
            String message;
            errorState.setValue(new ErrorMessage((message = exception.getMessage()) != null ? message : fallbackMessage));
            return done;
        }
        if (cipher == null) {
            errorState.setValue(new ErrorMessage(noCipherMessage));
            return done;
        }
        // Set before the task is built, so readyFlag is already true when the task receives it as
        // busyState.
        ComposeHelpers3.setBoolean(readyFlag, true);
        SigningTask task = new SigningTask((byte) 5);
        task.scope = policy;
        task.busyState = readyFlag;
        task.keepMobile = keepMobile;
        task.cryptoOps = holder;
        task.dialogState = cipherSource;
        task.keyName = keyName;
        task.pendingState = pendingState;
        task.errorState = errorState;
        task.resultState = resultState;
        // Publishes the task's field writes before consumer can hand the task to another thread.
        VarHandle.storeStoreFence();
        consumer.invoke(cipher, task);
        return done;
    }
}
