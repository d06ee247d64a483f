/*
 * Replays a stored render call. refresh passes every saved field plus the given composer to
 * ComposeHelpers.render, with flags forced to have bit 0 set and run through Hashing.mix, then
 * returns Unit.
 */
package unnamed;

public final class CacheRefresher implements SuspendFunction2 {
   public CipherProvider2 owner;
   public Modifier request;
   public boolean forced;
   public LongQuad options;
   public Timer listener;
   public SuspendFunction2 next;
   public int flags;
   public byte mode;

   @Override
   public final Object refresh(Object composer, Object changed) {
      ComposeHelpers.render(
         this.owner,
         this.request,
         this.forced,
         this.options,
         this.listener,
         this.next,
         (Composer) composer,
         Hashing.mix(this.flags | 1),
         this.mode
      );
      return Unit.INSTANCE;
   }
}
