/*
 * Implements ZIndexModifier with a single mutable session field and no methods of its own.
 */
package unnamed;

public final class SessionBinding implements ZIndexModifier {
   public LayoutWrapper session;
}
