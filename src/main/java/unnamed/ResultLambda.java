/*
 * A Composable callback that, when its group must run, copies every field into a fresh
 * ComposeLambda3. It wraps that object with ComposeHelpers3.composableLambda under key -44346382
 * and passes the result to the stored ComposableLambdaImpl scope. Otherwise it skips the group.
 * Both paths return ta4.a.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;

public final class ResultLambda implements BunkerGateway {
    public FlowState2 options;
    public i54 session;
    public NodeOwner cache;
    public qs0 dispatcher;
    public ChannelRef sourceFlow;
    public boolean enabled;
    public ComposableLambdaImpl scope;
    public WindowRef state;
    public HandlerRef holder;
    public ChannelRef lock;
    public z34 listener;
    public ChannelRef callback;
    public TimeRef handler;
    public Callback2 job;
    public byte mode;
    public boolean paused;
    public my0 error;
    public OutputRef config;
    public ChannelRef targetFlow;
    public int flags;
    public boolean active;
    public st2 resultRef;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        int iIntValue = ((Integer) obj2).intValue();
        ComposeScopeImpl scopeImpl = (ComposeScopeImpl) composeScope;
        // The low two bits equal to 2, together with shouldExecute's answer for the lowest bit,
        // decide whether anything is built at all.
        if (scopeImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            ComposeLambda3 composeLambda3 = new ComposeLambda3();
            // Fields are copied under different names, so check the mapping before renaming. For
            // example, config goes to scope, listener to config, handler to state and state to
            // owner. The four ChannelRefs fill pipelineA to pipelineD in the order source, target,
            // lock, callback.
            composeLambda3.context = this.session;
            composeLambda3.scope = this.config;
            composeLambda3.flags = this.mode;
            int i = this.flags;
            composeLambda3.index = i;
            boolean z = this.enabled;
            composeLambda3.enabled = z;
            composeLambda3.state = this.handler;
            composeLambda3.config = this.listener;
            composeLambda3.owner = this.state;
            composeLambda3.pipelineA = this.sourceFlow;
            composeLambda3.pipelineB = this.targetFlow;
            composeLambda3.pipelineC = this.lock;
            composeLambda3.pipelineD = this.callback;
            composeLambda3.callback = this.cache;
            composeLambda3.target = this.options;
            composeLambda3.hasHeader = this.active;
            composeLambda3.showDivider = this.paused;
            composeLambda3.theme = this.holder;
            composeLambda3.params = this.dispatcher;
            composeLambda3.mapper = this.job;
            composeLambda3.observer = this.resultRef;
            composeLambda3.parent = this.error;
            // The fence keeps the field stores above from moving past the point where
            // composeLambda3 is handed to other code.
            VarHandle.storeStoreFence();
            // A new ComposeLambda3 is built on each execution rather than remembered. The stored
            // scope is invoked with the wrapped lambda, this composer and the constant 6.
            this.scope.invoke(ComposeHelpers3.composableLambda(-44346382, composeLambda3, scopeImpl), scopeImpl, (Integer) 6);
        } else {
            scopeImpl.skipToGroupEnd();
        }
        return ta4.a;
    }
}
