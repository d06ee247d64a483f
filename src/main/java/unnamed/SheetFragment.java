/*
 * Closes its SheetController when the view is destroyed; set controller first.
 */
package unnamed;

public final class SheetFragment extends ModifierNode {

    @Override
    public final void onDestroyView() { controller.close(); }

    public SheetController controller;

}
