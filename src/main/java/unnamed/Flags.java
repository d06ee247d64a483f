/*
 * Two process-wide switches, both off at start, held in AtomicBoolean so any thread can flip and
 * read them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Flags {
    public static final AtomicBoolean loggingEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean analyticsEnabled = new AtomicBoolean(false);
}
