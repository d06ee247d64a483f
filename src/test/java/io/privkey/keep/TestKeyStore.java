/*
 * Keys live in one static map from alias to key. AesGenerator writes each key it makes into that
 * map, and Store reads, lists and deletes from the same map, so a key made through KeyGenerator
 * can be read back through KeyStore. No entry is ever cleared. install() must have run before the
 * app first asks for the provider, and the Install plugin calls it during each test's application
 * setup.
 */
package io.privkey.keep;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test-side stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric does not
 * have: an in-memory key store, and an AES key generator that keeps each key it makes under the
 * alias (and size) of the KeyGenParameterSpec it was given. Keys live as long as the JVM.
 */
public final class TestKeyStore extends Provider {
    /**
     * Shared by every Store and AesGenerator instance. Because it is a ConcurrentHashMap, a null
     * alias or a null key throws NullPointerException.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public TestKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
        // JCA builds each registered engine from its class name through a public no-argument
        // constructor, which is why both engines are public static nested classes.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers the provider once per JVM; call before the Application is created. */
    public static synchronized void install() {
        // Checked by name, so calling it for every test adds the provider only once. addProvider
        // appends it at the lowest preference, so a plain KeyGenerator.getInstance("AES") still
        // resolves to a provider listed earlier.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new TestKeyStore());
        }
    }

    /**
     * Installs the provider before Robolectric creates each test's Application (named in
     * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
     */
    public static final class Install implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            install();
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No date is stored: any alias that is present reports the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        /**
         * Password and chain are ignored, and a second put under the same alias replaces the key.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * The enumeration runs over the live key set, so entries added or removed while iterating
         * may or may not show up, and no ConcurrentModificationException is thrown.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * KeyStore.load must still be called before use; with nothing to read, it succeeds for any
         * stream or password.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Used when the spec gives no positive size; 256 bits makes 32 key bytes.
         */
        private int size = 256;
        private SecureRandom random = new SecureRandom();

        /**
         * Without a spec there is no alias to store the key under, so init with only a random
         * source or only a size is refused.
         */
        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Read by reflection, so the spec class of any Robolectric sandbox fits.
            try {
                // Both getters are looked up on the spec's runtime class. A spec that lacks them
                // raises NoSuchMethodException, which is rethrown as IllegalArgumentException.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
                int keySize = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
                // A zero or negative size keeps the current value, which on a reused generator may
                // be the size an earlier spec set.
                if (keySize > 0) size = keySize;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            // A null source keeps the generator's own SecureRandom.
            if (random != null) this.random = random;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Bits to bytes with integer division: 256 gives 32 bytes, 128 gives 16, and 100 would
            // give 12.
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Stored before returning, so the key can be found through Store under the spec's
            // alias at once. Without a prior spec init the alias is null and this put throws.
            KEYS.put(alias, key);
            return key;
        }
    }
}
