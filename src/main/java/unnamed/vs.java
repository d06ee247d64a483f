/*
 * A mutable holder pairing a title and subtitle with start and end times and a cache entry.
 */
package unnamed;

public final class vs {
    public String title;
    public String subtitle;
    public long startTime;
    public long endTime;
    public CacheEntry entry;
}
