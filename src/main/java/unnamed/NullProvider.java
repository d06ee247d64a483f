/*
 * Implements ValueProvider by returning null for any context and index.
 */
package unnamed;

public final class NullProvider implements ValueProvider {
    @Override
    public final ProvidedValue provide(ProviderContext providerContext, int i) {
        return null;
    }
}
