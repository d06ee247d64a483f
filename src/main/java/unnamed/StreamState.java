/*
 * Plain mutable field holder with no methods or logic of its own.
 */
package unnamed;

public final class StreamState {

    public int offset;

    public byte flags;

    public int length;

    public int count;
    public ThreadConfig target;
}
