/*
 * Declares the Executor-typed config key for the CameraX core I/O executor option.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigBase {
    public static final ConfigKey OPTION_IO_EXECUTOR = ConfigKey.create("camerax.core.io.ioExecutor", Executor.class, null);
}
