/*
 * Shows a surface built from a SurfaceSpec inside a Compose restart group. It passes the spec's
 * shape, color and content color, plus a lambda that holds the spec, or it skips the group when
 * shouldExecute declines.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import java.lang.invoke.VarHandle;

public final class ContentSlot {
    public static final ContentSlot INSTANCE = new ContentSlot();

    public final void content(SurfaceSpec block, Composer composer, int changed) {
        ComposeHelpers3Holder holder = (ComposeHelpers3Holder) composer;
        holder.startRestartGroup(882141204);
        // This adds 4 when the spec differs from the recorded one and 2 otherwise. The body can be
        // skipped only when the low two bits equal 2.
        changed |= holder.changed(block) ? 4 : 2;

        if (holder.shouldExecute((changed & 3) != 2, changed & 1)) {
            ChannelRef channel = block.shape;
            long c = block.color;
            long d = block.contentColor;
            ContentLambda contentLambda = new ContentLambda((byte) 0);
            contentLambda.spec = block;
            VarHandle.storeStoreFence();
            SurfaceComposable.show(channel, null, c, d, 0.0f, 0.0f, null,
                    ComposeHelpers3.composableLambda(1991263321, contentLambda, holder), holder, 12582912, 98);
        } else {
            holder.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdate = holder.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block stores this slot and the spec, so a later recomposition can run
            // content again with the same spec. The fence orders those writes before the block is
            // handed over.
            FunctionBlock restart = new FunctionBlock((byte) 8);
            restart.target = this;
            restart.argument = block;
            VarHandle.storeStoreFence();
            scopeUpdate.updateScope(restart);
        }
    }
}
