/*
 * Composable content callback that takes a composer and change flags, keeps a BunkerConnectLambda
 * built from its fields, and renders it through ComposeUtils.render. On each call it checks
 * thirteen captured inputs against the composition. It builds a new callback and records it in the
 * slot only when one of them changed or nothing is remembered yet. The value of enabledState,
 * negated, becomes the third argument to render, and the same state goes to a StateContentLambda
 * that is wrapped as the remembered composable content. When shouldExecute returns false, the
 * group is skipped instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

public final class ContentLambda implements SuspendFunction2 {
    public qs0 scope;
    public List items;
    public ResultCallback onAction;
    public CipherProvider2 state;
    public String title;
    public String subtitle;
    public String description;
    public String hint;
    public String label;
    public String placeholder;
    public String errorText;
    public String helperText;
    public String suffix;
    public MutableState enabledState;
    public MutableState focusState;
    public MutableState valueState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        qs0 coroutineScope = this.scope;
        List list = this.items;
        ResultCallback resultCallback = this.onAction;
        CipherProvider2 keepUiState = this.state;
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.description;
        String str4 = this.hint;
        String str5 = this.label;
        String str6 = this.placeholder;
        String str7 = this.errorText;
        String str8 = this.helperText;
        String str9 = this.suffix;
        MutableState mutableState = this.enabledState;
        MutableState mutableState2 = this.focusState;
        MutableState mutableState3 = this.valueState;
        ho0 composer = (ho0) obj;
        int flags = (Integer) obj2;
        // The low two bits of flags decide whether rendering is forced. A value of 2 in them (for
        // example flags 6) gives false and lets shouldExecute skip; 0, 1 or 3 give true.
        boolean shouldRender = (flags & 3) != 2;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(shouldRender, flags & 1)) {
            // The three MutableState state holders are not compared, so changing only those holders keeps
            // the cached callback.
            boolean changed = composer2.changed(coroutineScope) | composer2.changed(list)
                    | composer2.changed(resultCallback) | composer2.changed(keepUiState) | composer2.changed(str)
                    | composer2.changed(str2) | composer2.changed(str3) | composer2.changed(str4)
                    | composer2.changed(str5) | composer2.changed(str6) | composer2.changed(str7)
                    | composer2.changed(str8) | composer2.changed(str9);
            Object slot = composer2.rememberedValue();
            // ComposerEmpty.EMPTY marks an unused slot, so the first call always builds the
            // callback even when no input changed.
            if (changed || slot == ComposerEmpty.EMPTY) {
                BunkerConnectLambda bunkerConnectLambda = new BunkerConnectLambda((byte) 1);
                slot = bunkerConnectLambda;
                bunkerConnectLambda.scope = coroutineScope;
                bunkerConnectLambda.label = str5;
                bunkerConnectLambda.items = list;
                bunkerConnectLambda.enabledState = mutableState;
                bunkerConnectLambda.focusState = mutableState2;
                bunkerConnectLambda.onAction = resultCallback;
                bunkerConnectLambda.state = keepUiState;
                bunkerConnectLambda.valueState = mutableState3;
                bunkerConnectLambda.title = str;
                bunkerConnectLambda.subtitle = str2;
                bunkerConnectLambda.description = str3;
                bunkerConnectLambda.hint = str4;
                bunkerConnectLambda.placeholder = str6;
                bunkerConnectLambda.errorText = str7;
                bunkerConnectLambda.helperText = str8;
                bunkerConnectLambda.suffix = str9;
                // Orders all the field writes above before the object is recorded, so anything
                // that reads the slot sees the fields already filled in.
                VarHandle.storeStoreFence();
                composer2.recordUpdate(slot);
            }
            CipherProvider2 cipherProvider2 = (CipherProvider2) slot;
            // A true enabledState gives false here and false gives true. A null value fails when
            // it is unboxed.
            boolean enabled = ((Boolean) mutableState.getValue()).booleanValue() ^ true;
            StateContentLambda content = new StateContentLambda((byte) 1);
            content.state = mutableState;
            VarHandle.storeStoreFence();
            ComposeUtils.render(cipherProvider2, null, enabled, null, null, null, ComposeHelpers3.rememberComposableLambda(1035766444, content, composer2), composer2, 805306368, 506);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
