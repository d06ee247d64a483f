/*
 * A three-argument composable body in which kind picks one of eleven text rows and toggled picks
 * between two variants of that row. In each case the first argument is only null-checked, the
 * second is the composer and the third is the changed-flags int. The body asks the composer
 * whether it must run; if not, it skips to the end of the group and the previous output stays.
 * toggled is read once into z before the switch, so it must be set before invoke and cannot change
 * during the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ThemeLambda implements ComposeLambda4 {
    public final byte kind;
    public boolean toggled;

    public ThemeLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The shared receiver passed first to the offset, height and padding helpers below.
        SpacerColor spacerColor = SpacerColor.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean z = this.toggled;
        switch (this.kind) {
            case 0:
                ((fh3) obj).getClass();
                Composer composer2 = (Composer) ((Composer) obj2);
                // shouldExecute gets two inputs taken from the flags: whether flags masked with 17
                // are other than 16, and bit 0 alone; e.g. flags 16 give false and 0, while flags
                // 17 give true and 1.
                if (composer2.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    long color;
                    // Toggled uses the theme's primary color at 0.38 alpha, otherwise its
                    // secondary color; each branch opens a replace group under its own key, so
                    // flipping toggled swaps groups instead of reusing the other branch's slots.
                    if (z) {
                        composer2.startReplaceGroup(357981994);
                        color = Defaults.withAlpha(((ThemeHolder) composer2.consume(pk0.KEY)).primaryColor, 0.38f);
                        composer2.endReplaceGroup(false);
                    } else {
                        composer2.startReplaceGroup(358089378);
                        color = ((ThemeHolder) composer2.consume(pk0.KEY)).secondaryColor;
                        composer2.endReplaceGroup(false);
                    }
                    // The chosen color tints the text; its string comes from the same resource
                    // whichever branch ran.
                    TextComposable.text(StringResources.stringResource(2131689508, composer2), null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 1:
                ((fh3) obj).getClass();
                Composer composer22 = (Composer) ((Composer) obj2);
                if (composer22.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    // Both the group key and the resource id given to resolveString depend on
                    // toggled, so each variant resolves its string under its own key.
                    TextComposable.text(HashUtils.resolveString(composer22, z ? -178723498 : -178721414, z ? 2131689531 : 2131689501, composer22, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 2:
                ((fh3) obj).getClass();
                Composer composer23 = (Composer) ((Composer) obj2);
                if (composer23.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    // As in case 1, but the text also gets an offset built from the receiver with
                    // 2.0f as its first amount, and 48 replaces 0 as the first flags int.
                    TextComposable.text(HashUtils.resolveString(composer23, z ? 888109124 : 888110699, z ? 2131689500 : 2131689499, composer23, false), ContinuationIntercepted.offset(spacerColor, 2.0f, 0.0f, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 48, 0, 262140);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 3:
                ((fh3) obj).getClass();
                Composer composer24 = (Composer) ((Composer) obj2);
                if (composer24.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    // Only when toggled, an element drawn by k83.draw at height 16 and a padding-8
                    // spacer come before the text; otherwise an empty replace group under another
                    // key keeps the group structure the same on both paths.
                    if (z) {
                        composer24.startReplaceGroup(1038388252);
                        k83.draw(SizeModifiers.height(spacerColor, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, composer24, 390, 58);
                        Spacers.spacer(composer24, ModifierFactory2.padding(spacerColor, 8.0f));
                        composer24.endReplaceGroup(false);
                    } else {
                        composer24.startReplaceGroup(1038695772);
                        composer24.endReplaceGroup(false);
                    }
                    TextComposable.text(StringResources.stringResource(2131690325, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 4:
                ((fh3) obj).getClass();
                Composer composer25 = (Composer) ((Composer) obj2);
                if (composer25.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    // Same layout as case 3, except that the drawn element takes the theme's
                    // borderColor in place of 0L.
                    if (z) {
                        composer25.startReplaceGroup(-1110953939);
                        k83.draw(SizeModifiers.height(spacerColor, 16.0f), ((ThemeHolder) composer25.consume(pk0.KEY)).borderColor, 2.0f, 0L, 0, 0.0f, composer25, 390, 56);
                        Spacers.spacer(composer25, ModifierFactory2.padding(spacerColor, 8.0f));
                        composer25.endReplaceGroup(false);
                    } else {
                        composer25.startReplaceGroup(-1110568578);
                        composer25.endReplaceGroup(false);
                    }
                    // The row's text is fixed and does not depend on toggled.
                    TextComposable.text(StringResources.stringResource(2131690327, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 5:
                ((fh3) obj).getClass();
                Composer composer26 = (Composer) ((Composer) obj2);
                if (composer26.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    // Cases 5 to 9 and the default repeat case 1, each with its own pair of keys
                    // and pair of resources.
                    TextComposable.text(HashUtils.resolveString(composer26, z ? -548351738 : -548349884, z ? 2131689842 : 2131689841, composer26, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 6:
                ((fh3) obj).getClass();
                Composer composer27 = (Composer) ((Composer) obj2);
                if (composer27.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextComposable.text(HashUtils.resolveString(composer27, z ? 1360777754 : 1360779292, z ? 2131690709 : 2131690718, composer27, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 7:
                ((fh3) obj).getClass();
                Composer composer28 = (Composer) ((Composer) obj2);
                if (composer28.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextComposable.text(HashUtils.resolveString(composer28, z ? 1815622061 : 1815624842, z ? 2131690949 : 2131690948, composer28, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 8:
                ((fh3) obj).getClass();
                Composer composer29 = (Composer) ((Composer) obj2);
                if (composer29.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextComposable.text(HashUtils.resolveString(composer29, z ? -822724503 : -822721816, z ? 2131690927 : 2131690926, composer29, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            case 9:
                ((fh3) obj).getClass();
                Composer composer210 = (Composer) ((Composer) obj2);
                if (composer210.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextComposable.text(HashUtils.resolveString(composer210, z ? 2030601813 : 2030604626, z ? 2131690912 : 2131690911, composer210, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer210, 0, 0, 262142);
                } else {
                    composer210.skipToGroupEnd();
                }
                return unit;
            // Every kind above 9 lands here, so such kinds render this row instead of failing.
            default:
                ((fh3) obj).getClass();
                Composer composer211 = (Composer) ((Composer) obj2);
                if (composer211.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextComposable.text(HashUtils.resolveString(composer211, z ? 1819636011 : 1819638856, z ? 2131690936 : 2131690935, composer211, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer211, 0, 0, 262142);
                } else {
                    composer211.skipToGroupEnd();
                }
                return unit;
        }
    }
}
