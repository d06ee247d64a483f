package unnamed;

import io.privkey.keep.uniffi.KeepMobile;

/**
 * Each mode runs one KeepMobile call, and create copies the mode into every new handler, so a
 * handler only ever does one thing.
 */
public final class KeepMobileCommandHandler extends SuspendLambda2 implements SuspendFunction2 {
    public final byte mode;
    public final KeepMobile mobile;
    public Object argument;

    public KeepMobileCommandHandler(final KeepMobile keepMobile, final jr0 completion, final byte selector) {
        super(2, completion);

        mode = selector;

        mobile = keepMobile;
    }

    @Override
    public Object invoke(final Object param1, final Object param2) {
        return switch (mode) {
            // Every call builds a new handler holding param1 as its argument and runs it. Modes 5
            // and 6 discard the result and return unit.
            case 0 -> ((KeepMobileCommandHandler) create((jr0) param2, (qs0) param1)).invokeSuspend(ta4.a);
            case 1 -> ((KeepMobileCommandHandler) create((jr0) param2, (qs0) param1)).invokeSuspend(ta4.a);
            case 2 -> ((KeepMobileCommandHandler) create((jr0) param2, (qs0) param1)).invokeSuspend(ta4.a);
            case 3 -> ((KeepMobileCommandHandler) create((jr0) param2, (qs0) param1)).invokeSuspend(ta4.a);
            case 4 -> ((KeepMobileCommandHandler) create((jr0) param2, (qs0) param1)).invokeSuspend(ta4.a);
            case 5 -> {
                ((KeepMobileCommandHandler) create((jr0) param2, (String) param1)).invokeSuspend(ta4.a);
                yield ta4.a;
            }
            default -> {
                ((KeepMobileCommandHandler) create((jr0) param2, (String) param1)).invokeSuspend(ta4.a);
                yield ta4.a;
            }
        };
    }

    @Override
    public jr0 create(final jr0 completion, final Object value) {
        final KeepMobileCommandHandler handler;

        handler = new KeepMobileCommandHandler(mobile, completion, switch (mode) {
            case 0, 1, 2, 3, 4, 5 -> mode;
            // Any mode above 5 becomes 6, the descriptor cancel.
            default -> (byte) 6;
        });
        handler.argument = value;

        return handler;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final byte state;
        Object value;
        KeepMobile keepMobile;
        rs0 suspended;
        Object serializable;
        Object boolean2;
        Object boolean3;
        Object boolean4;
        Object killSwitch;
        SaveStatus status;
        Object unit;

        state = mode;

        unit = ta4.a;

        keepMobile = mobile;
        value = argument;

        switch (state) {
            case 0:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                try {
                    serializable = keepMobile.getBunkerConfig();
                } catch (final Throwable t) {
                    // A throw is turned into a failure value instead of propagating, and Hex.of
                    // receives either outcome.
                    serializable = AppHelpers.failureResult(t);
                }

                return Hex.of(serializable);
            case 1:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                try {
                    boolean2 = keepMobile.pendingDkgShare();
                } catch (final Throwable t) {
                    boolean2 = AppHelpers.failureResult(t);
                }

                return Hex.of(boolean2);
            case 2:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                try {
                    keepMobile.setKillSwitch(false);
                    value = unit;
                } catch (final Throwable t) {
                    value = AppHelpers.failureResult(t);
                }

                // True unless the call threw. Modes 2 and 3 run the same call.
                return true ^ (value instanceof ke3);
            case 3:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                try {
                    keepMobile.setKillSwitch(false);
                    boolean3 = unit;
                } catch (final Throwable t) {
                    boolean3 = AppHelpers.failureResult(t);
                }

                return true ^ (boolean3 instanceof ke3);
            case 4:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                try {
                    keepMobile.setKillSwitch(true);
                    boolean4 = unit;
                } catch (final Throwable t) {
                    boolean4 = AppHelpers.failureResult(t);
                }

                // Enabling succeeded, so the setting counts as saved.
                if (true ^ (boolean4 instanceof ke3)) {
                    status = SaveStatus.SAVED;
                } else {
                    try {
                        // After a failed enable the switch is read back. True means UNSAVED and
                        // false means FAILED.
                        killSwitch = keepMobile.getKillSwitch();
                    } catch (final Throwable t) {
                        killSwitch = AppHelpers.failureResult(t);
                    }

                    // An unreadable kill switch counts as still enabled
                    status = ((Boolean) (killSwitch instanceof ke3 ? Boolean.TRUE : killSwitch))
                            .booleanValue() ? SaveStatus.UNSAVED : SaveStatus.FAILED;
                }

                return status;
            case 5:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                // Modes 5 and 6 catch nothing, so a KeepMobile exception reaches the caller.
                keepMobile.walletDescriptorApproveContribution((String) value);

                return unit;
            default:
                suspended = rs0.COROUTINE_SUSPENDED;

                AppHelpers.throwIfFailed(result);

                keepMobile.walletDescriptorCancel((String) value);
        }

        return unit;
    }
}
