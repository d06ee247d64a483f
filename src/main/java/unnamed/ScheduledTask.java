/*
 * Runs one of three cleanup routines chosen by the mask byte. The fields primary, secondary, state
 * and owner mean different things for each mask, and they must hold the types each branch casts
 * to.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledTask implements Executable {
    public Object primary;
    public ValueHolder state;
    public Object secondary;
    public Object owner;
    public final byte $mask;

    public ScheduledTask(byte b) {
        this.$mask = b;
    }

    @Override
    public final void run() {
        switch (this.$mask) {
            case 0:
                // Mask 0 stops the task before resetting the assembler, while mask 1 closes the
                // shared handle before stopping the task.
                BaseComponent.stopTask((AtomicBoolean) this.primary, this.state, (ExecutorService) this.secondary);
                ((ShareAssembler) this.owner).reset();
                break;
            case 1:
                ((SharedState) this.owner).handle.close();
                BaseComponent.stopTask((AtomicBoolean) this.primary, this.state, (ExecutorService) this.secondary);
                break;
            default:
                ((Credential) this.owner).clear();
                this.state.setValue("");
                ((Password) this.primary).clear();
                ((ValueHolder) this.secondary).setValue("");
                break;
        }
    }
}
