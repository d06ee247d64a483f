/*
 * Tallies how often each int key occurs and reports the keys that occur most often.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class IntCounter {
    public final HashMap counts = new HashMap<>();

    // Returns every key that shares the highest count.
    public final int[] modes() {
        ArrayList modes = new ArrayList<>();
        // Starting at -1 lets the first entry always become the best, because stored counts are at
        // least 1. An empty map yields an empty array.
        int best = -1;
        // Ties come out in HashMap iteration order, so counts of 3→2, 5→2 and 7→1 give keys 3 and
        // 5 in no fixed order.
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > best) {
                best = (Integer) entry.getValue();
                modes.clear();
                modes.add((Integer) entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == best) {
                modes.add((Integer) entry.getKey());
            }
        }
        return ComposeHelpers3.toIntArray(modes);
    }

    public final void increment(int key) {
        Integer count = (Integer) this.counts.get(key);
        // A key not yet present starts from 0, so its first increment stores 1.
        this.counts.put(key, Integer.valueOf((count == null ? Integer.valueOf(0) : count).intValue() + 1));
    }
}
