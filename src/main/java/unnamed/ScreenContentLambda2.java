/*
 * Two-argument Compose content lambda whose kind byte picks one of four bodies, each reading the
 * shared scope and darkTheme fields. The first calls ShowToggleRow directly. The other three first
 * ask the Composer whether this pass must run and otherwise skip to the group end, then emit a
 * Surface or one of two Buttons with its content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ScreenContentLambda2 implements SuspendFunction2 {
    public CipherProvider2 scope;
    public boolean darkTheme;
    public final byte kind;

    public ScreenContentLambda2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                CipherProvider2 policy = this.scope;
                boolean z = this.darkTheme;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches this one does not test the changed flags; it always
                // calls ShowToggleRow and passes updateChangedFlags(1) as its flags.
                KeepComposablesKt.ShowToggleRow(z, policy, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                CipherProvider2 onDismiss = this.scope;
                boolean darkTheme = this.darkTheme;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();

                // Tests whether the low two bits of the flags equal 2 and gives that result with
                // bit 0 to shouldExecute; when it returns false the group is skipped instead of
                // emitted, and the last two branches repeat this test.
                boolean mask = (intValue & 3) != 2;
                int dirtyFlags = intValue & 1;

                Composer composer = (Composer) composer2;

                if (composer.shouldExecute(mask, dirtyFlags)) {
                    ThemeLambda lambda = new ThemeLambda((byte) 10);
                    lambda.dark = darkTheme;
                    // The dark flag is fenced so its store comes before composableLambda wraps the
                    // lambda.
                    VarHandle.storeStoreFence();
                    // The third argument is the negated flag, so darkTheme true passes false.
                    ComposeUtils.Surface(onDismiss, null, !darkTheme, null, null, null, null, null, ComposeHelpers3.composableLambda(140440812, lambda, composer), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                CipherProvider2 policy2 = this.scope;
                boolean darkTheme2 = this.darkTheme;
                Composer composer3 = (Composer) obj;
                int n = ((Integer) obj2).intValue();

                boolean mask = (n & 3) != 2;
                int cond = n & 1;

                Composer composer = (Composer) composer3;

                if (composer.shouldExecute(mask, cond)) {
                    // Uses the shared buttonContent from ShareLauncher, so this branch builds no
                    // content lambda of its own.
                    ComposeUtils.Button(policy2, null, !darkTheme2, null, null, null, ShareLauncher.buttonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                CipherProvider2 policy3 = this.scope;
                boolean darkTheme3 = this.darkTheme;
                Composer composer4 = (Composer) obj;

                int n = ((Integer) obj2).intValue();

                boolean mask = (n & 3) != 2;
                int cond = n & 1;

                Composer composer = (Composer) composer4;

                if (composer.shouldExecute(mask, cond)) {
                    // Reads the current LocalContext value, cast to ThemeHolder, to derive the
                    // button colors before the content lambda is built.
                    Object color = composer.consume(LocalContext.current);
                    ButtonKt2.ButtonDefaults colors = ButtonStyles.colors(((ThemeHolder) color).theme, composer);
                    ThemeLambda lambda = new ThemeLambda((byte) 8);
                    lambda.dark = darkTheme3;
                    VarHandle.storeStoreFence();
                    ComposeUtils.Button(policy3, null, !darkTheme3, null, colors, null, ComposeHelpers3.composableLambda(584618095, lambda, composer), composer, 805306368, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
