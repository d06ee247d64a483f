/*
 * Plain mutable pair of a string value and an enabled flag.
 */
package unnamed;

public final class ValueHolder {
    public String value;
    public boolean enabled;
}
