/*
 * Static initialization registers a key type. It checks the single factory entry for a duplicate
 * primitive class, registers the default configuration and, when FIPS mode is off, registers a
 * KeyTypeEntry for KeyProto with its factory. A duplicate is reported instead of registering
 * anything. A GeneralSecurityException from registration becomes an ExceptionInInitializerError,
 * which makes loading the class fail.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyTypeRegistry {
    /**
     * VERSION is assigned 0 in the static block and nothing else sets it.
     */
    public static final int VERSION;

    static {
        VERSION = 0;
        FactoryEntry[] factories = {new FactoryEntry(KeyFactoryImpl.class, (byte) 6)};
        // A local map detects duplicate factories before it is wrapped as unmodifiable.
        Map<Class, FactoryEntry> factoriesMap = new HashMap<>();

        FactoryEntry entry = factories[0];
        if (!factoriesMap.containsKey(entry.primitiveClass)) {
            factoriesMap.put(entry.primitiveClass, entry);

            Class keyFormatFactoryPrimitiveCls = factories[0].primitiveClass;
            Collections.unmodifiableMap(factoriesMap);

            int version = ConfigFields.CONFIG_NAME_FIELD_NUMBER;
            try {
                if (false) throw new GeneralSecurityException();
                KeysetRegistry.registerDefault(RegistryConfig.INSTANCE);

                // Under FIPS only the default configuration is registered.
                if (!Fips.isFipsEnabled()) {
                    FactoryEntry[] keyFactories = {new FactoryEntry(KeyFactoryImpl.class, (byte) 6)};

                    KeysetRegistry.register(new KeyTypeEntry(KeyProto.class, keyFactories, (byte) 5), true);
                }
            } catch (GeneralSecurityException e) {
                throw new ExceptionInInitializerError(e);
            }
        } else {
            IllegalStateReporter.reportDuplicate("KeyTypeManager constructed with duplicate factories for primitive ", entry.primitiveClass.getCanonicalName());
        }
    }
}
