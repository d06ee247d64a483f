/*
 * Message wrapper that exposes its wrapped message as the provider and implements clone by copying
 * the message.
 */
package unnamed;

public final class CopyableNode extends GeneratedMessageBase implements ProviderOwner {
   public CopyableNode(MessageValue message) {
      super(message);
   }

   @Override
   public final MessageValue getProvider() {
      return this.message;
   }

   @Override
   public final Object clone() {
      return this.copyMessage();
   }
}
