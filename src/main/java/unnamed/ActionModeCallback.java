/*
 * Adapts pause, resume and stop callbacks onto an ActionBarContextView. pause sets a flag that
 * makes stop do nothing until resume calls the view's static helper and clears the flag.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallback implements Lifecycle {
    public ActionBarContextView view;
    public byte mode;
    public boolean paused;

    @Override
    public final void stop() {
        if (this.paused) {
            return;
        }
        this.view.b0 = null;
        ActionBarContextView.b(this.view, this.mode);
    }

    @Override
    public final void pause() {
        this.paused = true;
    }

    @Override
    public final void resume() {
        ActionBarContextView.a(this.view);
        this.paused = false;
    }
}
