/*
 * Calling e passes the captured modifier, sizes, shape and color to renderer.a, with changed bits
 * from q32.s(0x30001), and returns ta4.a.
 */
package unnamed;

public final class SurfaceContentLambda implements pj1 {

    public wi2 modifier;
    public float sizeX;
    public float sizeY;
    public ug3 shape;
    public long color;
    public z00 renderer;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        ho0 composer = (ho0)composerArg;
        this.renderer.a(this.modifier, this.sizeX, this.sizeY, this.shape, this.color, composer, q32.s(0x30001));
        return ta4.a;
    }
}
