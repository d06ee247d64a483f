package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Xml;

import io.privkey.keep.KeepMobileApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;

public abstract class EncryptedPrefsFactory {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap<>();
    public static final Object lock = new Object();

    public static PrefsWrapper createEncryptedPrefs(Context appContext, String prefsName) {
        try {
            String alias = "keep_prefs_".concat(prefsName);
            SecretKey secretKey;
            synchronized (lock) {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                secretKey = null;
                keyStore.load(null);
                generate: {
                    if (keyStore.containsAlias(alias)) {
                        Key key = keyStore.getKey(alias, null);
                        if (key instanceof SecretKey) {
                            secretKey = (SecretKey) key;
                        }
                        if (secretKey == null) {
                            throw new IllegalStateException("Key " + alias + " is not a SecretKey");
                        }
                    } else {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings("NoPadding").setKeySize(256);
                        Object hasStrongBox;
                        try {
                            hasStrongBox = appContext.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore");
                        } catch (Throwable e) {
                            hasStrongBox = ResultKt.createFailure(e);
                        }
                        // A failed feature lookup counts as no StrongBox; a StrongBox failure falls back to a normal key.
                        if ((Boolean) (hasStrongBox instanceof Result.Failure ? Boolean.FALSE : hasStrongBox)) {
                            try {
                                builder.setIsStrongBoxBacked(true);
                                keyGenerator.init(builder.build());
                                secretKey = keyGenerator.generateKey();
                                secretKey.getClass();
                                break generate;
                            } catch (Exception e) {
                                builder.setIsStrongBoxBacked(false);
                            }
                        }
                        keyGenerator.init(builder.build());
                        secretKey = keyGenerator.generateKey();
                        secretKey.getClass();
                    }
                }
            }
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return new PrefsWrapper(Objects.requireNonNull(sharedPreferences), secretKey, prefsName, prefsFile(appContext, prefsName));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String decrypt(SecretKey secretKey, String ciphertext, String associatedData) {
        try {
            byte[] aadBytes;
            if (ciphertext.length() != 0) {
                boolean isV2 = StringsKt.startsWith(ciphertext, "v2:", false);
                byte[] decodedAll = Base64.decode(isV2 ? StringsKt.removePrefix(ciphertext, "v2:") : ciphertext, 2);
                decodedAll.getClass();
                KeepUtils.checkToIndex(12, decodedAll.length);
                byte[] iv = Arrays.copyOfRange(decodedAll, 0, 12);
                iv.getClass();
                int end = decodedAll.length;
                KeepUtils.checkToIndex(end, decodedAll.length);
                byte[] cipherBytes = Arrays.copyOfRange(decodedAll, 12, end);
                cipherBytes.getClass();
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
                if (isV2) {
                    aadBytes = associatedData.getBytes(Charsets.UTF_8);
                    aadBytes.getClass();
                    cipher.updateAAD(aadBytes);
                }
                byte[] result = cipher.doFinal(cipherBytes);
                result.getClass();
                Charset charset = Charsets.UTF_8;
                return new String(result, charset);
            } else {
                Logger.error("Ciphertext must not be empty");
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String encrypt(SecretKey secretKey, String plaintext, String associatedData) {
        try {
            byte[] aadBytes;
            if (plaintext.length() != 0) {
                if (associatedData.length() != 0) {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(1, secretKey);
                    Charset charset = Charsets.UTF_8;
                    aadBytes = associatedData.getBytes(charset);
                    aadBytes.getClass();
                    cipher.updateAAD(aadBytes);
                    byte[] iv = cipher.getIV();
                    byte[] plaintextBytes = plaintext.getBytes(charset);
                    plaintextBytes.getClass();
                    byte[] encrypted = cipher.doFinal(plaintextBytes);
                    byte[] result = new byte[iv.length + encrypted.length];
                    System.arraycopy(iv, 0, result, 0, iv.length);
                    System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
                    String encoded = Base64.encodeToString(result, 2);
                    return Intrinsics.stringPlus("v2:", encoded);
                }
                Logger.error("Associated data must not be empty");
                return null;
            }

            Logger.error("Plaintext must not be empty");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // True when neither file holds data and the preferences carry only bookkeeping keys.
    public static boolean needsMigration(KeepMobileApp keepMobileApp, String prefsName) {
        File prefsFile = prefsFile(keepMobileApp, prefsName);
        File backupFile = new File(prefsFile.getPath() + ".bak");
        if (isMissing(backupFile) && (isMissing(prefsFile) ? isMissing(backupFile) && isMissing(prefsFile) : countEntries(prefsFile) == 0 && isMissing(backupFile))) {
            Set<String> keys = keepMobileApp.getSharedPreferences(prefsName, 0).getAll().keySet();
            for (String key : keys) {
                if (!KeepUiKt.equalsNullSafe(key, "__hmac_key__") && !KeepUiKt.equalsNullSafe(key, "__stranded_epoch__")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static Object getLock(String prefsName) {
        Object lockObject = instances.computeIfAbsent(prefsName, key -> new Object());
        lockObject.getClass();
        return lockObject;
    }

    public static boolean isValidName(String prefsName) {
        prefsName.getClass();
        return prefsName.length() > 0 && !StringsKt.contains(prefsName, "\u0000", false);
    }

    public static boolean isMissing(File file) {
        try {
            try {
                Path path = file.toPath();
                LinkOption[] linkOptions = {LinkOption.NOFOLLOW_LINKS};
                Files.readAttributes(path, BasicFileAttributes.class, linkOptions);
                return false;
            } catch (NoSuchFileException e) {
                return true;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static PrefsWrapper openExisting(KeepMobileApp keepMobileApp, String prefsName) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey("keep_prefs_".concat(prefsName), null);
        if (key == null) {
            return null;
        }
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return new PrefsWrapper(Objects.requireNonNull(keepMobileApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE)), secretKey, prefsName, prefsFile(keepMobileApp, prefsName));
        }
        IllegalStateReporter.report(HashUtils.concat("Key for ", prefsName, " is not a SecretKey"));
        return null;
    }

    public static File prefsFile(Context context, String prefsName) {
        return new File(context.getDataDir(), HashUtils.concat("shared_prefs/", prefsName, ".xml"));
    }

    // Counts the entries of a shared preferences XML file, leaving out the bookkeeping keys.
    public static int countEntries(File xml) {
        try {
            FileInputStream stream = new FileInputStream(xml);
            int count;
            try {
                long size = Files.size(xml.toPath());
                count = 0;
                if (size != 0L) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(stream, null);
                    int depth = 0;
                    int mapCount = 0;
                    int entries = 0;
                    while (true) {
                        int event = parser.next();
                        if (event == 1) {
                            break;
                        }
                        if (event != 2) {
                            if (event == 3) {
                                depth--;
                            }
                            continue;
                        }
                        if (++depth != 1) {
                            if (depth == 2) {
                                String name = parser.getAttributeValue(null, "name");
                                if (!KeepUiKt.equalsNullSafe(name, "__hmac_key__") && !KeepUiKt.equalsNullSafe(name, "__stranded_epoch__")) {
                                    entries++;
                                }
                            }
                            continue;
                        }
                        if (++mapCount != 1 || !KeepUiKt.equalsNullSafe(parser.getName(), "map")) {
                            throw new IllegalStateException(xml.getName() + " is not one map");
                        }
                    }
                    if (depth != 0 || mapCount != 1) {
                        throw new IllegalStateException(xml.getName() + " ended early");
                    }
                    count = entries;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(stream, th);
                }
            }
            stream.close();
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
