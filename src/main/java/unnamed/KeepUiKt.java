package unnamed;

/**
 * Shared helpers.
 */
public final class KeepUiKt {
    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
