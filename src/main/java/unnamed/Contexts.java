/*
 * Holds two shared caches, with helpers that fill the fallback cache lazily and wrap a provider in
 * a ComputedValue.
 */
package unnamed;

public abstract class Contexts {
    public static final TypedArrayWrapper primaryCache = new TypedArrayWrapper();
    public static final TypedArrayWrapper fallbackCache = new TypedArrayWrapper();

    public static final ObjectList getCurrent() {
        TypedArrayWrapper cache = fallbackCache;
        ObjectList value = (ObjectList) cache.getValue();
        // The first call finds the cache empty, so it stores a new empty list. Later calls return
        // that same list.
        if (value == null) {
            value = new ObjectList(new ObjectListItem[0]);
            cache.setValue(value);
        }
        return value;
    }

    public static final ComputedValue wrap(CipherProvider2 provider) {
        return new ComputedValue(provider, null);
    }
}
