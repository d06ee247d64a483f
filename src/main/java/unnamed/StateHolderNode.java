/*
 * Node that stores every coordinator passed to onLocalState in its stateHolder value.
 */
package unnamed;

public final class StateHolderNode
    extends DelegatingNodeBase implements NodeCapability, PositionAwareNode {
  public PointerState pointerState;
  public MutableValue stateHolder;

  @Override
  public final void onLocalState(NodeCoordinator state) {
    this.stateHolder.setValue(state);
  }
}
