/*
 * Adapts a delegate Flow as a ChannelFlow. collect lets the delegate emit straight into the
 * downstream collector when the merged context allows it; otherwise it falls back to the inherited
 * channel-based collect. On the producer side, startFlow wraps the producer scope in a
 * SendingCollector and runs the delegate into it through delegateEmit. Every path normalises its
 * result, so callers see either COROUTINE_SUSPENDED or Unit.INSTANCE.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class AbstractFlowAdapter extends ChannelFlow {

    /**
     * The upstream flow whose collect does the actual emitting; it is fixed at construction and
     * also printed by toString.
     */
    public final Flow delegate;

    public AbstractFlowAdapter(int i, OverflowPolicy overflowPolicy, CoroutineContext coroutineContext, Flow flow) {
        // The superclass takes its arguments in a different order: context first, then capacity,
        // then overflow policy.
        super(coroutineContext, i, overflowPolicy);
        this.delegate = flow;
    }

    @Override
    public final Object startFlow(final ProducerScope scope, Continuation continuation) {
        Object singletons;
        SendingCollector ksp = new SendingCollector();
        ksp.channel = scope;
        // Orders the write of the channel field before the collector is handed to delegate code,
        // which may run it on another thread.
        VarHandle.storeStoreFence();
        final Object invokeSuspend = this.delegateEmit(ksp, continuation);

        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            singletons = invokeSuspend;
        } else {
            singletons = Unit.INSTANCE;
        }

        return singletons;
    }

    /**
     * Overridable hook used by startFlow and by both direct paths of collect; it forwards to
     * delegate.collect and keeps only the suspension marker from the result.
     */
    public Object delegateEmit(FlowCollector p0, Continuation p1) {
        Object fc = delegate.collect(p0, p1);
        Object singletons;
        if(fc == CoroutineSingletons.COROUTINE_SUSPENDED) {
            singletons = fc;
        } else {
            singletons = Unit.INSTANCE;
        }
        return singletons;
    }

    @Override
    public final Object collect(FlowCollector ksp, Continuation unit) {

        Object singletons;
        // Only a capacity of exactly -3 tries the paths without a channel; any other value goes
        // straight to the inherited collect at the end.
        if (this.capacity == -3) {
            CoroutineContext coroutineContext = unit.getContext();
            FoldLambda foldLambda = new FoldLambda((byte) 15);
            // Folds over this adapter's context; the boolean result chooses below how that context
            // is merged with the caller's.
            Object apply = this.context.w(foldLambda, false);

            CoroutineContext plusOperator;
            // When the fold gives false, a plain plus is used, so entries of this.context replace
            // same-keyed entries of the caller's context; when it gives true,
            // IconsHolder.newCoroutineContext does the merge.
            if (!(boolean) apply) {
                plusOperator = coroutineContext.plus(this.context);
            } else {
                plusOperator = IconsHolder.newCoroutineContext(coroutineContext, this.context, false);
            }

            // Same context: collect directly
            if (KeepUiKt.equalsNullSafe(plusOperator, coroutineContext)) {
                Object de = this.delegateEmit(ksp, unit);
                if (de == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    singletons = de;
                } else {
                    singletons = Unit.INSTANCE;
                }
                return singletons;
            }

            // Same interceptor: switch context without dispatching
            if (KeepUiKt.equalsNullSafe(plusOperator.get(EmptyKey.KEY), coroutineContext.get(EmptyKey.KEY))) {
                CoroutineContext coroutineContext2 = unit.getContext();

                // Collectors that are already a SendingCollector or CoroutineMarker pass through
                // unchanged; any other collector is wrapped together with the caller's context and
                // its defaultCount value.
                if ((!(ksp instanceof SendingCollector)) && (!(ksp instanceof CoroutineMarker))) {
                    SuspendBranchBody suspendBranchBody = new SuspendBranchBody((byte) 3);
                    suspendBranchBody.first = coroutineContext2;
                    suspendBranchBody.second = ComposeHelpers2.defaultCount(coroutineContext2);

                    SuspendReceiverWrapper suspendReceiverWrapper = new SuspendReceiverWrapper(ksp, null, (byte) 19);
                    suspendBranchBody.third = suspendReceiverWrapper;
                    VarHandle.storeStoreFence();

                    ksp = suspendBranchBody;
                }

                CoroutineBlock coroutineBlock = new CoroutineBlock(this, null, (byte) 17);
                // withContext runs coroutineBlock, which holds this adapter, under the merged
                // context with the possibly wrapped collector.
                Object withContext = ContextFactory.withContext(plusOperator, ksp, ComposeHelpers2.defaultCount(plusOperator), coroutineBlock, unit);

                if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    singletons = withContext;
                } else {
                    singletons = Unit.INSTANCE;
                }

                return singletons;
            }
        }

        // Reached when capacity is not -3, or when neither the whole context nor its EmptyKey
        // element matched.
        Object singletons2 = super.collect(ksp, unit);
        if (singletons2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            singletons = singletons2;
        } else {
            singletons = Unit.INSTANCE;
        }

        return singletons;
    }

    @Override
    public final String toString() {
        // For example, a delegate that prints as A gives "A -> " followed by the superclass
        // description.
        return this.delegate + " -> " + super.toString();
    }
}
