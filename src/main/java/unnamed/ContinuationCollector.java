/*
 * Resumption object for SuspendRunner.run. invokeSuspend stores the result in value, flags state
 * and calls run again with itself as the continuation.
 */
package unnamed;

public final class ContinuationCollector extends ContinuationBase {
    public ContentSource source;
    public String name;
    public int index;
    public String[] names;
    public byte flags;
    public Object value;
    public int state;
    public final SuspendRunner owner;

    public ContinuationCollector(SuspendRunner suspendRunner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object successValue) {
        this.value = successValue;
        // high bit marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Passing this as the continuation lets run read the flagged state and continue from the
        // values kept here.
        return this.owner.run(null, 0, this);
    }
}
