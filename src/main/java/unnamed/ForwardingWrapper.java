/*
 * Base class for wrappers that pass each ScopeProvider method they implement through to one
 * delegate, fixed at construction. Most methods are final and forward unchanged. getAlpha,
 * getCount, isEnabled, isReady, getChildren, getTitle, self and createSnapshot are left
 * overridable, so a subclass can change only those while state, listeners and bindings stay in the
 * delegate.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class ForwardingWrapper implements ScopeProvider {
    public final ScopeProvider delegate;

    @Override
    public final StatusInfo getStatus() { return delegate.getStatus(); }
    @Override
    public final List getItems(int key) { return delegate.getItems(key); }

    @Override
    public final Rect getBounds() { return delegate.getBounds(); }
    @Override
    public final boolean applyEntries(ArrayList entry) { return delegate.applyEntries(entry); }

    @Override
    public final Object getOwner() { return delegate.getOwner(); }

    @Override
    public final Set getPendingKeys() { return delegate.getPendingKeys(); }
    @Override
    public float getAlpha() {
        return delegate.getAlpha();
    }
    @Override
    public final Set getActiveKeys() { return delegate.getActiveKeys(); }

    @Override
    public final void setListener(h90 listener) { delegate.setListener(listener); }
    @Override
    public final void setLogger(ApprovalPrompter logger) { delegate.setLogger(logger); }
    @Override
    public int getCount() {
        return delegate.getCount();
    }
    @Override
    public final PositionInfo getPosition() { return delegate.getPosition(); }
    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }
    @Override
    public final String getName() { return delegate.getName(); }
    @Override
    public final void bindTarget(BindTarget target, TargetListener listener) { delegate.bindTarget(target, listener); }
    @Override
    public boolean isReady() {
        return delegate.isReady();
    }
    @Override
    public Set getChildren() { return delegate.getChildren(); }
    @Override
    public String getTitle() { return delegate.getTitle(); }
    /**
     * Returns the delegate's own self() rather than this wrapper, unless a subclass overrides it.
     */
    @Override
    public ScopeProvider self() {
        return delegate.self();
    }
    @Override
    public Threads createSnapshot() {
        return delegate.createSnapshot();
    }

    /**
     * The delegate is not checked here, so a null delegate fails on the first forwarded call.
     */
    public ForwardingWrapper(ScopeProvider delegate) { this.delegate = delegate; }
}
