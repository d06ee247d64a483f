/*
 * A modifier node that marks whether it is attached: isTail becomes true on attach and false on
 * detach, and the node prints as <tail>.
 */
package unnamed;

public final class TailNode extends ModifierNode {
    public boolean isTail;

    @Override // unnamed.ModifierNode
    public final void onAttach() {
        this.isTail = true;
    }

    @Override // unnamed.ModifierNode
    public final void onDetach() {
        this.isTail = false;
    }

    public final String toString() {
        return "<tail>";
    }
}
