/*
 * Tests a code point with a rule chosen by the kind byte. Kind 0 flags blocked character
 * categories, space characters other than a plain space, and listed invisible code points. Any
 * other kind accepts letters and digits that are not in a small excluded set.
 */
package unnamed;

import java.util.Set;
import java.util.function.IntPredicate;

import kotlin.collections.SetsKt;

public final class CharFilter implements IntPredicate {
    // The code points ConnectionRequestScreens.codeSet lists (that screen is not in the build).
    private static final Set<Integer> CODE_SET = SetsKt.setOf(new Integer[]{4447, 4448, 12644, 65440});

    public final byte kind;

    public CharFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(int code) {
        byte s = this.kind;

        switch (s) {
            case 0:
                // Code points 8204 and 8205 are checked before any category test, so they are
                // never flagged.
                if (code == 8204 || code == 8205) return false;

                byte charCategory = (byte) Character.getType(code);
                if (DkgScreens.BLOCKED_CHAR_TYPES.contains(charCategory)) return true;

                if (Character.isSpaceChar(code)) {
                    // Every space character except code point 32 is flagged.
                    return code != 32;
                }
                return DkgScreens.INVISIBLE_CODE_POINTS.contains(code);

            default:
                return Character.isLetterOrDigit(code) &&
                        !CODE_SET.contains(Integer.valueOf(code));
        }
    }
}
