/*
 * Value type pairing an integer linearity with an animated flag, with two shared constants.
 * Equality and hashing use both fields, and toString names only instances equal to those
 * constants.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int linearity;
    public final boolean isAnimated;

    public TextMotion(int linearity, boolean isAnimated) {
        this.linearity = linearity;
        this.isAnimated = isAnimated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextMotion)) {
            return false;
        }
        if (this.linearity != ((TextMotion) other).linearity) {
            return false;
        }
        return this.isAnimated == ((TextMotion) other).isAnimated;
    }

    @Override
    public final int hashCode() {
        // Combines the int hash times 31 with the boolean hash, matching the fields compared in
        // equals.
        return (Integer.hashCode(this.linearity) * 31) + Boolean.hashCode(this.isAnimated);
    }

    @Override
    public final String toString() {
        if (equals(STATIC)) {
            return "TextMotion.Static";
        }
        if (equals(ANIMATED)) {
            return "TextMotion.Animated";
        }
        // Any other combination, such as new TextMotion(1, false), prints "Invalid".
        return "Invalid";
    }
}
