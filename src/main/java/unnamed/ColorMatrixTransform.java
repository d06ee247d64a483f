/*
 * Converts a packed color from one RGB space to another. Each channel is decoded with the source
 * space's eotf, and the linear triple is multiplied by a 3x3 matrix. The result is re-encoded with
 * the target space's oetf and packed in the target space, while alpha passes through untouched.
 * source, target and matrix must be set before transform is called.
 */
package unnamed;

public final class ColorMatrixTransform extends ColorSpaceConnector {
    public RgbSpace source;
    public RgbSpace target;
    public float[] matrix;

    @Override
    public final long transform(long color) {
        float red = PackedColor.red(color);
        float green = PackedColor.green(color);
        float blue = PackedColor.blue(color);
        float alpha = PackedColor.alpha(color);
        RgbSpace sourceSpace = source;
        double redValue = red;
        TransferFunction toLinear = sourceSpace.eotf;
        double linearRed = toLinear.apply(redValue);
        double greenValue = green;
        double linearGreen = toLinear.apply(greenValue);
        double blueValue = blue;
        double linearBlue = toLinear.apply(blueValue);
        float[] transform = matrix;
        // The matrix is read column-major, so x takes indices 0, 3 and 6. Example: a linear input
        // of (1, 0, 0) gives (matrix[0], matrix[1], matrix[2]), which is the first column. The
        // transfer functions work in double, but the products are computed in float.
        float partialX = (transform[3] * ((float) linearGreen)) + (transform[0] * ((float) linearRed));
        float x = (transform[6] * ((float) linearBlue)) + partialX;
        float partialY = (transform[4] * ((float) linearGreen)) + (transform[1] * ((float) linearRed));
        float y = (transform[7] * ((float) linearBlue)) + partialY;
        float partialZ = (transform[5] * ((float) linearGreen)) + (transform[2] * ((float) linearRed));
        float z = (transform[8] * ((float) linearBlue)) + partialZ;
        RgbSpace targetSpace = target;
        TransferFunction fromLinear = targetSpace.oetf;
        return KeepUiKt.packColor((float) fromLinear.apply(x), (float) fromLinear.apply(y), (float) fromLinear.apply(z), alpha, targetSpace);
    }

    public ColorMatrixTransform(ColorSpaceModel sourceSpace, ColorSpaceModel destinationSpace, ColorSpaceModel renderSpace, float[] transformMatrix) {
        super(sourceSpace, destinationSpace, renderSpace, transformMatrix);
    }
}
