/*
 * Validates a new PIN and, if it passes, starts key generation under a cipher. The PIN must be at
 * least 15 chars, must equal its confirmation and must not rate WEAK; each failure goes to
 * errorState. It then asks cipherProvider for a Cipher, reporting an AuthException or a null
 * result through statusState. Finally it hands the cipher and a KeyGenerationTask, carrying a
 * private PIN copy and the shared state holders, to executor. Each normal return is ta4.a.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;

public final class PinUnlockTask implements CipherProvider2 {

   public CipherProvider2 cipherProvider;
   public Password pinCandidate;
   public String cipherErrorMessage;
   public String tooShortMessage;
   public String mismatchMessage;
   public String weakMessage;
   public Password pin;
   public AtomicBoolean cancelled;
   public SuspendFunction2 executor;
   public String nullCipherMessage;
   public String failureMessage;
   public ShareManager callbackHandler;
   public qs0 keyStore;
   public String keyAlias;
   public Context context;
   public String challengeKey;
   public String challengeSalt;
   public KeepMobile keepMobile;
   public vl2 errorState;
   public vl2 statusState;
   public vl2 resultState;
   public vl2 attemptsState;
   public vl2 lockoutState;

   @Override
   public final Object invoke() {
      Password pin = this.pin;
      String tooShortMessage = this.tooShortMessage;
      Password pinCandidate = this.pinCandidate;
      String mismatchMessage = this.mismatchMessage;
      String weakMessage = this.weakMessage;
      CipherProvider2 cipherProvider = this.cipherProvider;
      String cipherErrorMessage = this.cipherErrorMessage;
      String nullCipherMessage = this.nullCipherMessage;
      AtomicBoolean cancelled = this.cancelled;
      SuspendFunction2 executor = this.executor;
      String failureMessage = this.failureMessage;
      vl2 errorState = this.errorState;
      vl2 statusState = this.statusState;
      ShareManager callbackHandler = this.callbackHandler;
      qs0 keyStore = this.keyStore;
      String keyAlias = this.keyAlias;
      Context context = this.context;
      String challengeKey = this.challengeKey;
      String challengeSalt = this.challengeSalt;
      KeepMobile keepMobile = this.keepMobile;
      vl2 resultState = this.resultState;
      vl2 attemptsState = this.attemptsState;
      vl2 lockoutState = this.lockoutState;

      // The checks stop at the first failure. For example, a 14-char PIN is rejected here, before
      // the confirmation is compared.
      if (pin.chars.length < 15) {
         errorState.setValue(new ErrorState(tooShortMessage));
         return ta4.a;
      }

      if (!pin.matches(pinCandidate)) {
         errorState.setValue(new ErrorState(mismatchMessage));
         return ta4.a;
      }

      PasswordStrength strength = Checks.strength(pin);
      // Only WEAK is rejected; any other strength continues.
      if (strength == PasswordStrength.WEAK) {
         errorState.setValue(new ErrorState(weakMessage));
         return ta4.a;
      }

      // Clears any earlier status so that only messages from this attempt are shown.
      statusState.setValue(null);

      Cipher cipher;
      try {
         // Lets the catch below name an exception the call does not declare.
         if (false) {
            throw (AuthException) null;
         }
         cipher = (Cipher) cipherProvider.invoke();
      } catch (AuthException e) {
         String message = e.getMessage();
         // Falls back to the preset text when the exception carries no message.
         statusState.setValue(message != null ? message : cipherErrorMessage);
         return ta4.a;
      }

      if (cipher == null) {
         statusState.setValue(nullCipherMessage);
         return ta4.a;
      }

      // The task receives its own copy of the chars, so the copy can be zeroed separately from
      // pin.
      char[] pinCopy = Arrays.copyOf(pin.chars, pin.chars.length);

      // Resets the shared flag so that a cancel from an earlier run does not stop this one.
      cancelled.set(false);

      try {
         executor.execute(
               cipher,
               new KeyGenerationTask(
                     cancelled,
                     callbackHandler,
                     keyStore,
                     keyAlias,
                     context,
                     pinCopy,
                     errorState,
                     pin,
                     pinCandidate,
                     challengeKey,
                     challengeSalt,
                     keepMobile,
                     resultState,
                     attemptsState,
                     lockoutState));
      } catch (Exception e) {
         // The task never started, so the copy is zeroed here rather than left in memory.
         Arrays.fill(pinCopy, '\0');
         statusState.setValue(failureMessage);
      }

      return ta4.a;
   }
}
