/*
 * Runs one user action on a NotificationPresenter, chosen by kind. The action is one of: finishing
 * the presenter, forwarding confirm, reject, cancel or retry to its listener, storing the current
 * text in the pending request, or handling the input session. host must be set before invoke.
 */
package unnamed;

public final class ComposeActionRunner implements CipherProvider2 {
    public final byte kind;
    public NotificationPresenter host;

    public ComposeActionRunner(byte kind) {
 this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        NotificationPresenter notificationPresenter = this.host;
        switch (kind) {
            case 0:
                // Kinds 0 and 4 both finish the presenter and return unit. Every other kind
                // returns Boolean.TRUE.
                PresenterActions.finish(notificationPresenter);
                return unit;
            case 1:
                notificationPresenter.listener.confirm(true);
                return Boolean.TRUE;
            case 2:
                notificationPresenter.listener.reject(true);
                return Boolean.TRUE;
            case 3:
                notificationPresenter.listener.cancel();
                return Boolean.TRUE;
            case 4:
                PresenterActions.finish(notificationPresenter);
                return unit;
            case 5:
                notificationPresenter.listener.retry();
                return Boolean.TRUE;
            case 6:
                // Stores a TextSnapshot built from the holder's current text in the pending
                // request's text state.
                notificationPresenter.pendingRequest.textState.setValue(TextSnapshot.of(notificationPresenter.stateHolder.text));
                return Boolean.TRUE;
            default:
                // Any kind outside 0 to 6, including negative values, lands here. If the pending
                // request is no longer active, the callback is released. Otherwise the keyboard
                // session is hidden unless muted, and nothing happens when there is no session.
                OutputRef outputRef = notificationPresenter.pendingRequest;
                Disposable disposable = notificationPresenter.callback;
                boolean muted = notificationPresenter.muted;
                if (!outputRef.isActive()) {
                    Disposable.release(disposable);
                } else {
                    if (!muted) {
                        InputSession session = outputRef.session;
                        if (session != null) {
                            ((ImeHandler) session).hide();
                        }
                    }
                }
                return Boolean.TRUE;
        }
    }
}
