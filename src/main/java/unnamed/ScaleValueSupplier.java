/*
 * Supplies progress converted from dp to px through scaleSource, boxed as a Float. Both types
 * compute the same value.
 */
package unnamed;

public final class ScaleValueSupplier implements CipherProvider2 {
    public DensityConverter scaleSource;
    public float progress;
    public final byte type;

    public ScaleValueSupplier(byte b) {
        this.type = b;
    }

    @Override
    public final Object resolve() {
        final float s;
        // scaleSource must be set, and the conversion runs again on each resolve.
        switch (this.type) {
            case 0: {
                s = this.scaleSource.toPxFromDp(this.progress);
                break;
            }
            default: {
                s = this.scaleSource.toPxFromDp(this.progress);
                break;
            }
        }
        return Float.valueOf(s);
    }
}
