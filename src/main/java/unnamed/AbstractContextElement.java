/*
 * Base element for a coroutine-style context. It holds a key, and plus, minusKey and get all pass
 * this element and the argument to a ContextFactory helper. fold applies the operation once, to
 * the initial value and this element.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
   public ContextKey key;

   public AbstractContextElement() {
      // Fills key from the shared KeepSignPolicyHelper instance, so getKey returns that object
      // unless a subclass assigns key later.
      KeepSignPolicyHelper helper = KeepSignPolicyHelper.INSTANCE;
      this.key = helper;
   }

   /**
    * Sets nothing, so key stays null and getKey returns null unless a subclass fills it.
    */
   public AbstractContextElement(int unused) {
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return ContextFactory.combine(this, context);
   }

   @Override
   public ContextElement minusKey(ContextKey key) {
      return ContextFactory.findElement(this, key);
   }

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   public CoroutineContext get(ContextKey key) {
      return ContextFactory.removeKey(this, key);
   }
}
