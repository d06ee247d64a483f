package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Steps of a data-class hashCode for a long or an object field, string joining, and a string
 * resource read in its own group, and spacers that go with groups and strings.
 */
public final class HashUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // "in " 5 "m" gives "in 5m".
    public static String joinWithUnit(long value, String prefix, String unit) {
        return prefix + value + unit;
    }

    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combineObject(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static String groupString(Composer composer, int key, int id, Composer current, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources.stringResource(id, current);
        composer.endReplaceGroup();
        return text;
    }

    /** A spacer of height dp, then the string resource. */
    public static String spacerThenString(float height, int id, Composer composer, Composer current, Modifier modifier) {
        return formatString(height, id, composer, current, modifier);
    }

    /** A space of height dp below the previous item, then the string resource id. */
    public static String formatString(float height, int id, Composer composer, Composer current, Modifier modifier) {
        Spacers.spacer(composer, SizeModifiers.height(modifier, height));
        return StringResources.stringResource(id, current);
    }

    /** Opens a replace group under key and puts a spacer of height dp in it; the caller ends the group. */
    public static void groupedSpacer(float height, int key, Composer composer, Composer current, Modifier modifier) {
        composer.startReplaceGroup(key);
        Spacers.spacer(current, SizeModifiers.height(modifier, height));
    }

    /** A spacer of height dp, then the end of the replace group the caller opened. */
    public static void endWithSpacer(Modifier modifier, float height, Composer composer, boolean unused) {
        verticalSpace(modifier, height, composer, unused);
    }

    /** A space of height dp, closing the replace group it ends. */
    public static void verticalSpace(Modifier modifier, float height, Composer composer, boolean unused) {
        Spacers.spacer(composer, SizeModifiers.height(modifier, height));
        composer.endReplaceGroup();
    }

    /** Opens the replace group key, then a space of height dp. */
    public static void startSpacedGroup(float height, int key, Composer composer, Composer current, Modifier modifier) {
        groupedSpacer(height, key, composer, current, modifier);
    }
}
