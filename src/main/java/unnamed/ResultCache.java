/*
 * Wraps one HashMap field, which the empty constructor leaves null.
 */
package unnamed;

import java.util.HashMap;

public final class ResultCache {
    public HashMap entries;

    public ResultCache() {
    }
}
