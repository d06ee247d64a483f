/*
 * Adapts a stored skippable flag, state supplier and flag mask into a two-argument function that
 * re-runs Checks.recompose with the composer it is given. Each call passes changedFlags with its
 * lowest bit set through the Compose runtime's updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements SuspendFunction2 {
   public ValueSupplier state;
   public int changedFlags;
   public boolean force;
   public boolean skippable;

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      boolean skippable = this.skippable;
      ValueSupplier state = this.state;
      int changedFlags = this.changedFlags;
      // Checks.recompose takes force as an int, so true becomes 1 and false becomes 0.
      int force = this.force ? 1 : 0;
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      Checks.recompose(skippable, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), force);
      return Unit.INSTANCE;
   }
}
