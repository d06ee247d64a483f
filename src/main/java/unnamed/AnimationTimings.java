/*
 * Implements jf4 with constants: b gives 300, c gives 400, d gives 16, g gives 0.
 */
package unnamed;

public final class AnimationTimings implements jf4 {
    @Override
    public long b() {
        return 300L;
    }

    @Override
    public long c() {
        return 400L;
    }

    @Override
    public float d() {
        return (float)0x10;
    }

    @Override
    public long g() {
        return 0L;
    }
}
