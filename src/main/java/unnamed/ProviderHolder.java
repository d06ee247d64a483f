/*
 * Mutable box for one Provider2 reference, null until assigned.
 */
package unnamed;

public final class ProviderHolder {
   public Provider2 provider;
}
