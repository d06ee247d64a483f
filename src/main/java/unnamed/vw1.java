/*
 * A mutable pairing of a value with an index, tied to a fixed OwnerRef.
 */
package unnamed;

public final class vw1 {
    public final OwnerRef owner;
    public int index;
    public Object value;

    public vw1(OwnerRef owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
