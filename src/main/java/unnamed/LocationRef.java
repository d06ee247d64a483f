/*
 * Mutable int holder in which Integer.MIN_VALUE marks no location; isValid tests for exactly that
 * value.
 */
package unnamed;

public final class LocationRef {
    public int location;

    public LocationRef(int location) {

        this.location = location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
