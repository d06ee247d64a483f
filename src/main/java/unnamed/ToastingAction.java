/*
 * Action that, unless an operation is already in progress, runs a delegate, sets the in-progress
 * state, and launches a coroutine with two callbacks. The message callback receives the context,
 * label, tag, both state holders and the counter state, and the launcher callback receives the
 * context and the in-progress state. A RepositoryException raised along the way is shown as a long
 * toast, using the fallback text when it has no message. Unit is returned in every case that does
 * not throw.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.lang.invoke.VarHandle;

public final class ToastingAction implements ValueSupplier {
    public final ValueSupplier delegate;
    public final KeyStore2 appScope;
    public final String primaryName;
    public final String secondaryName;
    public final Context context;
    public final String fallbackMessage;
    public final MutableStateHolder inProgress;
    public final String label;
    public final String tag;
    public final MutableStateHolder stateA;
    public final MutableStateHolder stateB;
    public final CounterState settings;

    public ToastingAction(
            ValueSupplier delegate,
            KeyStore2 appScope,
            String primaryName,
            String secondaryName,
            Context context,
            String fallbackMessage,
            MutableStateHolder inProgress,
            String label,
            String tag,
            MutableStateHolder stateA,
            MutableStateHolder stateB,
            CounterState settings
    ) {
        this.delegate = delegate;
        this.appScope = appScope;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.context = context;
        this.fallbackMessage = fallbackMessage;
        this.inProgress = inProgress;
        this.label = label;
        this.tag = tag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.settings = settings;
    }

    @Override
    public final Object run() {
        ValueSupplier dispatcher = this.delegate;
        KeyStore2 bankroll = this.appScope;
        String bet = this.primaryName;
        String partition = this.secondaryName;
        Context wallCtx = this.context;
        String kind = this.label;
        String deal = this.tag;
        MutableStateHolder pendingSink = this.stateA;
        MutableStateHolder immediateSink = this.stateB;
        CounterState context = this.settings;
        MutableStateHolder state = this.inProgress;
        // The in-progress flag stops a second launch from starting while the first is running, and
        // when the flag is already true nothing happens.
        if (!((Boolean) state.getValue())) {
            try {
                if (false) {
                    throw (RepositoryException) null;
                }
                dispatcher.run();
                // The flag is set only after the delegate returns normally, so a delegate that
                // throws leaves it false.
                state.setValue(true);
                MessageCallback jc = new MessageCallback((byte) 5);
                jc.context = wallCtx;
                jc.title = kind;
                jc.message = deal;
                jc.busy = state;
                jc.keep = pendingSink;
                jc.callback = immediateSink;
                jc.scope = context;
                // Each fence orders a callback's field writes before the callback is handed to the
                // coroutine.
                VarHandle.storeStoreFence();
                NostrConnectLauncher2 ca = new NostrConnectLauncher2((byte) 1);
                ca.context = wallCtx;
                ca.resultState = state;
                VarHandle.storeStoreFence();
                KeyStore2 ke = bankroll;
                // These getClass calls throw NullPointerException if the key store or either name
                // is null, before anything is launched.
                ke.getClass();
                bet.getClass();
                partition.getClass();
                // The context and start arguments are left to launch's defaults.
                BuildersKt.launch(ke.scope, null, null, new BunkerCoroutine(bankroll, ca, bet, partition, jc, (Continuation) null), 3);
            } catch (RepositoryException e) {
                String msg = e.getMessage();
                // An exception without a message falls back to the configured text, and a duration
                // of 1 is Toast.LENGTH_LONG.
                if (msg == null) {
                    msg = fallbackMessage;
                }
                Toast.makeText(wallCtx, msg, 1).show();
            }
        }
        return Unit.INSTANCE;
    }
}
