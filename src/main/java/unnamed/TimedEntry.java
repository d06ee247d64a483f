/*
 * Data holder for one timed task. The constructor wraps the elapsed tag and an active flag in
 * mutable state and passes task through Checks.ensureTask.
 */
package unnamed;

public final  class TimedEntry {
    public final TimeOrigin origin;
    public final CacheState elapsedState;
    public final long duration;
    public long startMillis;
    public long endMillis;

    public Task task;
    public final Object tag;
    public final CacheState active;
    public final CipherProvider2 clock;

    public TimedEntry(Object elapsedStateTag, TimeOrigin origin, Task task, long startMillis, Object tag, long duration,
                      CipherProvider2 clock) {

        this.origin = origin;
        this.tag = tag;
        this.duration = duration;
        this.clock = clock;

        this.elapsedState = StateFactory.mutableStateOf(elapsedStateTag);
        this.task = Checks.ensureTask(task);

        this.startMillis = startMillis;
        // endMillis always starts at Long.MIN_VALUE whatever the arguments, and active always
        // starts as TRUE.
        this.endMillis = Long.MIN_VALUE;
        this.active = StateFactory.mutableStateOf(Boolean.TRUE);
    }

}
