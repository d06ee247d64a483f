/*
 * Callback for a subcompose layout node, with behavior chosen by kind and one shared
 * SubcomposeState: kind 0 attaches a SubcomposeNodeState to the node, building it on first use,
 * and syncs its policy; kind 1 sets that state's composition context; any other kind installs a
 * measure policy built from the given block. Kinds other than 0 read the state that kind 0 stored
 * in subcomposeState, so they depend on kind 0 having run for it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SubcomposeLambda implements Callback2 {
    public final byte kind;
    public SubcomposeState state;

    public SubcomposeLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object spacingBetweenLines, Object value) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SubcomposeState subcomposeState = this.state;
        switch (b) {
            case 0:
                MapRemover policy = subcomposeState.policy;
                ScopeFactory layoutNode = (ScopeFactory) spacingBetweenLines;
                SubcomposeNodeState makeSubcomposition = layoutNode.subcompositionState;
                // The node caches its state in subcompositionState, so the maps, scope, measurer,
                // payload and 16-entry slot array are built only the first time a node is seen,
                // and later calls reuse them.
                if (makeSubcomposition == null) {
                    makeSubcomposition = new SubcomposeNodeState();
                    makeSubcomposition.root = layoutNode;
                    makeSubcomposition.policy = policy;
                    long[] emptyMetadata = EmptySets.EMPTY;
                    makeSubcomposition.nodeStates = new KeyedMap();
                    makeSubcomposition.slotNodes = new KeyedMap();
                    LayoutNodeState layoutNodeState = new LayoutNodeState();
                    layoutNodeState.owner = makeSubcomposition;
                    layoutNodeState.layoutDirection = ReadingDirection.Rtl;
                    VarHandle.storeStoreFence();
                    makeSubcomposition.scope = layoutNodeState;
                    LayoutMeasurer measurer = new LayoutMeasurer();
                    measurer.owner = makeSubcomposition;
                    measurer.scope = layoutNodeState;
                    VarHandle.storeStoreFence();
                    makeSubcomposition.measureScope = measurer;
                    makeSubcomposition.precomposedNodes = new KeyedMap();
                    KeyedSet keyedSet = KeyedSets.create();
                    Payload payload = new Payload((byte) 0);
                    payload.set = keyedSet;
                    VarHandle.storeStoreFence();
                    makeSubcomposition.payload = payload;
                    makeSubcomposition.lookaheadNodes = new KeyedMap();
                    Object[] slotArray = new Object[16];
                    makeSubcomposition.slots = new SlotMap(slotArray);
                    // This text is carried on the state and handed to LayoutNodeMeasurePolicy in
                    // the last branch.
                    makeSubcomposition.intrinsicsError = "Asking for intrinsic measurements of SubcomposeLayout layouts is not supported. This includes components that are built on top of SubcomposeLayout, such as lazy lists, BoxWithConstraints, TabRow, etc. To mitigate this:\n- if intrinsic measurements are used to achieve 'match parent' sizing, consider replacing the parent of the component with a custom layout which controls the order in which children are measured, making intrinsic measurement not needed\n- adding a size modifier to the component, in order to fast return the queried intrinsic measurement.";
                    VarHandle.storeStoreFence();
                    layoutNode.subcompositionState = makeSubcomposition;
                }
                subcomposeState.state = makeSubcomposition;
                // refresh runs on every call, whether the state was just built or reused.
                subcomposeState.requireState().refresh();
                SubcomposeNodeState current = subcomposeState.requireState();
                // For a freshly built state the policy was copied from this same value, so the
                // test is false; it is true only for a reused state built with another policy,
                // which is then invalidated and its root node remeasured.
                if (current.policy != policy) {
                    current.policy = policy;
                    current.invalidate(false);
                    ScopeFactory.requestRemeasure(current.root, false, 7);
                }
                return unit;
            case 1:
                ConfigDefaults context = (ConfigDefaults) value;
                subcomposeState.requireState().compositionContext = context;
                return unit;
            default:
                ScopeFactory node = (ScopeFactory) spacingBetweenLines;
                Callback2 block = (Callback2) value;
                SubcomposeNodeState nodeState = subcomposeState.requireState();
                String error = nodeState.intrinsicsError;
                // A new measure policy is created and set on the node each time this branch runs.
                node.setMeasurePolicy(new LayoutNodeMeasurePolicy(nodeState, block, error));
                return unit;
        }
    }
}
