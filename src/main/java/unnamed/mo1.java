/*
 * Subclass of ha that only forwards its content to the superclass constructor.
 */
package unnamed;

public final class mo1 extends ha {
    public mo1(pj1 content) {
        super(content);
    }
}
