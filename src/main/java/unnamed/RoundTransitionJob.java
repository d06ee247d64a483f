/*
 * Composable callback that captures every field of one round's state. Each time it is invoked with
 * a Composer, it re-renders RoundTransitionView with those captured values. Callers update the
 * public fields to change what the next render shows.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.Unit;

public final class RoundTransitionJob implements SuspendFunction2 {
    public int attempts;
    public long budget;
    public long deadline;
    public long epoch;
    public ResultCallback handler;
    public boolean ready;
    public boolean finished;
    public boolean verified;
    public ChannelRef state;
    public ShareCommand sink;
    public Map pending;
    public SlotContent slot;
    public long startedAt;
    public int round;
    public RoundPhase phase;

    @Override
    public final Object invoke(Object p0, Object p1) {
        SlotContent slot = this.slot;
        ChannelRef state = this.state;
        long budget = this.budget;
        long deadline = this.deadline;
        long epoch = this.epoch;
        RoundPhase phase = this.phase;
        long startedAt = this.startedAt;
        // ready and verified are converted to 0 or 1 ints, while finished is passed as a boolean,
        // to match render's parameter list.
        int ready = this.ready ? 1 : 0;
        boolean finished = this.finished;
        int attempts = this.attempts;
        int verified = this.verified ? 1 : 0;
        Map pending = this.pending;
        ResultCallback handler = this.handler;
        ShareCommand sink = this.sink;
        int round = this.round;
        // Only the first argument is read, as the Composer; the second is ignored.
        Composer composer = (Composer) p0;
        // re-renders the content with the captured state
        RoundTransitionView.render(slot, state, budget, deadline, epoch, phase, startedAt, ready, finished, attempts, verified, pending, handler, sink, composer, ChangedFlags.update(1), round);
        return Unit.INSTANCE;
    }
}
