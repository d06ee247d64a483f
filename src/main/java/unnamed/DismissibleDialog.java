/*
 * Contract for a dialog that can be shown, dismissed and checked for visibility, and that exposes
 * its controller.
 */
package unnamed;

public interface DismissibleDialog {
    public abstract boolean isShowing();

    public abstract void show();

    public abstract void dismiss();

    public abstract DialogController getController();
}
