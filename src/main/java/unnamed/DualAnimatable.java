/*
 * Animation holding two separate animated values, one left and one right.
 */
package unnamed;

public final class DualAnimatable extends AnimationBase {
    public final AnimatedValue leftAnimatable = new AnimatedValue();
    public final AnimatedValue rightAnimatable = new AnimatedValue();
}
