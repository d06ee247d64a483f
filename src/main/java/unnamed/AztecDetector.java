/*
 * Finds an Aztec bullseye in `image` and reads the symbol's mode message, then returns a square
 * bit grid resampled from the whole symbol. detect first estimates the center, falling back to
 * walking out from the image center. It refines the estimate and counts alternating rings to
 * choose compact (5 rings) or full (7 rings). It then samples the mode-message ring, finds the
 * rotation from its corner marks and Reed-Solomon-corrects the layer and block counts. `image`
 * must be set before detect; detect writes compact, nbLayers, nbDataBlocks, nbCenterLayers and
 * shift, which getDimension later reads.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

import java.lang.invoke.VarHandle;

public final class AztecDetector {

    /**
     * There is one 12-bit corner pattern per rotation, and detect uses the index of the matching
     * entry as shift.
     */
    public static final int[] modePatterns = {
            0x0ee0, // 0000 1110 1110 0000
            0x01dc, // 0000 0001 1101 1100
            0x083b, // 0000 1000 0011 1011
            0x0707  // 0000 0111 0000 0111
    };

    /**
     * Every helper reads pixels from this field.
     */
    public BitMatrix image;

    /**
     * Written by detect: compact from the ring count, nbLayers and nbDataBlocks from the corrected
     * mode message, shift as the rotation index 0..3.
     */
    public boolean compact;
    public int nbLayers;
    public int nbDataBlocks;
    public int nbCenterLayers;
    public int shift;

    /**
     * Scales the quadrilateral about the midpoint of each diagonal, with points 0 and 2 on one
     * diagonal and 1 and 3 on the other. Each half-diagonal grows by dimension/nbCenterLayers:
     * expandPoints(p, 7, 10) moves each corner from 0.5 to about 0.714 of its diagonal's length
     * away from the midpoint, a factor of 10/7.
     */
    public static FloatPoint[] expandPoints(final FloatPoint[] points, final int nbCenterLayers, final int dimension) {

        final FloatPoint[] pointsCopy = new FloatPoint[4];
        final float ratio = dimension / (2.0f * nbCenterLayers);

        final float topX = points[0].x;
        final float topY = points[0].y;
        final float bottomX = points[2].x;
        final float bottomY = points[2].y;
        final float center1X = (topX + bottomX) / 2.0f;
        final float center1Y = (topY + bottomY) / 2.0f;
        final float offset1X = ratio * (topX - bottomX);
        final float offset1Y = ratio * (topY - bottomY);
        pointsCopy[0] = new FloatPoint(center1X + offset1X, center1Y + offset1Y);
        pointsCopy[2] = new FloatPoint(center1X - offset1X, center1Y - offset1Y);

        final float rightX = points[1].x;
        final float rightY = points[1].y;
        final float leftX = points[3].x;
        final float leftY = points[3].y;
        final float center2X = (rightX + leftX) / 2.0f;
        final float center2Y = (rightY + leftY) / 2.0f;
        final float offset2X = ratio * (rightX - leftX);
        final float offset2Y = ratio * (rightY - leftY);
        pointsCopy[1] = new FloatPoint(center2X + offset2X, center2Y + offset2Y);
        pointsCopy[3] = new FloatPoint(center2X - offset2X, center2Y - offset2Y);

        return pointsCopy;
    }

    /**
     * isMirror swaps corners 0 and 2 of the mode ring, which reverses the direction the ring is
     * read in. Throws NotFoundException on any of these: a ring count other than 5 or 7, a corner
     * outside the image, no orientation pattern within two bits, or a failed Reed-Solomon
     * correction.
     */
    public final DecodeResult detect(final boolean isMirror) throws NotFoundException {
        final BitMatrix image = this.image;
        FloatPoint p0;
        FloatPoint p1;
        FloatPoint p2;
        FloatPoint p3;

        // calculate the coarse estimate of the center and size of the main body
        try { // try to find the inner finder patterns
            // First pass, run over the whole image with no center hint.
            final FloatPoint[] corners = new FinderPointDetector(image).findCorners();
            p0 = corners[0];
            p1 = corners[1];
            p2 = corners[2];
            p3 = corners[3];
        } catch (final NotFoundException e) {
            // failed, use image center instead, assuming an ideal matrix size
            final int cx = image.getWidth() / 2;
            final int cy = image.getHeight() / 2;
            // Each walk leaves a point 7 pixels off the center diagonally and returns the last
            // unset pixel before a set one. The directions are up-right, down-right, down-left and
            // up-left, with y growing downward.
            p0 = getFirstDifferent(new IntPoint(cx + 7, cy - 7), false, 1, -1).toFloatPoint();
            p1 = getFirstDifferent(new IntPoint(cx + 7, cy + 7), false, 1, 1).toFloatPoint();
            p2 = getFirstDifferent(new IntPoint(cx - 7, cy + 7), false, -1, 1).toFloatPoint();
            p3 = getFirstDifferent(new IntPoint(cx - 7, cy - 7), false, -1, -1).toFloatPoint();
        }

        // The center is the rounded mean of the four corners.
        int centerX = BitUtils.round((p0.x + p3.x + p1.x + p2.x) / 4.0f);
        int centerY = BitUtils.round((p0.y + p3.y + p1.y + p2.y) / 4.0f);
        FloatPoint r0;
        FloatPoint r1;
        FloatPoint r2;
        FloatPoint r3;
        try { // using the estimated center, locate the finder patterns more accurately
            // Second pass, seeded with the estimated center.
            final FloatPoint[] corners = new FinderPointDetector(image, 15, centerX, centerY).findCorners();
            r0 = corners[0];
            r1 = corners[1];
            r2 = corners[2];
            r3 = corners[3];
        } catch (final NotFoundException e1) {
            // failed, walk outwards from the estimated center instead
            r0 = getFirstDifferent(new IntPoint(centerX + 7, centerY - 7), false, 1, -1).toFloatPoint();
            r1 = getFirstDifferent(new IntPoint(centerX + 7, centerY + 7), false, 1, 1).toFloatPoint();
            r2 = getFirstDifferent(new IntPoint(centerX - 7, centerY + 7), false, -1, 1).toFloatPoint();
            r3 = getFirstDifferent(new IntPoint(centerX - 7, centerY - 7), false, -1, -1).toFloatPoint();
        }
        // recompute the center from the refined corners
        centerX = BitUtils.round((r0.x + r3.x + r1.x + r2.x) / 4.0f);
        centerY = BitUtils.round((r0.y + r3.y + r1.y + r2.y) / 4.0f);

        // walk outwards ring by ring from the center, alternating colors,
        // for as long as the rings keep a square shape and a uniform border
        IntPoint pinA = new IntPoint(centerX, centerY);
        // The center pixel is taken as set, so the first walk runs through set pixels, and the
        // colour flips on each ring.
        nbCenterLayers = 1;
        boolean color = true;
        // Four corner trackers, one per diagonal direction, all starting at the center.
        IntPoint pinB = pinA;
        IntPoint pinC = pinB;
        IntPoint pinD = pinC;
        int pinDY;
        int pinDX;
        int pinAY;
        int pinAX;
        while (true) {
            // Saved before pinA and pinD are advanced. If a later check rejects the ring, these
            // still hold the last accepted ring's A and D corners, which fp1 uses below.
            pinDY = pinD.y;
            pinDX = pinD.x;
            pinAY = pinA.y;
            pinAX = pinA.x;
            // At most 9 rings are examined.
            if (nbCenterLayers >= 9) {
                break;
            }
            pinA = getFirstDifferent(pinA, color, 1, -1);
            final int outAY = pinA.y;
            final int outAX = pinA.x;
            final IntPoint outB = getFirstDifferent(pinB, color, 1, 1);
            final IntPoint outC = getFirstDifferent(pinC, color, -1, 1);
            pinD = getFirstDifferent(pinD, color, -1, -1);
            final int outDY = pinD.y;
            final int outDX = pinD.x;

            // The first two rings are accepted without shape checks.
            if (nbCenterLayers > 2) {
                // the new ring must grow in proportion to the previous one
                final double ratio = BitUtils.distance(outDX, outDY, outAX, outAY) * nbCenterLayers
                        / (BitUtils.distance(pinDX, pinDY, pinAX, pinAY) * (nbCenterLayers + 2));
                if (ratio < 0.75 || ratio > 1.25) {
                    break;
                }

                // the four edges just outside the ring must all have the same color
                final IntPoint corner1 = new IntPoint(Math.max(0, outAX - 3),
                        Math.min(image.getHeight() - 1, outAY + 3));
                final IntPoint corner2 = new IntPoint(Math.max(0, outB.x - 3), Math.max(0, outB.y - 3));
                final IntPoint corner3 = new IntPoint(Math.min(image.getWidth() - 1, outC.x + 3),
                        Math.max(0, Math.min(image.getHeight() - 1, outC.y - 3)));
                final IntPoint corner4 = new IntPoint(Math.min(image.getWidth() - 1, outDX + 3),
                        Math.min(image.getHeight() - 1, outDY + 3));
                // checkEdgeColor returns 0 for a mixed side. A mixed side, or any side whose
                // colour differs from the first, stops the walk.
                final int edgeColor = checkEdgeColor(corner4, corner1);
                if (edgeColor == 0
                        || checkEdgeColor(corner1, corner2) != edgeColor
                        || checkEdgeColor(corner2, corner3) != edgeColor
                        || checkEdgeColor(corner3, corner4) != edgeColor) {
                    break;
                }
            }
            // B and C are committed only here, since A and D were already advanced above.
            color = !color;
            nbCenterLayers++;
            pinC = outC;
            pinB = outB;
        }

        // 5 rings mean a compact symbol, 7 rings an extended one
        if (nbCenterLayers != 5 && nbCenterLayers != 7) {
            throw NotFoundException.create();
        }

        compact = nbCenterLayers == 5;

        final FloatPoint[] fp1 = new FloatPoint[4];
        // Corners of the last accepted ring, each pushed half a pixel outward toward its own
        // diagonal.
        fp1[0] = new FloatPoint(pinAX + 0.5f, pinAY - 0.5f);
        fp1[1] = new FloatPoint(pinB.x + 0.5f, pinB.y + 0.5f);
        fp1[2] = new FloatPoint(pinC.x - 0.5f, pinC.y + 0.5f);
        fp1[3] = new FloatPoint(pinDX - 0.5f, pinDY - 0.5f);

        // expand the bullseye corners to the corners of the mode message ring
        int dim = nbCenterLayers << 1;
        FloatPoint[] fp2 = expandPoints(fp1, dim - 3, dim);

        if (isMirror) {
            final FloatPoint tmp = fp2[0];
            fp2[0] = fp2[2];
            fp2[2] = tmp;
        }

        // Rejects the symbol if any expanded corner rounds outside the image.
        for (final FloatPoint fp : fp2) {
            if (!isValidPoint(fp)) {
                throw NotFoundException.create();
            }
        }

        // sample the four sides of the mode message
        final int[] corners = new int[4];
        // Side j runs from corner j to corner j+1 as dim bits, with the first sample as the most
        // significant bit.
        corners[0] = sampleLine(fp2[0], fp2[1], dim);
        corners[1] = sampleLine(fp2[1], fp2[2], dim);
        corners[2] = sampleLine(fp2[2], fp2[3], dim);
        corners[3] = sampleLine(fp2[3], fp2[0], dim);

        // the orientation marks at the corners tell the rotation
        int seg = 0;
        for (final int corner : corners) {
            seg = (seg << 3) + ((corner >> (dim - 2) << 1) + (corner & 1));
        }
        // Rotates the 12 bits right by one, so the last side's final sample joins the first side's
        // opening two. Each corner's three samples then sit together.
        seg = ((seg & 1) << 11) + (seg >> 1);

        int i = -1;
        for (int j = 0; j < 4; j++) {
            // accept a pattern with at most two differing bits
            if (Integer.bitCount(seg ^ modePatterns[j]) <= 2) {
                shift = j;
                i = modePatterns[j];
                break;
            }
        }

        if (i == -1) {
            throw NotFoundException.create();
        }

        // combine the sides, starting at the detected rotation, keeping only the message bits
        long wrk = 0;
        for (int j = 0; j < 4; j++) {
            final int sample = corners[(shift + j) % 4];
            if (compact) {
                wrk <<= 7;
                wrk += (sample >> 1) & 0x7f;
            } else {
                wrk <<= 10;
                wrk += ((sample >> 2) & 0x3e0) + ((sample >> 1) & 0x1f);
            }
        }

        // The message is 7 or 10 four-bit words. The first 2 or 4 are metadata and the rest (5 or
        // 6) are check words, whose count is passed to the decoder.
        final int totalDataBlocks = compact ? 7 : 10;
        final int metaDataLength = compact ? 2 : 4;
        final int dataBlocks = totalDataBlocks - metaDataLength;

        final int[] temp = new int[totalDataBlocks];
        // Splits wrk from the low end, so temp[0] holds the most significant nibble.
        for (int i1 = totalDataBlocks - 1; i1 >= 0; --i1) {
            temp[i1] = (int) wrk & 0xf;
            wrk >>= 4;
        }

        final int nbErrorsCorrected;
        try {
            // A decoding failure is reported as NotFoundException, and the returned count becomes
            // errorsCorrected.
            nbErrorsCorrected = new ReedSolomonDecoder(GaloisField.FIELD_16, (byte) 4).decode(temp, dataBlocks);
        } catch (final ReedSolomonException ignored) {
            throw NotFoundException.create();
        }

        // Packs the metadata nibbles into 8 bits (compact) or 16 bits (full).
        int rawMetaDataInt = 0;
        for (int i1 = 0; i1 < metaDataLength; i1++) {
            rawMetaDataInt = (rawMetaDataInt << 4) + temp[i1];
        }

        if (compact) {
            // Example: a compact value of 71 gives 71>>6 = 1, so 2 layers, and 71&63 = 7, so 8
            // data blocks. Full uses the top 5 bits and the low 11 bits, each plus one.
            nbLayers = (rawMetaDataInt >> 6) + 1;
            nbDataBlocks = (rawMetaDataInt & 0x3f) + 1;
        } else {
            nbLayers = (rawMetaDataInt >> 11) + 1;
            nbDataBlocks = (rawMetaDataInt & 0x7ff) + 1;
        }

        // Reorders the corners so p0 is where reading started.
        p0 = fp2[shift % 4];
        p1 = fp2[(shift + 1) % 4];
        p2 = fp2[(shift + 2) % 4];
        p3 = fp2[(shift + 3) % 4];

        // Example: compact with 2 layers gives 19, so half is 9.5 and the mode-ring square runs
        // from 4.5 to 14.5 in grid coordinates.
        final int dimension = getDimension();
        final float half = dimension / 2.0f;
        final float low = half - nbCenterLayers;
        final float high = half + nbCenterLayers;

        final PerspectiveTransform transform = PerspectiveTransform.quadToQuad(
                low,
                low,
                high,
                low,
                high,
                high,
                low,
                high,
                p0.x,
                p0.y,
                p1.x,
                p1.y,
                p2.x,
                p2.y,
                p3.x,
                p3.y);

        // Samples a dimension × dimension grid of image through the transform that maps that grid
        // square onto the four detected corners.
        final BitMatrix newImage = DialogDefaults.sampleGrid(image, dimension, dimension, transform);
        // Expands the corners, still in pre-rotation order, to the symbol's outer edge. For the
        // compact 19 case, the factor is 19/10.
        fp2 = expandPoints(fp2, nbCenterLayers << 1, getDimension());

        final DecodeResult result = new DecodeResult();
        result.bits = newImage;
        result.points = fp2;
        VarHandle.storeStoreFence();
        result.compact = compact;
        result.nbDataBlocks = nbDataBlocks;
        result.nbLayers = nbLayers;
        result.errorsCorrected = nbErrorsCorrected;
        VarHandle.storeStoreFence();
        return result;
    }

    /**
     * Steps one pixel at a time from point1 toward point2 and counts pixels whose colour differs
     * from point1's. The fraction is taken over the real distance, not the step count. It returns
     * 0 for a zero-length side or a fraction strictly between 0.1 and 0.9. Otherwise it returns 1
     * if the side is mostly set and -1 if mostly unset. Example: distance 20 with 1 differing
     * pixel gives 0.05, a uniform side.
     */
    public final int checkEdgeColor(final IntPoint point1, final IntPoint point2) {
        final BitMatrix image = this.image;
        final int x1 = point1.x;
        final int y1 = point1.y;
        final int x2 = point2.x;
        final int y2 = point2.y;
        final float distance = BitUtils.distance(x1, y1, x2, y2);
        if (distance == 0.0f) {
            return 0;
        }
        final float deltaX = (x2 - x1) / distance;
        final float deltaY = (y2 - y1) / distance;
        float x = x1;
        float y = y1;
        final boolean colorAtPoint1 = image.get(x1, y1);
        int diffCounter = 0;
        for (int i = 0, steps = (int) Math.floor(distance); i < steps; i++) {
            if (image.get(BitUtils.round(x), BitUtils.round(y)) != colorAtPoint1) {
                diffCounter++;
            }
            x += deltaX;
            y += deltaY;
        }
        final float readCount = diffCounter / distance;
        if ((readCount > 0.1f) && (readCount < 0.9f)) {
            return 0;
        }
        return ((readCount <= 0.1f) == colorAtPoint1) ? 1 : -1;
    }

    /**
     * Compact gives 4n+11. Full gives 4n+15 plus 2·((2n+6)/15) in integer division: 1 layer gives
     * 19, and 5 layers give 20+15+2 = 37.
     */
    public final int getDimension() {
        if (compact) {
            return nbLayers * 4 + 11;
        }
        return nbLayers * 4 + 15 + 2 * (((nbLayers << 1) + 6) / 15);
    }

    /**
     * Steps diagonally while pixels match color and stay inside the image. It then backs off one
     * step and slides along x only, then along y only, under the same test. It returns the last
     * point reached by those slides.
     */
    public final IntPoint getFirstDifferent(final IntPoint init, final boolean color, final int dx, final int dy) {
        final BitMatrix bitMatrix = image;
        int x = init.x + dx;
        int y = init.y + dy;

        while (isInside(x, y) && bitMatrix.get(x, y) == color) {
            x += dx;
            y += dy;
        }
        x -= dx;
        y -= dy;

        while (isInside(x, y) && bitMatrix.get(x, y) == color) {
            x += dx;
        }
        x -= dx;

        while (isInside(x, y) && bitMatrix.get(x, y) == color) {
            y += dy;
        }
        y -= dy;

        return new IntPoint(x, y);
    }

    public final boolean isInside(final int x, final int y) {
        final BitMatrix image = this.image;
        return x >= 0 && x < image.getWidth() && y >= 0 && y < image.getHeight();
    }

    public final boolean isValidPoint(final FloatPoint point) {
        return isInside(BitUtils.round(point.x), BitUtils.round(point.y));
    }

    /**
     * Takes size evenly spaced samples starting at point1, each step being distance/size, so the
     * last sample falls one step short of point2. Sample i sets bit size-1-i; with size 10,
     * samples sit at 0, 0.1 … 0.9 of the way.
     */
    public final int sampleLine(final FloatPoint point1, final FloatPoint point2, final int size) {
        int result = 0;

        final float distX = point1.x;
        final float distY = point1.y;
        final float distance = BitUtils.floatDistance(distX, distY, point2.x, point2.y);
        final float scale = distance / size;
        final float factorX = scale * (point2.x - distX) / distance;
        final float factorY = scale * (point2.y - distY) / distance;

        for (int i = 0; i < size; i++) {
            if (image.get(BitUtils.round(distX + (i) * factorX),
                    BitUtils.round(distY + (i) * factorY))) {
                result |= 1 << (size - i - 1);
            }
        }

        return result;
    }
}
