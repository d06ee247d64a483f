/*
 * Declares a single no-argument callback that returns nothing when invoked.
 */
package unnamed;

public interface Action {
    void invoke();
}
