package unnamed;

/**
 * Every helper always throws. The Void forms let a call stand where a value is expected.
 */
public abstract class vt1 {
    public static final void requireArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final Void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void requireState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void requireIndex(String str) {
        throw new IndexOutOfBoundsException(str);
    }
}
