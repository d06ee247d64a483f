/*
 * t records the resumed value, sets the sign bit of label, and re-enters hk4.E with this object as
 * its last argument.
 */
package unnamed;

public final class LoadContinuation extends kr0 {
    public cd1 owner;
    public z73 flow;
    public d20 scope;
    public boolean started;
    public Object result;

    public int label;

    public LoadContinuation(jr0 obj) {
        super(obj);
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return hk4.E(null, null, false, this);
    }
}
