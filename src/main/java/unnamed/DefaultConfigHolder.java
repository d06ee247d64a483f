/*
 * Provides one shared ReadOptions whose spec is disabled with a limit of 0.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class DefaultConfigHolder {
    public static final ReadOptions DEFAULT_OPTIONS;

    static {
        OptionsSpec optionsSpec = new OptionsSpec();
        optionsSpec.enabled = false;
        optionsSpec.limit = 0;
        // Makes the two spec writes visible before the spec is published through the static field.
        VarHandle.storeStoreFence();
        DEFAULT_OPTIONS = new ReadOptions(null, optionsSpec);
    }
}
