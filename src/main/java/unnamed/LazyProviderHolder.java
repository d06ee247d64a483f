/*
 * Creates the composable content for this holder on the first getProvider call by wiring owner and
 * the holder itself into a factory. It caches the result in cachedProvider, so later calls return
 * the same instance until that field is cleared.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;

// Holds an item's data and lazily creates its composable content on first request.
public final class LazyProviderHolder {
    public ComposableLambdaImpl cachedProvider;
    public int count;
    public Object key;
    public KeyMapper owner;
    public Object value;

    public final SuspendFunction2 getProvider() {
        ComposableLambdaImpl provider = this.cachedProvider;
        if (provider == null) {
            KeyMapper owner = this.owner;
            ProviderFactory factory = new ProviderFactory((byte) 16);
            factory.owner = owner;
            factory.holder = this;
            // The fence makes the factory's fields visible before it is wrapped and stored.
            VarHandle.storeStoreFence();
            provider = new ComposableLambdaImpl(818252804, true, factory);
            this.cachedProvider = provider;
        }
        return provider;
    }
}
