/*
 * Probes whether an encrypted share can be decrypted with keystore keys named by the given
 * aliases. It returns Loads with the plaintext, Lost when no key can open the share, or Unknown
 * when the outcome cannot be decided. The primary alias and the service come from the triple, and
 * the primary key must be present or the result is Unknown.
 */
package unnamed;

import android.security.keystore.KeyInfo;

import io.privkey.keep.uniffi.ShareProbe;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

public abstract class ShareProbeResolver {
    public static final ShareProbe resolveShare(List aliases, byte[] iv, byte[] ciphertext, ImageViewHelper triple, boolean includeAuth)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        ShareManager service = (ShareManager) triple.secondary;
        KeyStore keyStore = service.keyStore;
        String primaryAlias = (String) triple.primary;
        if (keyStore.getKey(primaryAlias, null) == null) {
            return ShareProbe.Unknown.INSTANCE;
        }
        ArrayList decryptKeys = new ArrayList<>();
        // Aliases with no key are skipped; a key that is not a SecretKey is reported as an error
        // and null is returned.
        for (String alias : (List<String>) aliases) {
            Key key = service.keyStore.getKey(alias, null);
            SecretKey secretKey;
            if (key == null) {
                secretKey = null;
            } else {
                if (!(key instanceof SecretKey)) {
                    IllegalStateReporter.error("not a secret key");
                    return null;
                }
                secretKey = (SecretKey) key;
            }
            if (secretKey != null) {
                decryptKeys.add(secretKey);
            }
        }
        // The primary key is looked up again after the aliases have been read, and its absence
        // again gives Unknown.
        if (service.keyStore.getKey(primaryAlias, null) == null) {
            return ShareProbe.Unknown.INSTANCE;
        }
        if (decryptKeys.isEmpty()) {
            return ShareProbe.Lost.INSTANCE;
        }
        // With no iv and no ciphertext, includeAuth makes the share count as lost. If only one of
        // the two is present, or neither is present and includeAuth is false, the method ends with
        // Unknown.
        if (iv == null && ciphertext == null && includeAuth) {
            return ShareProbe.Lost.INSTANCE;
        }
        if (iv != null && ciphertext != null) {
            // A ciphertext shorter than 16 bytes is treated as lost without trying any key.
            if (ciphertext.length < 16) {
                return ShareProbe.Lost.INSTANCE;
            }
            int failed = 0;
            ArrayList authKeys = new ArrayList<>();
            int size = decryptKeys.size();
            int index = 0;
            while (index < size) {
                SecretKey key = (SecretKey) decryptKeys.get(index);
                index++;
                CipherResult result = ImageViewHelper.createDecryptCipher(key, iv);
                // Each key either fails to yield a cipher, needs user authentication, or is tried
                // directly. A bad AEAD tag counts as a failure and the loop moves on, while the
                // first successful decryption returns at once.
                if (result.equals(CipherStateNone.INSTANCE)) {
                    failed++;
                    continue;
                }
                if (result.equals(AuthRequiredResult.INSTANCE)) {
                    authKeys.add(key);
                    continue;
                }
                // KeyInfo from the AndroidKeyStore factory reveals keys bound to user
                // authentication; these are collected rather than tried here.
                KeySpec keySpec = SecretKeyFactory.getInstance(key.getAlgorithm(), "AndroidKeyStore")
                        .getKeySpec(key, KeyInfo.class);
                if (((KeyInfo) keySpec).isUserAuthenticationRequired()) {
                    authKeys.add(key);
                    continue;
                }
                Cipher keyCipher = ((CipherStateCipher) result).cipher;
                byte[] plaintext = null;
                try {
                    plaintext = keyCipher.doFinal(ciphertext);
                } catch (AEADBadTagException e) {
                    // tag mismatch: this key does not open the share
                }
                if (plaintext != null) {
                    return new ShareProbe.Loads(plaintext);
                }
                failed++;
            }
            // With exactly one authentication-bound key, decryption is attempted through the
            // service's current-alias cipher, which must exist and carry the same iv; otherwise
            // the result is Unknown.
            if (authKeys.size() == 1) {
                String auditAlias = (String) service.currentAlias.get();
                Cipher cipher = null;
                if (auditAlias != null) {
                    CipherMode mode = CipherMode.DECRYPT;
                    cipher = service.createCipher(auditAlias, mode, null);
                }
                if (cipher == null) {
                    return ShareProbe.Unknown.INSTANCE;
                }
                if (!Arrays.equals(cipher.getIV(), iv)) {
                    return ShareProbe.Unknown.INSTANCE;
                }
                byte[] plaintext = null;
                try {
                    plaintext = cipher.doFinal(ciphertext);
                } catch (AEADBadTagException e) {
                    // tag mismatch: this key does not open the share
                }
                if (plaintext != null) {
                    return new ShareProbe.Loads(plaintext);
                }
                failed++;
                // failed is counted after this attempt. For example, with two keys where one
                // failed earlier and this one fails too, failed reaches 2, which equals the key
                // count, so the result is Lost.
                return failed == decryptKeys.size() ? ShareProbe.Lost.INSTANCE : ShareProbe.Unknown.INSTANCE;
            }
            // Two or more authentication-bound keys cannot be tried here, so the result is
            // Unknown.
            if (authKeys.size() != 0) {
                return ShareProbe.Unknown.INSTANCE;
            }
            return failed == decryptKeys.size() ? ShareProbe.Lost.INSTANCE : ShareProbe.Unknown.INSTANCE;
        }
        return ShareProbe.Unknown.INSTANCE;
    }
}
