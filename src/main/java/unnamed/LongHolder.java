package unnamed;

/**
 * Mutable box for one long, so several holders can share and update it.
 */
public final class LongHolder {
    public long value;
}
