/*
 * Shared defaults: a 320 by 240 Size and a FlagValue built with false.
 */
package unnamed;

import android.util.Size;

public abstract class CameraDefaults {
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public static final FlagValue DEFAULT_FLAG = new FlagValue(false);
}
