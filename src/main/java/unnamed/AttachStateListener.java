/*
 * Reacts to a view being attached to or detached from a window, choosing its action by kind and
 * casting target to the type that kind expects, so target must be set to that type before the
 * first callback. Kind 0 registers component callbacks with the application context on attach and
 * unregisters them on detach, and its registered flag makes repeated calls harmless. On detach,
 * kinds 1 and 2 remove a layout listener, kind 3 disposes a child view, and any other kind cancels
 * a job. Kinds 1, 2 and the fallback case also remove this listener from the view, so they run
 * only once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final byte kind;
    public Object target;

    public AttachStateListener(byte kind) {
        this.kind = kind;
    }

    private final void noopLayoutDetach(View view) {}
    private final void noopAttach(View view) {}
    private final void noopDetach(View view) {}
    private final void noopLayoutAttach(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Only kind 0 does anything on attach; every other kind returns at once.
        switch (kind) {
            case 0: {
                CallbackRegistry cb = (CallbackRegistry) target;
                Context context = view.getContext();
                // The flag keeps the callbacks from being registered a second time when attach
                // fires while they are already registered.
                if (!cb.registered) {
                    context.getApplicationContext().registerComponentCallbacks(cb.callbacks);
                    cb.registered = true;
                }
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0: {
                CallbackRegistry cb = (CallbackRegistry) target;
                Context context = view.getContext();
                if (cb.registered) {
                    context.getApplicationContext()
                            .unregisterComponentCallbacks(cb.callbacks);
                    cb.registered = false;
                }
                return;
            }

            case 1: {
                GlobalLayoutHolder listener = (GlobalLayoutHolder) target;
                ViewTreeObserver observer = listener.observer;
                if (observer != null) {
                    // Calling remove on a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so a dead observer is first swapped for the view's
                    // current one and written back to the holder.
                    if (!observer.isAlive()) {
                        listener.observer = view.getViewTreeObserver();
                    }
                    listener.observer.removeGlobalOnLayoutListener(listener.listener);
                }
                // Removing this listener makes the cleanup one-shot, so a later reattach and
                // detach does not run it again.
                view.removeOnAttachStateChangeListener(this);
                return;
            }

            case 2: {
                PreDrawHolder listener = (PreDrawHolder) target;
                ViewTreeObserver observer = listener.observer;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        listener.observer = view.getViewTreeObserver();
                    }
                    listener.observer.removeGlobalOnLayoutListener(listener.listener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }

            case 3: {
                ChildView webView = (ChildView) target;
                // Skip disposal when any ancestor carries the tag set to true.
                Iterator iter = ViewUtils.iterate(webView.getParent(), ViewFilters.GET_PARENT).iterator();
                while (iter.hasNext()) {
                    Object parent = iter.next();
                    // The parent chain can reach a parent that is not a View; that parent is
                    // skipped rather than checked for the tag.
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View parentView = (View) parent;
                    Object tagVal = parentView.getTag(2131296378);
                    Boolean flag = tagVal instanceof Boolean ? (Boolean) tagVal : null;
                    // A missing tag, or one that is not a Boolean, counts as false.
                    boolean isSystem = (flag != null) ? flag : false;
                    if (isSystem) {
                        return;
                    }
                }
                webView.dispose();
                return;
            }

            default: {
                // The listener is removed before the job is cancelled, so each listener cancels
                // its job at most once.
                view.removeOnAttachStateChangeListener(this);
                ((CoroutineJob) target).cancel(null);
                return;
            }
        }
    }
}
