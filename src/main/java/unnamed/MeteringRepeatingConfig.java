/*
 * Fixed use-case configuration. Its options (priority, name and capture type) are written once in
 * the constructor and then returned by getConfig.
 */
package unnamed;

public final class MeteringRepeatingConfig implements UseCaseConfig, ConfigProvider {
    public final MutableOptionsConfig attributes;

    public MeteringRepeatingConfig() {

        MutableOptionsConfig create = MutableOptionsConfig.create();
        create.insertOption(UseCaseConfig.OPTION_PRIORITY, Priorities.DEFAULT);
        create.insertOption(ConfigOptions.OPTION_NAME, "MeteringRepeating");
        create.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.METERING_REPEATING);

        attributes = create;
    }

    /**
     * Returns the constant directly rather than reading attributes; it matches the capture type
     * stored there, so the two must change together.
     */
    @Override
    public final CaptureType getCaptureType() {
        return CaptureType.METERING_REPEATING;
    }

    @Override
    public final OptionsConfig getConfig() {
        return attributes;
    }

    @Override
    public final int getStreamType() {
        // A constant, not read from attributes, so changing the stored options does not change it.
        return 34;
    }
}
