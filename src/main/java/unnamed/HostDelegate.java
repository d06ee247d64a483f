/*
 * Presents one fh1 host through several interfaces: view lookup, window state, view-model store,
 * lifecycle, saved state, activity results and back dispatch are each read from host at call time.
 * host must be set before any of these methods runs, since each one dereferences it.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class HostDelegate extends ComposeRuntime implements ExtraKey, fu2, o6, mi3, th1 {
    public fh1 host;
    public fh1 primaryHost;
    public fh1 secondaryHost;
    public qh1 callbacks;
    public Handler handler;

    @Override
    public View findViewById(final int id) {
        return this.host.findViewById(id);
    }

    @Override
    public boolean hasDecorView() {
        final Window window = this.host.getWindow();
        // peekDecorView only reports a decor view that already exists and does not create one, so
        // this stays false until the window has built it.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public eu2 getViewModelStore() {
        return this.host.b();
    }

    @Override
    public ObserverRemover getLifecycle() {
        return (ObserverRemover) this.host.M.L;
    }

    @Override
    public em0 getSavedStateRegistry() {
        return this.host.Z;
    }

    @Override
    public tf4 getActivityResultRegistry() {
        return this.host.g();
    }

    @Override
    public k62 getOnBackPressedDispatcher() {
        return this.host.o0;
    }
}
