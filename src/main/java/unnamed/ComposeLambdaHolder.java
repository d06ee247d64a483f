/*
 * Restartable composable lambda that calls Checks2.themedContent again with the content, modifier,
 * palette, five colour values and flags stored in its fields, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposeLambdaHolder implements SuspendFunction2 {
    public Pair2 content;
    public ChannelRef modifier;
    public Timer palette;
    public long primaryColor = 0;
    public long secondaryColor = 0;
    public long tertiaryColor = 0;
    public long surfaceColor = 0;
    public long backgroundColor = 0;
    public int flags = 0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair2 pair2 = this.content;
        ChannelRef channelRef = this.modifier;
        Timer timer = this.palette;
        long j = this.primaryColor;
        long j2 = this.secondaryColor;
        long j3 = this.tertiaryColor;
        long j4 = this.surfaceColor;
        long j5 = this.backgroundColor;
        int i = this.flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Checks2.themedContent(pair2, channelRef, timer, j, j2, j3, j4, j5, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
