/*
 * Mutable holder for one decode result: a BitMatrix, its points, a mirror flag and three counts.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

public final class DecodeResult {
    public BitMatrix bits;
    public FloatPoint[] points;
    public boolean mirrored;
    public int codewordCount;
    public int columnCount;
    public int rowCount;
}
