/*
 * Point from its superclass extended with a radius and a step count, all fixed at construction.
 */
package unnamed;

public final class StrokeDef extends FloatPoint
{
    public final float radius;
    public final int steps;
    
    public StrokeDef(final float n, final float n2, final float radius, final int steps) {
        super(n, n2);
        this.radius = radius;
        this.steps = steps;
    }
}
