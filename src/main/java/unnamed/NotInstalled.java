/*
 * Singleton marker value. Every NotInstalled instance is equal to every other, hashes to one
 * constant and prints as NotInstalled.
 */
package unnamed;

public final class NotInstalled extends Arrays2 {
    public static final NotInstalled INSTANCE = new NotInstalled();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NotInstalled);
    }

    public int hashCode() {
        return -198930898;
    }

    public String toString() {
        return "NotInstalled";
    }
}
