/*
 * Supplies child state for a node. transform reuses parentData when it is already a ChildState and
 * otherwise creates one, then replaces its state with a fresh StateRef holding stateNode.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ChildStateFactory extends ModifierNode implements MapperFunction {
   public Size stateNode;

   @Override
   public final Object transform(DensityConverter density, Object parentData) {
      ChildState childState;
      if (parentData instanceof ChildState) {
         childState = (ChildState) parentData;
      } else {
         childState = null;
      }

      if (childState == null) {
         childState = new ChildState();
      }

      Size node = this.stateNode;
      StateRef stateRef = new StateRef();
      stateRef.value = node;
      // The fence keeps the write of the StateRef's value ordered before the reference is stored
      // into childState, so anything that reads the new state also sees its value.
      VarHandle.storeStoreFence();
      childState.state = stateRef;
      return childState;
   }
}
