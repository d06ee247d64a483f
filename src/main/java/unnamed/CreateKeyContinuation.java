/*
 * One callback class with two behaviors chosen by kind. The 14-argument constructor sets kind 0:
 * invoke receives a Cipher and either wipes the secret or stores the cipher and launches an export
 * task. The no-argument constructor sets kind 1, and invoke then reads the same fields under other
 * types to launch an import task. The fields are typed Object so each kind can keep different
 * types in the same slots and cast them back in invoke. Kind 1's fields must be filled before
 * invoke, and both kinds return Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import io.privkey.keep.uniffi.KeepMobile;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CreateKeyContinuation implements Function1 {
    /**
     * Fixed by the chosen constructor; invoke switches on it to decide how every field below is
     * read.
     */
    public final byte kind;
    /**
     * Shared slot: an AtomicBoolean in kind 0 and a TextList of words in kind 1; the other Object
     * fields are reused the same way.
     */
    public Object cancelled;
    public Object cryptoOps;
    public CoroutineScope scope;
    public String message;
    public Object context;
    public Object secret;
    public MutableState status;
    public Object password;
    public Object secondPassword;
    public String label;
    public KeepMobile keepMobile;
    public MutableState inputState;
    public MutableState resultState;
    public Object jobState;

    public CreateKeyContinuation(AtomicBoolean cancelled, ShareManager cryptoOps, CoroutineScope scope, String message, Context context,
            byte[] secret, MutableState status, Password password, Password secondPassword, String label,
            KeepMobile keepMobile, MutableState inputState, MutableState resultState, MutableState jobState) {
        this.kind = 0;
        this.cancelled = cancelled;
        this.cryptoOps = cryptoOps;
        this.scope = scope;
        this.message = message;
        this.context = context;
        this.secret = secret;
        this.status = status;
        this.password = password;
        this.secondPassword = secondPassword;
        this.label = label;
        this.keepMobile = keepMobile;
        this.inputState = inputState;
        this.resultState = resultState;
        this.jobState = jobState;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    AtomicBoolean cancelled = (AtomicBoolean) this.cancelled;
                    ShareManager cryptoOps = (ShareManager) this.cryptoOps;
                    CoroutineScope scope = this.scope;
                    String message = this.message;
                    Context context = (Context) this.context;
                    byte[] secret = (byte[]) this.secret;
                    MutableState status = this.status;
                    Password password = (Password) this.password;
                    Password secondPassword = (Password) this.secondPassword;
                    String label = this.label;
                    KeepMobile keepMobile = this.keepMobile;
                    MutableState inputState = this.inputState;
                    MutableState resultState = this.resultState;
                    MutableState jobState = (MutableState) this.jobState;
                    Cipher cipher = (Cipher) o;
                    // A set cancel flag zeroes the secret and ends the call, with no cipher stored
                    // and no status change.
                    if (cancelled.get()) {
                        Arrays.fill(secret, (byte) 0);
                    } else if (cipher != null) {
                        // A fresh random UUID keys the cipher inside cryptoOps, so the export task
                        // and the completion handler below look up the same entry.
                        String keyId = UUID.randomUUID().toString();
                        cryptoOps.store(keyId, cipher, CipherMode.ENCRYPT);
                        // Status is set to loading before the task is launched, so a screen
                        // reading it never sees the task running while the old status still shows.
                        status.setValue(LoadingStatus.INSTANCE);
                        Job job = Coroutines.launch(scope, null, null,
                                new ExportSecretTask(context, password, secondPassword, label, cryptoOps, keyId, keepMobile, secret,
                                        inputState, resultState, status, null), 3);
                        // The completion handler gets the cipher store, key id, job, secret buffer
                        // and job state. Per the coroutine job contract, invokeOnCompletion calls
                        // it once the job finishes, whether it succeeds, fails or is cancelled.
                        BackgroundTask cleanup = new BackgroundTask((byte) 5);
                        cleanup.state0 = cryptoOps;
                        cleanup.state1 = keyId;
                        cleanup.state2 = job;
                        cleanup.state3 = secret;
                        cleanup.state4 = jobState;
                        job.invokeOnCompletion(cleanup);
                        // The job is published in jobState only after its handler is registered; a
                        // job already complete at registration calls the handler at once.
                        jobState.setValue(job);
                    } else {
                        // No cipher: wipe the secret and report the error
                        Arrays.fill(secret, (byte) 0);
                        status.setValue(new ErrorStatus(message));
                        // Toast duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, message, 0).show();
                    }
                    return result;
                }
            default:
                {
                    // Kind 1 reads the same slots under other types: cancelled is the word list,
                    // cryptoOps a ListState, context and secret callbacks, and jobState and
                    // password strings.
                    TextList words = (TextList) this.cancelled;
                    CoroutineScope scope = this.scope;
                    MutableState busy = this.status;
                    MutableState input = this.inputState;
                    String message = this.message;
                    ListState listState = (ListState) this.cryptoOps;
                    Callback0 onStart = (Callback0) this.context;
                    Callback2 onResult = (Callback2) this.secret;
                    String label = this.label;
                    String path = (String) this.jobState;
                    String name = (String) this.password;
                    KeepMobile keepMobile = this.keepMobile;
                    MutableState resultState = this.resultState;
                    Callback3 onEvent = (Callback3) this.secondPassword;
                    Function1 onDone = (Function1) o;
                    // The busy flag blocks a second start while one is underway, and input that
                    // trims to empty does nothing. For example, input of three spaces trims to ""
                    // and no task is launched.
                    if (!(Boolean) busy.getValue()) {
                        String text = Texts.trim((String) input.getValue()).toString();
                        if (!Texts.isBlank(text)) {
                            // Words are joined with single spaces, so ["a", "b", "c"] becomes "a b
                            // c".
                            String joinedWords = Lists.joinToString(words, " ", null, null, null, 62);
                            // Busy is set before launching, so a second invoke arriving before the
                            // task starts already returns at the guard.
                            busy.setValue(Boolean.TRUE);
                            Coroutines.launch(scope, null, null,
                                    new ImportTask(message, listState, joinedWords, onStart, onResult, onDone, label, path, name,
                                            keepMobile, resultState, busy, onEvent, text, null), 3);
                        }
                    }
                    return result;
                }
        }
    }

    public CreateKeyContinuation() {
        // All other fields stay null here and must be assigned before invoke, or the casts and
        // calls in the kind-1 branch fail.
        kind = 1;
    }
}
