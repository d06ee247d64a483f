/*
 * Mutable session record holding a callback, painter owner, source, expiry flag and millisecond
 * timestamp.
 */
package unnamed;

public final class SessionSlot {
    public SessionCallback callback;
    public Painter owner;
    public boolean expired;
    public SessionSource source;
    public long timestampMillis;
}
