/*
 * Wraps a provider so that its value is computed once and then cached. of returns an existing
 * wrapper unchanged and otherwise starts a new one marked UNINITIALIZED. get uses double-checked
 * locking on the volatile instance field, calls the wrapped provider at most once under the lock,
 * and drops the provider afterwards.
 */
package unnamed;

public final class SingleCheckProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ValueProvider contextualProvider;

    public static ValueProvider of(ValueProvider scopedProvider) {
        if (scopedProvider instanceof SingleCheckProvider) {
            return scopedProvider;
        }
        SingleCheckProvider singleCheckProvider = new SingleCheckProvider();
        singleCheckProvider.instance = UNINITIALIZED;
        singleCheckProvider.contextualProvider = scopedProvider;
        return singleCheckProvider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        Object obj = UNINITIALIZED;
        // The first check runs without the lock, so once a value is cached, get costs only a
        // volatile read.
        if (result == obj) {
            synchronized (this) {
                result = instance;
                if (result == obj) {
                    result = contextualProvider.get();
                    Object currentInstance = instance;
                    // A same-thread re-entry through the wrapped provider can store a value first.
                    // A differing result then indicates a cycle and throws, while an equal one is
                    // accepted.
                    if (currentInstance != obj && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The provider is cleared so it, and whatever it references, can be collected
                    // once the value is cached.
                    contextualProvider = null;
                }
            }
        }
        return result;
    }
}
