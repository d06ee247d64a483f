/*
 * Forwards biometric prompt callbacks to a Dismissable reached through the holder's reference.
 * Each outcome goes to one of three Channel fields, errorData, failureData or resultData, and each
 * channel is created on first use. A callback does nothing once the reference yields null, and a
 * failure or success is posted only while awaitingResult is set. Errors are also dropped while
 * ignoringCancel is set, and help messages are ignored. On success the crypto object's primitive
 * is wrapped in an ApprovalPrompter and paired with an authentication type; when the platform
 * reports no type, a fallback is derived from the prompt's allowed authenticators.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    /**
     * Every callback casts this to AuthHolderImpl to read viewModelRef, so any other AuthHolder
     * implementation fails with ClassCastException.
     */
    public final AuthHolder holder;

    public BiometricCallbackAdapter(AuthHolder authHolder) {
        this.holder = authHolder;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        Reference reference = ((AuthHolderImpl) this.holder).viewModelRef;
        // A cleared reference means no Dismissable is listening, so the error is discarded. It is
        // also discarded when no result is pending or while ignoringCancel is set.
        if (reference.get() == null || ((Dismissable) reference.get()).ignoringCancel || !((Dismissable) reference.get()).awaitingResult) {
            return;
        }
        Dismissable dismissable = (Dismissable) reference.get();
        CodeLabelPair codeLabelPair = new CodeLabelPair();
        codeLabelPair.code = i;
        codeLabelPair.label = charSequence;
        Channel channel = dismissable.errorData;
        // The channel is stored back on first use, so later errors post to the same instance.
        if (channel == null) {
            channel = new Channel();
            dismissable.errorData = channel;
        }
        Dismissable.postValue(channel, codeLabelPair);
    }

    @Override
    public final void onAuthenticationFailed() {
        Reference reference = ((AuthHolderImpl) this.holder).viewModelRef;
        if (reference.get() == null) {
            return;
        }
        Object obj = reference.get();
        Dismissable dismissable = (Dismissable) obj;
        // Unlike errors, failed attempts ignore ignoringCancel; only awaitingResult decides
        // whether Boolean.TRUE is posted.
        if (dismissable.awaitingResult) {
            Channel channel = dismissable.failureData;
            if (channel == null) {
                channel = new Channel();
                dismissable.failureData = channel;
            }
            Dismissable.postValue(channel, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        ApprovalPrompter prompterBuilder;
        // The first non-null primitive wins, tried in the order cipher, signature, mac, identity
        // credential. With a null result, no crypto object, or none of the four set, the prompter
        // stays null.
        if (authenticationResult != null) {
            BiometricPrompt.CryptoObject cryptoObject = authenticationResult.getCryptoObject();
            if (cryptoObject != null) {
                Cipher cipher = CryptoObjects.getCipher(cryptoObject);
                if (cipher != null) {
                    prompterBuilder = new ApprovalPrompter(cipher);
                } else {
                    Signature signature = CryptoObjects.getSignature(cryptoObject);
                    if (signature != null) {
                        prompterBuilder = new ApprovalPrompter(signature);
                    } else {
                        Mac mac = CryptoObjects.getMac(cryptoObject);
                        if (mac != null) {
                            ApprovalPrompter approvalPrompter = new ApprovalPrompter();
                            approvalPrompter.cipher = null;
                            approvalPrompter.signature = null;
                            approvalPrompter.mac = mac;
                            approvalPrompter.identityCredential = null;
                            prompterBuilder = approvalPrompter;
                        } else {
                            IdentityCredential identityCredential = CredentialHelper.getIdentityCredential(cryptoObject);
                            if (identityCredential != null) {
                                ApprovalPrompter approvalPrompter2 = new ApprovalPrompter();
                                approvalPrompter2.cipher = null;
                                approvalPrompter2.signature = null;
                                approvalPrompter2.mac = null;
                                approvalPrompter2.identityCredential = identityCredential;
                                prompterBuilder = approvalPrompter2;
                            } else {
                                prompterBuilder = null;
                            }
                        }
                    }
                }
            } else {
                prompterBuilder = null;
            }
        } else {
            prompterBuilder = null;
        }
        // -1 marks an unknown type, and it is used directly when the result itself is null.
        int authenticationType = authenticationResult != null ? AuthResults.getAuthenticationType(authenticationResult) : -1;
        AuthResult authResult = new AuthResult(prompterBuilder, authenticationType);
        Reference reference = ((AuthHolderImpl) this.holder).viewModelRef;
        if (reference.get() == null) {
            return;
        }
        Object obj = reference.get();
        Dismissable dismissable = (Dismissable) obj;
        if (dismissable.awaitingResult) {
            // Only an unknown type is replaced. With no promptInfo the authenticators value is 0,
            // which gives -1 again. A value of 0x000F gives 2, and 0x800F gives -1 because the
            // 0x8000 bit is set.
            if (authenticationType == -1) {
                Dismissable dismissable2 = (Dismissable) reference.get();
                TzInfo tzInfo = dismissable2.promptInfo;
                int authenticators = tzInfo != null ? ContinuationIntercepted.resolveAuthenticators(tzInfo, dismissable2.crypto) : 0;
                // Biometric type when a biometric authenticator is allowed without device credential
                authResult = new AuthResult(prompterBuilder, (authenticators & 0x7fff) != 0 && (authenticators & 0x8000) == 0 ? 2 : -1);
            }
            // Posted only while awaitingResult is set, so a success that arrives after that flag
            // is cleared is dropped.
            Channel channel = dismissable.resultData;
            if (channel == null) {
                channel = new Channel();
                dismissable.resultData = channel;
            }
            Dismissable.postValue(channel, authResult);
        }
    }
}
