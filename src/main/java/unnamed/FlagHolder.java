/*
 * Holds one static atomic flag that starts as false and is shared by every caller in the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder {
    public static final AtomicBoolean FLAG = new AtomicBoolean(false);
}
