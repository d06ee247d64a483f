/*
 * Builds and holds the options for one of three camera use cases, chosen by type: 1 is image
 * capture, 2 is preview, and anything else is image analysis. The constructor stamps the capture
 * type and target class into configBuilder and fills in a unique target name when none is set.
 * getConfig returns the same mutable options, and getUseCase wraps them in a new builder object
 * selected by type.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.UUID;

public final class UseCaseConfigProvider implements UseCaseConfigFactory {
    public byte type;
    public final MutableOptions configBuilder;

    /**
     * Options the caller already set are kept, except capture type and target class, which are
     * always overwritten.
     */
    public UseCaseConfigProvider(MutableOptions configBuilder, byte type) {
        this.type = type;
        this.configBuilder = configBuilder;
        switch (type) {
            case 1: {
                MutableOptions q = this.configBuilder;
                ConfigOption option = TargetConfig.TARGET_CLASS;
                Class s = (Class)q.retrieve(option, null);
                // An already set target class must be the image capture class itself. Any other
                // class is reported through Logger, and construction ends in an exception.
                if (s != null && !s.equals(ImageCaptureUseCase.class)) {
                    Logger.report("Invalid target class configuration for ", this, ": ", s);
                    throw null;
                }
                q.insert(UseCaseConfig.CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE);
                q.insert(option, ImageCaptureUseCase.class);
                ConfigOption option2 = TargetConfig.TARGET_NAME;
                if (q.retrieve(option2, null) == null) {
                    // The canonical class name plus a random UUID gives two unnamed instances
                    // different target names.
                    q.insert(option2, ImageCaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            }
            case 2: {
                MutableOptions q2 = this.configBuilder;
                ConfigOption option3 = TargetConfig.TARGET_CLASS;
                Class s2 = (Class)q2.retrieve(option3, null);
                if (s2 != null && !s2.equals(PreviewUseCase.class)) {
                    Logger.report("Invalid target class configuration for ", this, ": ", s2);
                    throw null;
                }
                q2.insert(UseCaseConfig.CAPTURE_TYPE, CaptureType.PREVIEW);
                q2.insert(option3, PreviewUseCase.class);
                ConfigOption option4 = TargetConfig.TARGET_NAME;
                if (q2.retrieve(option4, null) == null) {
                    q2.insert(option4, PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                ConfigOption presetOption = ImageOutputConfig.PRESET_OPTION;
                // Preview also sets the preset option to 2, but only when it is absent, which
                // retrieve reports as the -1 default.
                if (((Integer)q2.retrieve(presetOption, Integer.valueOf(-1))).intValue() == -1) {
                    q2.insert(presetOption, 2);
                }
                return;
            }
            default: {
                MutableOptions q3 = this.configBuilder;
                ConfigOption option5 = TargetConfig.TARGET_CLASS;
                Class s3 = (Class)q3.retrieve(option5, null);
                if (s3 != null && !s3.equals(ImageAnalysisUseCase.class)) {
                    Logger.report("Invalid target class configuration for ", this, ": ", s3);
                    throw null;
                }
                q3.insert(UseCaseConfig.CAPTURE_TYPE, CaptureType.IMAGE_ANALYSIS);
                q3.insert(option5, ImageAnalysisUseCase.class);
                ConfigOption option6 = TargetConfig.TARGET_NAME;
                if (q3.retrieve(option6, null) == null) {
                    q3.insert(option6, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            }
        }
    }

    public UseCaseConfigProvider(byte type) {
        // Types other than 1 and 2 collapse to 0, so this constructor always stores 0, 1 or 2.
        this(MutableOptions.create(), type == 1 ? (byte) 1 : type == 2 ? (byte) 2 : (byte) 0);
    }

    public final Config newImageCaptureBuilder() {
        final ImmutableOptions options = ImmutableOptions.from(this.configBuilder);
        final Config config = new Config();
        config.options = options;
        // The fence keeps the options store ordered before the store that hands the new object
        // out. The other two builders do the same.
        VarHandle.storeStoreFence();
        return config;
    }

    public final CaptureConfig newPreviewBuilder() {
        final ImmutableOptions options = ImmutableOptions.from(this.configBuilder);
        final CaptureConfig captureConfig = new CaptureConfig();
        captureConfig.options = options;
        VarHandle.storeStoreFence();
        return captureConfig;
    }

    public final UseCase newImageAnalysisBuilder() {
        final ImmutableOptions options = ImmutableOptions.from(this.configBuilder);
        final UseCase useCase = new UseCase();
        useCase.options = options;
        VarHandle.storeStoreFence();
        return useCase;
    }

    @Override
    public final MutableOptions getConfig() {
        // Every type returns the same mutable options object.
        switch (this.type) {
            case 0: {
                return this.configBuilder;
            }
            case 1: {
                return this.configBuilder;
            }
            default: {
                return this.configBuilder;
            }
        }
    }

    @Override
    public final UseCaseConfig getUseCase() {
        // Each call creates a new object, picking the builder by type: 0 uses
        // newImageCaptureBuilder, 1 uses newPreviewBuilder, and others use
        // newImageAnalysisBuilder.
        switch (this.type) {
            case 0: {
                return this.newImageCaptureBuilder();
            }
            case 1: {
                return this.newPreviewBuilder();
            }
            default: {
                return this.newImageAnalysisBuilder();
            }
        }
    }
}
