/*
 * Holds one shared SavedStateHolder, created once when the class loads.
 */
package unnamed;

public abstract class SharedCodecs2 {
    public static final SavedStateHolder codec = new SavedStateHolder(new DefaultLocalsSpec((byte) 14));
}
