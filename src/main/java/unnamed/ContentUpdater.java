/*
 * Calls ComposeUtils.render again with its stored arguments each time it is invoked with a
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ContentUpdater implements SuspendFunction2 {
    public String text;
    public ChannelRef state;
    public ShareCommand config;
    public byte mode;
    public boolean enabled;
    public int index;
    public boolean flag;
    public int size;
    public short style;

    @Override
    public final Object invoke(Object composer, Object intX) {
        Composer composer2 = (Composer) composer;
        ((Integer) intX).getClass();
        // The flag field is passed as 1 or 0, and size gets its lowest bit set before
        // updateChangedFlags.
        ComposeUtils.render(this.text, this.state, this.config, this.mode, this.enabled, this.index, this.flag ? 1 : 0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.style);
        return Unit.INSTANCE;
    }
}
