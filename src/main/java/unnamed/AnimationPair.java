/*
 * Mutable holder pairing a Context2 with a Counter; it has no behavior.
 */
package unnamed;

public final class AnimationPair {
    public Context2 interactionSource;
    public Counter animationSpec;
}
