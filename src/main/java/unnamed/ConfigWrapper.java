/*
 * Subclass of InsetsAwareBehavior that adds only constructors, one forwarding an InsetsState to
 * super.
 */
package unnamed;

public class ConfigWrapper extends InsetsAwareBehavior {
   public ConfigWrapper() {
   }

   public ConfigWrapper(InsetsState state) {
      super(state);
   }
}
