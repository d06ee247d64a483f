/*
 * Key made of a name and a ServiceKind, used as a value in equality checks and hashing.
 */
package unnamed;

public final class ServiceKey {
    public String name;
    public ServiceKind type;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only an object of exactly this class matches, not a subclass. Names are compared
            // with equals and kinds by identity, and a null name throws here.
            return obj != null && ServiceKey.class == obj.getClass() && this.name.equals(((ServiceKey) obj).name) && this.type == ((ServiceKey) obj).type;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1237 == Boolean.hashCode(false)
        return this.type.hashCode() + ((this.name.hashCode() * 961 + 1237) * 31);
    }
}
