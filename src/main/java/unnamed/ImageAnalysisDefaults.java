/*
 * Builds the default analysis Config once, in the static initializer, and stores it in
 * DEFAULT_CONFIG. The Config holds a 640x480 target size, a surface count of 1, output mode 0, the
 * SDR dynamic range, and a size selector combining the default ratio strategy with a
 * fallback-enabled size strategy on SizeUtils.DEFAULT_SIZE.
 */
package unnamed;

import android.util.Size;

import java.lang.invoke.VarHandle;

public final class ImageAnalysisDefaults {

    public static final Config DEFAULT_CONFIG;

    static {
        Size size = new Size(640, 480);
        Size b2 = SizeUtils.DEFAULT_SIZE;
        SizeStrategy sizeStrategy = new SizeStrategy();
        sizeStrategy.size = b2;
        sizeStrategy.fallback = true;
        SizeSelector selector = new SizeSelector();
        selector.ratioStrategy = RatioStrategies.DEFAULT;
        selector.sizeStrategy = sizeStrategy;
        // The fence orders the selector's field writes before the selector is stored in the
        // options.
        VarHandle.storeStoreFence();
        AnalysisConfigBuilder builder = new AnalysisConfigBuilder((byte) 0);
        ConfigKey key = Checks3.TARGET_SIZE;
        MutableConfig options = builder.options;
        options.insert(key, size);
        options.insert(UseCaseOptions.SURFACE_COUNT, 1);
        options.insert(Checks3.OUTPUT_MODE, 0);
        options.insert(Checks3.SIZE_SELECTOR, selector);
        DynamicRange range = DynamicRange.SDR;
        // Analysis only accepts the SDR range.
        if (!range.equals(range)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        options.insert(ImageInputOptions.DYNAMIC_RANGE, range);
        // build runs after every insert, so the shared config holds all five options.
        DEFAULT_CONFIG = builder.build();
    }
}
