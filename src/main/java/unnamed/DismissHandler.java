/*
 * Callback interface with one method, run when something is dismissed.
 */
package unnamed;

public interface DismissHandler extends ProcessingBase {
    void onDismiss();
}
