/*
 * Builds one shared default Config when the class first loads, by filling a
 * UseCaseConfigProvider's options builder and then asking it for the preview config.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DefaultSettings {
    public static final Config defaultConfig;

    static {
        DynamicRange dynamicRange = DynamicRange.STILL_CAPTURE;
        Integer n = 0;
        Mode mode = Mode.DEFAULT;
        // The holder's two fields are set and fenced before the holder is stored in the builder.
        ShareStoreHolder holder = new ShareStoreHolder();
        holder.self = Selector.DEFAULT;
        holder.state = mode;
        VarHandle.storeStoreFence();
        UseCaseConfigProvider provider = new UseCaseConfigProvider((byte) 1);
        ConfigKey rotationOption = CaptureOptions.ROTATION;
        Integer n4 = 4;
        OptionsBuilder builder0 = provider.configBuilder;
        builder0.put(rotationOption, n4);
        builder0.put(CaptureOptions.DYNAMIC_RANGE, dynamicRange);
        // The same zero goes to two separate INT_OPTION keys.
        builder0.put(Checks3.INT_OPTION, n);
        builder0.put(Checks3.HOLDER_OPTION, holder);
        builder0.put(Config.INT_OPTION, n);
        builder0.put(SurfaceOptions.OUTPUT_CONFIG, SurfaceOutputConfig.DEFAULT);
        Config config = provider.newPreviewBuilder();
        defaultConfig = config;
    }
}
