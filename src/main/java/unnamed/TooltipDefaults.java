/*
 * Composable functions that place a tooltip beside its anchor and draw the tooltip's surface.
 * TooltipBox remembers an anchor state and a caret scope, wraps the anchor and tooltip content in
 * composable lambdas and passes them to ComposeHelpers.tooltipBox. TooltipContent resolves shape,
 * colors and width and draws the content through SurfaceLayout.surface. Both compute dirty flags,
 * skip when shouldExecute says so, and register a restart object that replays the call with the
 * values used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;

public abstract class TooltipDefaults {
    public static final EdgePadding TooltipShape = new EdgePadding(8.0f, 4.0f, 8.0f, 4.0f);

    public static final void TooltipBox(TooltipPositioner positionProvider, ComposableLambdaImpl tooltip, TooltipStateHolder state, ChannelRef modifier, boolean focusable, ComposableLambdaImpl content, Composer composer, int changed) {
        Composer h = (Composer) composer;
        h.startRestartGroup(-293753984);
        // For each checked parameter, one value marks it changed (4 or 256) and another unchanged
        // (2 or 128). The constant fills in fixed flags for the rest.
        int dirty = changed | (h.changed(positionProvider) ? 4 : 2) | (h.changed(state) ? 256 : 128) | 0xdb6c00;
        // shouldExecute decides from the masked flags and bit 0 whether the body runs or the group
        // is skipped.
        if (h.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            AnimationStateHolder transition = ComposeHelpers3.updateTransition(state.transitionState, "tooltip transition", h, 48);
            Object remembered = h.rememberedValue();
            Dispatcher3 empty = ComposerEmpty.EMPTY;
            // EMPTY is the sentinel for an unfilled slot, so the null-valued state is created once
            // and reused on later passes.
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                h.updateRememberedValue(remembered);
            }
            MutableStateHolder mutableStateHolder = (MutableStateHolder) remembered;
            Object rememberedScope = h.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = new TooltipCaretScope();
                // Each fence orders the field writes before the object is stored or passed on, so
                // a reader sees it fully set.
                VarHandle.storeStoreFence();
                h.updateRememberedValue(rememberedScope);
            }
            TooltipCaretScope caretScope = (TooltipCaretScope) rememberedScope;
            TaggedLambda anchorLambda = new TaggedLambda((byte) 7);
            anchorLambda.anchorState = mutableStateHolder;
            anchorLambda.content = content;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl anchorContent = ComposeHelpers3.composableLambda(-23901870, anchorLambda, h);
            TaggedComposable tooltipLambda = new TaggedComposable((byte) 3);
            tooltipLambda.transition = transition;
            tooltipLambda.content = tooltip;
            tooltipLambda.caretScope = caretScope;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl tooltipContent = ComposeHelpers3.composableLambda(-527401546, tooltipLambda, h);
            SpacerColor spacerColor = SpacerColor.INSTANCE;
            ComposeHelpers.tooltipBox(positionProvider, tooltipContent, state, spacerColor, anchorContent, h, dirty & 0xe | 0x6000030 | dirty & 0x380 | 0xdb6c00);
            // After the body runs, modifier and focusable become SpacerColor.INSTANCE and true,
            // which the restart object then records.
            modifier = spacerColor;
            focusable = true;
        } else {
            h.skipToGroupEnd();
        }
        ScopeUpdateScope scope = h.endRestartGroup();
        // When a scope is returned, the restart object keeps the arguments so the call can be
        // repeated with them.
        if (scope != null) {
            TaggedRestart restart = new TaggedRestart((byte) 1);
            restart.positionProvider = positionProvider;
            restart.tooltip = tooltip;
            restart.state = state;
            restart.modifier = modifier;
            restart.focusable = focusable;
            restart.content = content;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    public static final void TooltipContent(TooltipCaretScope caretScope, ChannelRef modifier, float maxWidth, ShapeSpec shape, long contentColor, long containerColor, ComposableLambdaImpl content, Composer composer, int changed) {
        Composer h = (Composer) composer;
        h.startRestartGroup(-343758958);
        int dirty;
        if ((changed & 6) == 0) {
            // Without a caller-supplied flag for caretScope, it is compared by equality, or by
            // instance when the 8 bit of changed is set.
            dirty = (((changed & 8) == 0 ? h.changed(caretScope) : h.changedInstance(caretScope)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = dirty | 0xdb0;
        if ((changed & 0x6000) == 0) {
            dirty2 = dirty | 0x2db0;
        }
        if ((0x30000 & changed) == 0) {
            dirty2 |= 0x10000;
        }
        int dirty3 = ((0x180000 & changed) == 0 ? dirty2 | 0x80000 : dirty2) | 0x6c00000;
        if ((0x30000000 & changed) == 0) {
            // content is compared by instance, and the larger value marks it as changed.
            dirty3 |= h.changedInstance(content) ? 536870912 : 268435456;
        }
        ChannelRef usedModifier;
        ShapeSpec usedShape;
        if (h.shouldExecute((0x12492493 & dirty3) != 306783378, dirty3 & 1)) {
            h.startDefaults();
            int dirty4;
            // Bit 0 of changed with valid defaults means the caller's values are reused and the
            // defaults block is skipped.
            if ((changed & 1) != 0 && !h.getDefaultsInvalid()) {
                h.skipToGroupEnd();
                usedModifier = modifier;
                usedShape = shape;
                dirty4 = dirty3 & ~0x3fe000;
            } else {
                // defaults for the parameters the caller left out
                usedShape = ShapeResolver.resolve(TooltipTokens.containerShape, h);
                // This branch takes both colors from TooltipTokens and maxWidth from TooltipSizes,
                // replacing the passed arguments.
                contentColor = ColorResolver.resolve(TooltipTokens.contentColor, h);
                containerColor = ColorResolver.resolve(TooltipTokens.containerColor, h);
                SpacerColor defaultModifier = SpacerColor.INSTANCE;
                maxWidth = TooltipSizes.maxWidth;
                usedModifier = defaultModifier;
                dirty4 = dirty3 & ~0x3fe000;
            }
            h.endDefaults();
            h.startReplaceGroup(-1719831991);
            h.endReplaceGroup();
            TooltipSurfaceBody body = new TooltipSurfaceBody();
            body.maxWidth = maxWidth;
            body.contentColor = contentColor;
            body.content = content;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl surfaceContent = ComposeHelpers3.composableLambda(-1573998995, body, h);
            // Shifting by 9 moves the flags to where surface expects them, and only two bit ranges
            // of the result are passed on.
            int shifted = dirty4 >> 9;
            SurfaceLayout.surface(usedModifier, usedShape, containerColor, 0L, 0.0F, 0.0F, null, surfaceContent, h, 0xc00000 | 0xe000 & shifted | shifted & 0x70000, 72);
        } else {
            h.skipToGroupEnd();
            usedModifier = modifier;
            usedShape = shape;
        }
        ScopeUpdateScope scope = h.endRestartGroup();
        if (scope != null) {
            TooltipContentRestart restart = new TooltipContentRestart();
            restart.caretScope = caretScope;
            restart.modifier = usedModifier;
            restart.maxWidth = maxWidth;
            restart.shape = usedShape;
            restart.contentColor = contentColor;
            restart.containerColor = containerColor;
            restart.content = content;
            // The caller's original changed value is stored, not the computed flags, so a replay
            // starts from the same input.
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
