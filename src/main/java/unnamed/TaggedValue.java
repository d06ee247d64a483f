/*
 * Mutable holder that groups a count, a long timestamp and an untyped payload.
 */
package unnamed;

public final class TaggedValue {
    public int count;
    public long timestamp;
    public Object payload;
}
