/*
 * Builder over a MessageBase. getProvider returns the inherited instance, and clone delegates to
 * copyBuilder.
 */
package unnamed;

public final class CoroutineWrapper extends MessageBuilderBase implements ProviderOwner {
   @Override
   public final MessageBase getProvider() {
      return instance;
   }

   @Override
   public final Object clone() {
      return copyBuilder();
   }

   public CoroutineWrapper(MessageBase message) {
      super(message);
   }
}
