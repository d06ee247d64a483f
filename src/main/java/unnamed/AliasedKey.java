/*
 * Holds a key whose identity is keyValue alone: equals and hashCode use only that int, so owner,
 * owner2 and alias never affect hashed lookups.
 */
package unnamed;

import java.util.Set;

public final class AliasedKey {

    public Set owner;
    public int keyValue;
    public Integer alias;
    public xm1 owner2;

    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if(o instanceof AliasedKey) {
            long id = ((AliasedKey)o).keyValue;
            long id2 = this.keyValue;
            if(id2 == id) {
                equal = true;
                return equal;
            }
        }

        equal = false;
        return equal;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.keyValue);
    }

    /**
     * For keyValue 5 this returns "5 without alias" when alias is null, or "5 with alias 7" when
     * alias is 7.
     */
    @Override
    public final String toString() {
        Integer alias = this.alias;
        long id = this.keyValue;
        if(alias == null) {
            return id + " without alias";
        }
        return id + " with alias " + ((int)alias);
    }
}
