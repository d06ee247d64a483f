/*
 * Holds the rendering state for a list and pushes edited content out to an output sink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListRenderer {
    public FlowState2 measurePolicy;
    public PolicyRef2 renderTree;
    public boolean treeScope;
    public boolean isAttached;
    public NodeAction nodeAction;
    public SourceRef graphState;
    public ModifierState modifierState;
    public DensityState densityState;
    public PlatformTextInput outputSink;
    public OutputRef layoutState;
    public int childCount;

    public final void setContent(List list) {
        // Copies the list so the caller's list stays untouched, and puts a new fc1 at index 0. It
        // then applies the edits through the processor of layoutState and passes the result to
        // outputSink. Both layoutState and outputSink must be set first.
        GfPolynomial gfPolynomial = this.layoutState.processor;
        ArrayList arrayList = new ArrayList(list);
        arrayList.add(0, new fc1());
        PolicyRef2 edited = gfPolynomial.applyEdits(arrayList);
        this.outputSink.accept(edited);
    }
}
