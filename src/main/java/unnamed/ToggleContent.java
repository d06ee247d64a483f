/*
 * When R allows, e wraps modifier through ce2.P with a pq built from active and state's j and k.
 * It passes that, with the remaining fields and flag 384, to h93.f; otherwise it skips with U. It
 * returns ta4.a either way.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ToggleContent implements pj1 {
    public wi2 modifier;
    public boolean active;
    public yl2 style;
    public vl2 options;
    public ak3 decoration;
    public vp3 shape;
    public long color;
    public float elevation;
    public km0 content;
    public ha1 state;

    @Override
    public final Object e(Object obj, Object obj2) {
        ho0 ho = (ho0) obj;
        int intValue = ((Number) obj2).intValue();
        pk1 o0 = (pk1) ho;
        if (o0.R(intValue & 1, (intValue & 3) != 2)) {
            // state must be set before this branch runs, since j and k are read from it directly.
            ha1 s = this.state;
            wi2 wi = this.modifier;
            boolean z1 = this.active;
            ez2 j = s.j;
            ez2 k = s.k;
            pq pq1 = new pq((byte) 1);
            pq1.H = z1;
            pq1.L = j;
            pq1.M = k;
            VarHandle.storeStoreFence();

            h93.f(ce2.P(wi, pq1), this.style, this.options, this.decoration, this.shape, this.color, this.elevation, this.content, o0, 384);
        } else {
            o0.U();
        }

        return ta4.a;
    }
}
