/*
 * Immutable three-byte record; the int arguments keep only their low eight bits, so 300 becomes
 * 44.
 */
package unnamed;

public final class ByteTriple {
    public final byte first;
    public final byte second;
    public final byte tag;

    public ByteTriple(int i, int i2, byte b) {
        this.tag = b;
        this.first = (byte) i;
        this.second = (byte) i2;
    }
}
