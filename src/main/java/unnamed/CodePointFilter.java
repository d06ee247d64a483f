package unnamed;

import java.util.function.IntConsumer;

public final class CodePointFilter implements IntConsumer {
    public StringBuilder builder;

    // Drops tag characters, the soft hyphen, the Mongolian vowel separator and other format characters.
    @Override
    public final void accept(int value) {
        StringBuilder sb = this.builder;
        // The upper bound is exclusive: 917631 is dropped and 917632 is kept.
        if ((917504 > value || value >= 917632) && value != 173 && value != 6158
                && Character.getType(value) != 16) {
            sb.appendCodePoint(value);
        }
    }
}
