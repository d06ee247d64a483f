/*
 * Passes its ten stored fields to da.a together with the composer taken from the first argument
 * and q32.s(7), then returns ta4.a; the second argument is ignored.
 */
package unnamed;

public final class StateBoundLambda implements pj1 {
  public km0 state;
  public wi2 modifier;
  public pj1 content;
  public pj1 background;
  public vp3 shape;
  public long minValue;
  public long maxValue;
  public long offset;
  public long startTime;
  public long endTime;

  @Override
  public final Object e(Object p1, Object p2) {
    da.a(this.state, this.modifier, this.content, this.background, this.shape, this.minValue, this.maxValue, this.offset, this.startTime, this.endTime, (ho0) p1, q32.s(7));
    return ta4.a;
  }
}
