/*
 * Plain mutable holder for two byte arrays, keyBytes and ivBytes, both null until assigned.
 */
package unnamed;

public final class ByteArrayPair {
    public byte[] keyBytes;
    public byte[] ivBytes;
}
