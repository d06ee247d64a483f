/*
 * Validates a new password and, if it passes, hands a cipher and the UTF-8 password bytes to an
 * executor that continues with key creation. Checks run in a fixed order (length, match against
 * textSpec, then strength), and only the first failure is reported. Validation failures go to
 * successState as an ErrorStatus, while cipher and executor failures go to errorState as plain
 * strings.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class EncryptAction implements CipherProvider2 {
    public Password passwordSpec;
    public String plainText;
    public Password textSpec;
    public String emptyMessage;
    public String weakMessage;
    public CipherProvider2 cipherProvider;
    public String lengthMessage;
    public String noCipherMessage;
    public AtomicBoolean running;
    public SuspendFunction2 executor;
    public String errorMessage;
    public MutableState successState;
    public MutableState errorState;
    public ShareManager scope;
    public CoroutineScope dispatcher;
    public String keyAlias;
    public Context context;
    public String keyName;
    public KeepMobile keepMobile;
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;

    @Override
    public Object invoke() {
        Cipher cipher;
        // A password of 14 characters or fewer is rejected before any other check runs.
        if (this.passwordSpec.chars.length < 15) {
            this.successState.setValue(new ErrorStatus(this.plainText));
        } else if (!this.passwordSpec.matches(this.textSpec)) {
            this.successState.setValue(new ErrorStatus(this.emptyMessage));
        } else if (FloatValueFactory.strengthOf(this.passwordSpec) == PasswordStrength.WEAK) {
            this.successState.setValue(new ErrorStatus(this.weakMessage));
        } else {
            // Clears any earlier error before the cipher is requested, so a stale message is not
            // left beside a new attempt.
            this.errorState.setValue(null);
            try {
                // lets the checked exception thrown by the provider be caught here
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                cipher = (Cipher) ((CipherProvider2) this.cipherProvider).invoke();
            } catch (GeneralSecurityException e) {
                String message = e.getMessage();
                MutableState mutableStateHolder = this.errorState;
                if (message == null) {
                    // A GeneralSecurityException without a message falls back to lengthMessage.
                    message = this.lengthMessage;
                }
                mutableStateHolder.setValue(message);
                return Unit.INSTANCE;
            }
            if (cipher == null) {
                this.errorState.setValue(this.noCipherMessage);
                return Unit.INSTANCE;
            }
            ByteBuffer encode = StandardCharsets.UTF_8.encode(CharBuffer.wrap(this.passwordSpec.chars));
            // Sized by remaining() so only the encoded bytes are copied, since the backing array
            // can be longer than the content.
            byte[] bArr = new byte[encode.remaining()];
            encode.get(bArr);
            if (encode.hasArray()) {
                // Zeroes the encoder's backing array so that from here on only bArr holds the
                // password bytes.
                Arrays.fill(encode.array(), (byte) 0);
            }
            // running is reset to false before it is handed to the continuation.
            this.running.set(false);
            try {
                this.executor.invoke(cipher, new CreateKeyContinuation(this.running, this.scope, this.dispatcher, this.keyAlias, this.context, bArr, this.successState, this.passwordSpec, this.textSpec, this.keyName, this.keepMobile, this.stateA, this.stateB, this.stateC));
            } catch (Exception unused) {
                // If the executor throws, bArr is wiped here before the error message is set.
                Arrays.fill(bArr, (byte) 0);
                this.errorState.setValue(this.errorMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
