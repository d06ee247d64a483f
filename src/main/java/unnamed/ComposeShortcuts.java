package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.NoWhenBranchMatchedException;

/** Spacer-then-read steps and group shapes the compiled composables share. */
public final class ComposeShortcuts {
    /** A spacer of height dp, then the state's value. */
    public static Object spacerThenValue(Modifier base, float dp, Composer composer, MutableState state) {
        Spacers.spacer(composer, SizeModifiers.height(base, dp));
        return state.getValue();
    }

    /** A spacer of height dp, then the string resource id. */
    public static String spacerThenText(float dp, int id, Composer composer, Composer current, Modifier base) {
        return HashUtils.formatString(dp, id, composer, current, base);
    }

    /** Opens a replace group under key and puts a spacer of height dp in it; the caller closes it. */
    public static void groupSpacer(float dp, int key, Composer composer, Composer current, Modifier base) {
        HashUtils.groupedSpacer(dp, key, composer, current, base);
    }

    /** A spacer of height dp, then closes the replace group the caller opened. */
    public static void spacerEndGroup(Modifier base, float dp, Composer composer, boolean unused) {
        HashUtils.verticalSpace(base, dp, composer, unused);
    }

    /** An empty group under key, and the exception a when without a matching branch throws. */
    public static RuntimeException unexpectedBranch(Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
