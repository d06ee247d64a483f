/*
 * Answers a boolean question about a k34 that must be assigned to state before a() runs: kind 0
 * compares two values, while other kinds test one against zero.
 */
package unnamed;

public final class ThresholdCheck implements zi1 {
    public k34 state;
    public final byte kind;

    public ThresholdCheck(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        boolean result = false;
        k34 state = this.state;
        // Kind 0 is true only when a.g() is strictly below b.g(), so equal values give false;
        // other kinds need a.g() above 0.0, so exactly 0.0 gives false. A null state throws
        // NullPointerException.
        switch (kind) {
            case 0:
                if (state.a.g() < state.b.g()) {
                    result = true;
                }
                break;
            default:
                if (state.a.g() > 0.0F) {
                    result = true;
                }
                break;
        }
        return result;
    }
}
