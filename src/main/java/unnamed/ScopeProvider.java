/*
 * Describes a camera-scope provider that exposes features, options, bounds, modes, capabilities,
 * an id and a raw handle, and that accepts observer registration and release. Two default methods
 * add behaviour: install publishes a provider config through a static holder, and createSnapshot
 * packages the provider and its kind into a Threads snapshot.
 */
package unnamed;

import android.graphics.Rect;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract interface ScopeProvider
  extends InfoSource
{
  public default void install(ProviderConfig config)
  {
    config.getClass();
    // The config is stored in a static field, so a later install by any provider replaces it for
    // every reader; a null config is rejected first by getClass.
    ProviderConfigHolder.current = config;
  }
  
  public abstract FeatureSet getFeatures();
  
  public abstract List getOptions(int kind);
  
  public abstract Rect getBounds();
  
  public abstract boolean accepts(ArrayList items);
  
  public abstract Set getModes();
  
  public abstract Set getCapabilities();
  
  public abstract boolean isSupported();
  
  public abstract void release(ObserverHandle handle);
  
  public abstract boolean isEnabled();
  
  public abstract String getId();
  
  public abstract void addObserver(DispatchTarget target, EventObserver observer);
  
  public abstract Object getRaw();
  
  // Builds a snapshot holding an entry for this provider and one for its kind.
  @Override
  public default Threads createSnapshot()
  {
    // A LinkedHashSet keeps the provider entry before the kind entry, and an equal entry added
    // twice appears only once.
    LinkedHashSet set = new LinkedHashSet<>();
    ProviderEntry entry = new ProviderEntry();
    entry.provider = this;
    VarHandle.storeStoreFence();
    set.add(entry);
    set.add(new KindEntry(getKind()));
    Threads snapshot = new Threads();
    snapshot.entries = set;
    snapshot.first = null;
    snapshot.second = null;
    // The fence orders the snapshot's field writes before the snapshot is returned to the caller.
    VarHandle.storeStoreFence();
    return snapshot;
  }
  
  /**
   * Returns the receiver itself, typed as ScopeProvider.
   */
  public default ScopeProvider self()
  {
    return this;
  }
}
