/*
 * Builds an encryptor and a decryptor from one key with ChaCha20-Poly1305, picking the cipher
 * variant by the direction byte.
 */
package unnamed;

public final class ChaChaCipherFactory extends CursorNavigator {
    public final byte direction;

    public ChaChaCipherFactory(byte[] key, byte direction) { super();
        // Must be set before the createCipher calls below, because createCipher switches on it.
        this.direction = direction;
        // If this check fails, the constructor reports and throws, so no instance is left without
        // both ciphers.
        if (Bits.isAllowed(1)) {
            this.encryptor = createCipher(1, key);
            this.decryptor = createCipher(0, key);
            return;
        }
        IllegalStateReporter.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
        throw null;
    }

    @Override
    public final AeadCipher createCipher(int i, byte[] bArr) {
        // Direction 0 selects variant 0, and any other value selects variant 1.
        switch (this.direction) {
            case 0:
                return new ChaChaCipher(bArr, i, (byte) 0);
            default:
                return new ChaChaCipher(bArr, i, (byte) 1);
        }
    }
}
