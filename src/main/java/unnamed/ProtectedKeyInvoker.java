/*
 * Invoker that redraws a KeyIndicator from values captured in its fields, taking the Composer and
 * an Integer as its two arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ProtectedKeyInvoker implements SuspendFunction2 {
    public ChannelRef action;
    public long timeout;
    public float threshold;
    public long deadline;
    public boolean enabled;
    public float ratio;
    public short flags;
    public byte mode;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ChannelRef channelRef = this.action;
        long j = this.timeout;
        float f = this.threshold;
        long j2 = this.deadline;
        boolean z = this.enabled;
        float f2 = this.ratio;
        short s = this.flags;
        byte b = this.mode;
        ((Integer) obj2).getClass();
        // enabled is passed as 1 or 0, and flags goes through ChangedFlags.update with bit 0 set.
        KeyIndicator.draw(channelRef, j, f, j2, z ? 1 : 0, f2, (Composer) obj, ChangedFlags.update(s | 1), b);
        return UnitValue.INSTANCE;
    }
}
