/*
 * Stores the arguments of one op1.a call and replays them when invoked as a two-argument function,
 * with bit 0 forced on in the changed flags before they go through q32.s.
 */
package unnamed;

public final class mp1 implements pj1 {
    public String H;
    public wi2 L;
    public long M;
    public int Q;
    public byte X;
    public er1 s;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        er1 icon = this.s;
        String label = H;
        wi2 modifier = L;
        long color = M;
        int changed = Q;
        byte defaults = X;
        ho0 composer = (ho0) composerArg;
        op1.a(icon, label, modifier, color, composer, q32.s(changed | 1), defaults);
        return ta4.a;
    }
}
