/*
 * An ew2 whose a calls w12.t with the writer, the applier and 0, then calls writer.i.
 * DEFAULT_DRAWER is built with 0, 0 and 3.
 */
package unnamed;

public final class ShapeDrawer extends ew2 {
  public static final ShapeDrawer DEFAULT_DRAWER = new ShapeDrawer(0, 0, 3);

  public ShapeDrawer(int x1, int y1, int layers) {
    super(x1, y1, layers);
  }

  @Override
  public final void a(xj0 arguments, mp applier, hs3 writer, sc3 state, fw2 listener) {
    w12.t(writer, applier, 0);
    writer.i();
  }
}
