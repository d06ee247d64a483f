/*
 * Draws the connection request screen of the connect activity. It wraps that screen in a theme and
 * a surface.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import io.privkey.keep.nip46.NostrConnectActivity;
import io.privkey.keep.uniffi.NostrConnectInfo;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance runs one composable body, chosen by variant, and the bodies nest. Variant 1 applies
 * the app theme to variant 0. Variant 0 draws a surface whose content is variant
 * 2, the connection request screen. The info and activity fields are handed down unchanged at each
 * level.
 */
public final class NostrConnectContentLambda implements SuspendFunction2 {
    public final byte variant;
    public NostrConnectActivity activity;
    public NostrConnectInfo info;

    public NostrConnectContentLambda(byte variant) {
        this.variant = variant;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                NostrConnectInfo nostrConnectInfo = this.info;
                NostrConnectActivity nostrConnectActivity = this.activity;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // When the low two bits of the flags equal 2, the first argument is false and the
                // composer may skip the body, jumping to the group's end.
                if (!composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = Modifier.Companion;
                    long color = ThemeLocals.surface(composer, 0);
                    NostrConnectContentLambda content = new NostrConnectContentLambda((byte) 2);
                    content.info = nostrConnectInfo;
                    content.activity = nostrConnectActivity;
                    // Makes the info and activity writes visible before the child lambda is handed
                    // to Compose.
                    VarHandle.storeStoreFence();
                    Surfaces.surface(modifier, null, color, 0L, 0.0F, 0.0F, null, ComposeHelpers3.composableLambda(-558208951, content, composer), composer, 12582918, 122);
                }
                return unit;
            }
            case 1: {
                NostrConnectInfo nostrConnectInfo2 = this.info;
                NostrConnectActivity nostrConnectActivity2 = this.activity;
                Composer composer = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                if (!composer.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    NostrConnectContentLambda content2 = new NostrConnectContentLambda((byte) 0);
                    content2.info = nostrConnectInfo2;
                    content2.activity = nostrConnectActivity2;
                    VarHandle.storeStoreFence();
                    AppTheme.render(false, ComposeHelpers3.composableLambda(-1324352658, content2, composer), composer, 384);
                }
                return unit;
            }
            default: {
                NostrConnectInfo nostrConnectInfo3 = this.info;
                NostrConnectActivity nostrConnectActivity3 = this.activity;
                Composer composer = (Composer) obj;
                int iIntValue3 = (Integer) obj2;
                if (!composer.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The approve callback is rebuilt only on first composition (empty slot) or
                    // when the activity instance changes; otherwise the remembered one is reused,
                    // so recomposition does not hand the screen a new lambda each time.
                    boolean zH = composer.changedInstance(nostrConnectActivity3);
                    Object objO = composer.rememberedValue();
                    Object emptyValue = ComposerEmpty.EMPTY;
                    if (zH || objO == emptyValue) {
                        objO = (SuspendFunction2) (permissions, onResult) -> {
                            // Forwards the permissions String and the Boolean result callback to
                            // the activity.
                            nostrConnectActivity3.handleApprove((String) permissions, (Function1<Boolean, Unit>) onResult);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(objO);
                    }
                    SuspendFunction2 suspendFunction2 = (SuspendFunction2) objO;
                    boolean zH2 = composer.changedInstance(nostrConnectActivity3);
                    Object objO2 = composer.rememberedValue();
                    // Same caching rule as above: a new dismiss callback only for a new activity
                    // instance or an empty slot.
                    if (zH2 || objO2 == emptyValue) {
                        objO2 = (CipherProvider2) () -> {
                            // Dismissing the request finishes the activity.
                            nostrConnectActivity3.finish();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(objO2);
                    }
                    ConnectionRequestScreens.ConnectionRequestContent(nostrConnectInfo3, suspendFunction2, (CipherProvider2) objO2, composer, NostrConnectInfo.$stable);
                }
                return unit;
            }
        }
    }
}
