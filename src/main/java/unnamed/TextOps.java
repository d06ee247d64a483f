/*
 * Appends four values in order, each through append(Object), so a null value appends "null".
 */
package unnamed;

/**
 * StringBuilder helpers.
 */
public final class TextOps {
    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
