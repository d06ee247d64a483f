/*
 * Ties a coroutine job on the shared holder to lifecycle events. The configured create event
 * launches the job, the configured destroy event cancels and clears it, and ON_DESTROY completes
 * the event channel.
 */
package unnamed;

public final class LifecycleEffectObserver implements LifecycleObserverBase {
    public AnimatableState holder;
    public TaskParams taskParams;
    public LifecycleEvent createEvent;
    public CompletionSignal eventChannel;
    public LifecycleEvent destroyEvent;
    public CoroutineScope coroutineScope;
    public ShareSyncCoroutine dispatcherRef;

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        AnimatableState holder = this.holder;
        if (event == this.createEvent) {
            holder.job = CoroutineBuilders.launch(this.coroutineScope, null, null, new KeepSessionCoroutine2(this.taskParams, this.dispatcherRef, null, (byte)9), 3);
            return;
        }

        if (event == this.destroyEvent) {
            TaskHolder job = (TaskHolder)holder.job;
            if (job != null) {
                job.cancel(null);
            }

            // Clearing the field lets a later create event start a fresh job; this step runs even
            // when no job existed.
            holder.job = null;
        }

        if (event == LifecycleEvent.ON_DESTROY) {
            this.eventChannel.complete(Unit.INSTANCE);
        }
    }
}
