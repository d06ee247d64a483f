/*
 * Frame that resumes EventChannel.process on its owner channel; the other non-final fields hold
 * values across suspension.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public EventChannel channel;
    public ChannelElement element;
    public ScanTask task;
    public ChildJob job;
    public Object result;
    public int label;
    public final EventChannel owner;

    public StateMachineContinuation(EventChannel eventChannel, Continuation completion) {
        super(completion);
        this.owner = eventChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Reports whatever process returns, suspended or its completed result.
        return EventChannel.process(this.owner, null, this);
    }
}
