/*
 * Mutable value class tying a plain key to an old and a new hash, with equality and hashing over
 * all three strings.
 */
package unnamed;

public final class KeyMapping {
    public String plainKey;
    public String oldHash;
    public String newHash;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyMapping)) {
            return false;
        }
        KeyMapping keyMapping = (KeyMapping) obj;
        // Each field is dereferenced directly, so equals and hashCode need all three to be
        // non-null.
        return this.plainKey.equals(keyMapping.plainKey) && this.oldHash.equals(keyMapping.oldHash) && this.newHash.equals(keyMapping.newHash);
    }

    public final int hashCode() {
        // The hash seeds Bits.hashString with plainKey's hash times 31 and oldHash, then adds
        // newHash's hash.
        return this.newHash.hashCode() + Bits.hashString(this.plainKey.hashCode() * 31, 31, this.oldHash);
    }

    public final String toString() {
        return "KeyMapping(plainKey=" + this.plainKey + ", oldHash=" + this.oldHash + ", newHash=" + this.newHash + ")";
    }
}
