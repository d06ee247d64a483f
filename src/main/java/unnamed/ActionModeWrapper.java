/*
 * Runs a contextual action mode on an ActionBarContextView. Title, subtitle and custom view are
 * forwarded to that view, and prepare and destroy events go to the LauncherConfig callback. Menu
 * item clicks go to the callback's ActionCallback delegate. finish runs its side effects at most
 * once, guarded by the finished flag.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public Context context;
    public ActionBarContextView actionBarView;
    public LauncherConfig callback;
    /**
     * Weak, so this wrapper does not keep the custom view alive; getCustomView returns null once
     * it is collected or was never set.
     */
    public WeakReference viewRef;
    /**
     * Set on the first finish call; later calls return at once, so onDestroyActionMode is not
     * delivered twice.
     */
    public boolean finished;
    public ActionMenu menu;

    @Override // unnamed.ActionModeBase
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        ActionBarContextView actionBarContextView = this.actionBarView;
        actionBarContextView.sendAccessibilityEvent(32);
        this.callback.onDestroyActionMode(this);
    }

    @Override // unnamed.ActionModeBase
    public final View getCustomView() {
        WeakReference weakReference = this.viewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override // unnamed.MenuCallback
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        // The delegate is cast to ActionCallback on each click, so a delegate of another type
        // fails with a ClassCastException here.
        return ((ActionCallback) this.callback.delegate).onActionItemClicked(this, menuItem);
    }

    @Override // unnamed.ActionModeBase
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override // unnamed.ActionModeBase
    public final AppMenuInflater getMenuInflater() {
        // A new inflater is built on each call from the bar view's context. The string setters
        // below use the stored context field instead.
        return new AppMenuInflater(this.actionBarView.getContext());
    }

    @Override // unnamed.ActionModeBase
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override // unnamed.ActionModeBase
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override // unnamed.ActionModeBase
    public final void invalidate() {
        // Re-runs the callback's prepare step against the current menu, so items can be shown,
        // hidden or changed.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override // unnamed.MenuCallback
    public final void onMenuModeChange(ActionMenu actionMenu) {
        // The menu is prepared again before the overflow opens, so the overflow shows the updated
        // items. With no presenter, only the prepare step happens.
        invalidate();
        OverflowMenuPresenter presenter = this.actionBarView.mActionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override // unnamed.ActionModeBase
    public final boolean isTitleOptional() {
        return this.actionBarView.mTitleOptional;
    }

    @Override // unnamed.ActionModeBase
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // A null view clears the reference, so getCustomView then returns null.
        this.viewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // unnamed.ActionModeBase
    public final void setSubtitle(int i) {
        // The resource id is resolved with the stored context and passed to the CharSequence
        // overload.
        setSubtitle(this.context.getString(i));
    }

    @Override // unnamed.ActionModeBase
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarView.setSubtitle(charSequence);
    }

    @Override // unnamed.ActionModeBase
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override // unnamed.ActionModeBase
    public final void setTitle(CharSequence charSequence) {
        this.actionBarView.setTitle(charSequence);
    }

    @Override // unnamed.ActionModeBase
    public final void setTitleOptionalHint(boolean z) {
        // The hint is kept in the inherited field as well as pushed to the view, so both agree.
        this.titleOptionalHint = z;
        this.actionBarView.setTitleOptional(z);
    }
}
