/*
 * Keeps a growable array of slots under the object's monitor. acquire scans circularly from
 * nextIndex for a slot that accepts claim, creating slots lazily. release lets the slot release
 * itself and then resumes its waiting continuations outside the lock. size counts held slots, and
 * stats, created on the first getStats call, mirrors it.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool {
    public int nextIndex;
    public int size;
    public PoolElement[] pool;
    public CounterFlow stats;

    /**
     * The default slot is a ScanTask with index -1.
     */
    public PoolElement createSlot() {
        ScanTask slot = new ScanTask();
        slot.index = -1L;
        return slot;
    }

    /**
     * The initial capacity is two slots.
     */
    public PoolElement[] createSlotArray() {
        return new ScanTask[2];
    }

    public final PoolElement acquire() {
        PoolElement slot;
        CounterFlow counterFlow;
        synchronized (this) {
            PoolElement[] slots = this.pool;
            if (slots == null) {
                slots = createSlotArray();
                this.pool = slots;
            } else if (this.size >= slots.length) {
                slots = Arrays.copyOf(slots, slots.length * 2);
                this.pool = slots;
            }
            int index = this.nextIndex;
            // take the first free slot, creating slots on demand
            do {
                slot = slots[index];
                if (slot == null) {
                    slot = createSlot();
                    slots[index] = slot;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!slot.claim(this));
            // The next search resumes just after the claimed slot.
            this.nextIndex = index;
            this.size++;
            counterFlow = this.stats;
        }
        if (counterFlow != null) {
            counterFlow.add(1);
        }
        return slot;
    }

    public final void release(PoolElement poolElement) {
        CounterFlow counterFlow;
        Continuation[] continuations;
        synchronized (this) {
            int remaining = --this.size;
            counterFlow = this.stats;
            // An empty pool restarts its scans at slot 0.
            if (remaining == 0) {
                this.nextIndex = 0;
            }
            continuations = poolElement.releaseSlot(this);
        }
        // resume the continuations waiting on the released slot
        for (int i = 0; i < continuations.length; i++) {
            Continuation continuation = continuations[i];
            if (continuation != null) {
                continuation.resumeWith(UnitValue.INSTANCE);
            }
        }
        if (counterFlow != null) {
            counterFlow.add(-1);
        }
    }

    public final CounterFlow getStats() {
        CounterFlow counterFlow;
        synchronized (this) {
            counterFlow = this.stats;
            if (counterFlow == null) {
                int i = this.size;
                // Seeded with the current size so the counter starts in step with the pool.
                counterFlow = new CounterFlow(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                counterFlow.setCount(i);
                this.stats = counterFlow;
            }
        }
        return counterFlow;
    }
}
