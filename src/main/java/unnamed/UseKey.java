/*
 * Value wrapper around a single string key, with equality based on that key.
 */
package unnamed;

public final class UseKey {
    public String key;

    @Override
    public final String toString() {
        return HashUtils.concat("Use(key=", this.key, ")");
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences key directly, so key must be non-null before the object
        // is hashed.
        return this.key.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseKey)) {
            return false;
        }
        String str = ((UseKey) obj).key;
        return KeepUiKt.equalsNullSafe(this.key, str);
    }
}
