/*
 * Supplies density, constraints as a long, and layout direction for measuring.
 */
package unnamed;

public interface MeasureContext {
    DensityConverter getDensity();
    long getConstraints();
    DirectionMode getLayoutDirection();
}
