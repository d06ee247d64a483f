/*
 * Shared singleton of a DialogDefaults subclass that adds no members.
 */
package unnamed;

public final class EmptyHolder extends DialogDefaults {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
