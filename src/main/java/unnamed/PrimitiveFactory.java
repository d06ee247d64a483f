/*
 * Creates a BundleFactory from a key format and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    public abstract BundleFactory create(KeyFormat keyFormat) throws GeneralSecurityException;
}
