/*
 * Extends f62 with empty default onResume, onStart and onStop methods that take a g62 owner.
 */
package unnamed;

public interface LifecycleCallbacks extends f62 {
    default void onResume(g62 owner) {
    }

    default void onStart(g62 owner) {
    }

    default void onStop(g62 owner) {
    }
}
