/*
 * Three-argument composable content function whose kind byte picks the renderer. Each renderer
 * reads its input from payload, which the creator must set to the type that its case casts to.
 * Cases 0 and 3 work out change flags for their first argument, then either render or tell the
 * composer to skip the group. Case 1 runs a stored gateway under the same skip check. Case 2 runs
 * a stored composable lambda every time. The default case animates scale and alpha from an
 * animation state and returns a resized ChannelRef.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;

public final class ComposeRenderFunction implements ContentRenderer {
    /**
     * Set after construction: case 0 expects ContextMenuItemState, 1 BunkerGateway, 2
     * ComposableLambdaImpl, 3 String, and every other kind AnimationStateHolder.
     */
    public Object payload;
    public final byte kind;

    public ComposeRenderFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ta4 unit = ta4.a;
        // 2 is the flag merged in when the argument is unchanged; 4 is used when it changed.
        int i = 2;
        boolean z = true;
        switch (this.kind) {
            case 0:
                ColorValue colorValue = (ColorValue) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int intValue = ((Number) obj3).intValue();
                // When the caller left the bits under mask 6 unset, the composer decides whether
                // the packed color changed and adds 4 or 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((pk1) composeScope).longChanged(colorValue.packed) ? 4 : i;
                }
                // Under mask 19, a result of 18 means unchanged and bit 0 clear, which lets the
                // composer skip. For example, flags 18 or 22 give 18 and clear z, while 20 gives
                // 16 and keeps it true.
                if ((intValue & 19) == 18) {
                    z = false;
                }
                pk1 composer = (pk1) composeScope;
                if (composer.shouldRun(intValue & 1, z)) {
                    // Shifting by three moves the color's change bits up one three-bit slot and
                    // drops everything outside 112; for example, 4 becomes 32.
                    IconContent.render(((ContextMenuItemState) this.payload).iconResId, colorValue.packed, composer, (intValue << 3) & 112);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 1:
                ContentScope contentScope = (ContentScope) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Under mask 17, a result of 16 means no changes and bit 0 clear; only that case
                // allows skipping.
                boolean z2 = (intValue2 & 17) != 16;
                pk1 composer2 = (pk1) composeScope2;
                if (composer2.shouldRun(intValue2 & 1, z2)) {
                    ((BunkerGateway) this.payload).invoke(composer2, 0);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            case 2:
                LayoutScope layoutScope = (LayoutScope) obj;
                ComposeScope composeScope3 = (ComposeScope) obj2;
                ((Number) obj3).intValue();
                ((ComposableLambdaImpl) this.payload).invoke(composeScope3, 0);
                return unit;
            case 3:
                TipScope tipScope = (TipScope) obj;
                ComposeScope composeScope4 = (ComposeScope) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 6) == 0) {
                    // Bit 8 chooses between value comparison and instance comparison of tipScope.
                    intValue3 |= ((intValue3 & 8) == 0 ? ((pk1) composeScope4).valueChanged(tipScope) : ((pk1) composeScope4).instanceChanged(tipScope)) ? 4 : i;
                }
                if ((intValue3 & 19) == 18) {
                    z = false;
                }
                pk1 composer3 = (pk1) composeScope4;
                if (composer3.shouldRun(intValue3 & 1, z)) {
                    String str = (String) this.payload;
                    LambdaGroup lambdaGroup = new LambdaGroup((byte) 7);
                    lambdaGroup.captured = str;
                    // The fence publishes the captured string before the lambda group is handed to
                    // the composable lambda.
                    VarHandle.storeStoreFence();
                    // Only the tip scope's change bits under mask 14 are forwarded, combined with
                    // a fixed flag constant.
                    h74.a(tipScope, null, 0.0f, null, 0L, 0L, ComposeHelpers3.composableLambda(-999924215, lambdaGroup, composer3), composer3, (intValue3 & 14) | 805306368);
                } else {
                    composer3.skipGroup();
                }
                return unit;
            default:
                // scale and fade the content following the animation state
                ChannelRef channelRef = (ChannelRef) obj;
                ComposeScope composeScope5 = (ComposeScope) obj2;
                ((Number) obj3).intValue();
                pk1 composer4 = (pk1) composeScope5;
                // Every openGroup here is matched by closeGroup(false) before returning; the pairs
                // must stay balanced and in this order.
                composer4.openGroup(-1498516085);
                GainFilterSpec spatialSpec = q32.resolveMotion(MotionKey.FastSpatial, composer4);
                GainFilterSpec effectsSpec = q32.resolveMotion(MotionKey.FastEffects, composer4);
                AnimationStateHolder animationStateHolder = (AnimationStateHolder) this.payload;
                ValueConverter converter = Converters.floatConverter;
                ExceptionHolder exceptionHolder = animationStateHolder.current;
                CacheState cacheState = animationStateHolder.target;
                boolean booleanValue = ((Boolean) exceptionHolder.read()).booleanValue();
                composer4.openGroup(-1553362193);
                // Scale is 1.0 for a true state and 0.8 for false; it is computed once for the
                // current value and once for the target.
                Float valueOf = Float.valueOf(booleanValue ? 1.0f : 0.8f);
                composer4.closeGroup(false);
                boolean booleanValue2 = ((Boolean) cacheState.getValue()).booleanValue();
                composer4.openGroup(-1553362193);
                Float valueOf2 = Float.valueOf(booleanValue2 ? 1.0f : 0.8f);
                composer4.closeGroup(false);
                animationStateHolder.sync();
                composer4.openGroup(386845748);
                composer4.closeGroup(false);
                m84 scaleAnimation = ComposeRuntime.animatePair(animationStateHolder, valueOf, valueOf2, spatialSpec, converter, composer4, 196608);
                boolean booleanValue3 = ((Boolean) animationStateHolder.current.read()).booleanValue();
                composer4.openGroup(2073045083);
                // Alpha runs from 0 to 1 in the same way, but uses the effects motion spec rather
                // than the spatial one.
                Float valueOf3 = Float.valueOf(booleanValue3 ? 1.0f : 0.0f);
                composer4.closeGroup(false);
                boolean booleanValue4 = ((Boolean) cacheState.getValue()).booleanValue();
                composer4.openGroup(2073045083);
                Float valueOf4 = Float.valueOf(booleanValue4 ? 1.0f : 0.0f);
                composer4.closeGroup(false);
                animationStateHolder.sync();
                composer4.openGroup(-281714272);
                composer4.closeGroup(false);
                m84 alphaAnimation = ComposeRuntime.animatePair(animationStateHolder, valueOf3, valueOf4, effectsSpec, converter, composer4, 196608);
                // The same animated scale is passed for both of the first two size arguments,
                // followed by the animated alpha.
                ChannelRef applyDefaultSize = KeepUtils.applyDefaultSize(channelRef, ((Number) scaleAnimation.animatedValue.getValue()).floatValue(), ((Number) scaleAnimation.animatedValue.getValue()).floatValue(), ((Number) alphaAnimation.animatedValue.getValue()).floatValue(), 0.0f, null, 131064);
                composer4.closeGroup(false);
                return applyDefaultSize;
        }
    }
}
