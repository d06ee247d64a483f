/*
 * Encrypts and decrypts an approver state blob in two AES-GCM layers: a fresh random data key
 * encrypts the payload and is itself wrapped under a longer-lived key. encrypt builds the
 * versioned byte layout that load reads back from the file. load gets the wrapping key from
 * wrappingKeyStore and turns a missing file, missing key, bad layout or failed tag into separate
 * exceptions. tempFile names a sibling path next to the state file.
 */
package unnamed;

import io.privkey.keep.uniffi.KeepMobileException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApproverStateFile {
    public KeyHolder store;
    public KeyHolder keyProvider;
    public KeyHolder wrappingKeyStore;
    public File file;
    public volatile StateCache cache;
    public ResultCallback onError;
    public static final Companion sentinel = new Companion();

    /**
     * Output is version byte 1, a 12-byte wrap IV, a 48-byte wrapped key (32 key bytes plus a
     * 16-byte tag), a 12-byte payload IV, then the ciphertext; the size check rejects provider
     * output that would break the fixed offsets load uses.
     */
    public static byte[] encrypt(SecretKey key, byte[] plaintext) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] dataKey = new byte[32];
        // Each call draws a new data key, and the finally block zeroes it even when encryption
        // throws.
        new SecureRandom().nextBytes(dataKey);
        try {
            Cipher wrap = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE; no IV is given, so the cipher makes its own, which is read
            // back with getIV.
            wrap.init(1, key);
            byte[] wrapping = wrap.doFinal(dataKey);
            Cipher payload = Cipher.getInstance("AES/GCM/NoPadding");
            payload.init(1, new SecretKeySpec(dataKey, "AES"));
            byte[] ciphertext = payload.doFinal(plaintext);
            if (wrap.getIV().length != 12 || payload.getIV().length != 12 || wrapping.length != 48) {
                throw new IllegalStateException("unexpected AES-GCM output size");
            }
            byte[] version = {1};
            byte[] wrapIv = wrap.getIV();
            wrapIv.getClass();
            // layout: version | wrap IV | wrapped key | payload IV | ciphertext
            byte[] header = ArrayCopy.concat(ArrayCopy.concat(version, wrapIv), wrapping);
            byte[] payloadIv = payload.getIV();
            payloadIv.getClass();

            return ArrayCopy.concat(ArrayCopy.concat(header, payloadIv), ciphertext);
        } finally {
            Arrays.fill(dataKey, 0, 32, (byte) 0);
        }
    }

    public final File tempFile() {
        File target = this.file;
        // The temp file sits in the state file's directory with .tmp appended, e.g. state.bin
        // gives state.bin.tmp; requireNonNull throws if the absolute path has no parent.
        return new File(Objects.requireNonNull(target.getAbsoluteFile().getParentFile()), target.getName() + ".tmp");
    }

    public final byte[] load() throws KeepMobileException.StorageNotFound, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ApproverStateException {
        byte[] blob;
        try {
            blob = Files.readAllBytes(this.file.toPath());
        } catch (NoSuchFileException e) {
            // A missing file becomes StorageNotFound, unlike the ApproverStateException thrown for
            // each later failure.
            throw new KeepMobileException.StorageNotFound();
        }

        SecretKey wrappingKey = (SecretKey) wrappingKeyStore.get();
        if (wrappingKey == null) {
            throw new ApproverStateException("the approver state is stored but its wrapping key is missing");
        }
        // 89 is the smallest valid size: 1 version byte + 12 IV + 48 wrapped key + 12 IV = 73
        // header bytes, plus at least the 16-byte tag of an empty payload.
        if (blob.length < 89 || blob[0] != 1) {
            throw new ApproverStateException("the approver state is malformed");
        }
        byte[] stateKey;
        try {
            Cipher unwrap = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is DECRYPT_MODE; the IV is read in place from the 12 bytes at offset 1 and
            // the wrapped key from the 48 bytes at offset 13.
            unwrap.init(2, wrappingKey, new GCMParameterSpec(128, blob, 1, 12));
            stateKey = unwrap.doFinal(blob, 13, 48);
            stateKey.getClass();
        } catch (AEADBadTagException e) {
            throw new ApproverStateException("the approver state fails authentication");
        }

        byte[] stateBytes;
        try {
            Cipher decrypt = Cipher.getInstance("AES/GCM/NoPadding");
            // The payload IV sits at offset 61 and the ciphertext runs from 73 to the end; a tag
            // failure in either layer gives the same authentication error.
            decrypt.init(2, new SecretKeySpec(stateKey, "AES"), new GCMParameterSpec(128, blob, 61, 12));
            stateBytes = decrypt.doFinal(blob, 73, blob.length - 73);
            stateBytes.getClass();
        } catch (AEADBadTagException e) {
            throw new ApproverStateException("the approver state fails authentication");
        } finally {
            // The unwrapped key is wiped whether decryption succeeds or fails.
            Arrays.fill(stateKey, 0, stateKey.length, (byte) 0);
        }
        return stateBytes;
    }
}
