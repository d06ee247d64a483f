/*
 * Holds one shared static default spring value for use across the program.
 */
package unnamed;

public abstract class SpringDefaults extends LayoutModifierNode implements ValueProvider {
    public static final EmptyValue defaultSpring = new EmptyValue((byte) 29);
}
