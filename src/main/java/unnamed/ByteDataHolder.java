/*
 * Payload subclass whose only addition is a mutable byte array field.
 */
package unnamed;

public final class ByteDataHolder extends Payload {
   public byte[] data;
}
