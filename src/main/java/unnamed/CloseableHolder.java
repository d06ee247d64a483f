/*
 * Holds an owner and runs its closer with Unit when closed.
 */
package unnamed;

public final class CloseableHolder implements ReleasableResource {
   public ResourceOwner owner;
   public Closer closer;

   @Override
   public final void close() {
      this.closer.invoke(Unit.INSTANCE);
   }
}
