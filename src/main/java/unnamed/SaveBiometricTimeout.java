/*
 * Coroutine body with two modes, picked by the constructor used. Mode 0 holds an AppViewModel and
 * stores value under "biometric_timeout" only when AppViewModel.timeoutOptions contains it,
 * yielding whether it was written. Mode 1 gets its target as the receiver at invocation and passes
 * value to d on that target's state. e builds a fresh copy through r and runs t on it with ta4.a.
 */
package unnamed;

public final class SaveBiometricTimeout extends lz3 implements pj1 {
    public final byte kind;
    public final long value;
    public Object receiver;

    public SaveBiometricTimeout(AppViewModel appViewModel, long value, jr0 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.receiver = appViewModel;
        this.value = value;
    }

    public SaveBiometricTimeout(long value, jr0 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.value = value;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ta4 unit = ta4.a;
        switch (this.kind) {
            case 0:
                {
                    qs0 scope = (qs0) obj;
                    // Mode 0 returns whatever t returns, which is the boxed result of the save.
                    return ((SaveBiometricTimeout) r((jr0) obj2, scope)).t(unit);
                }
            default:
                {
                    sk3 target = (sk3) obj;
                    ((SaveBiometricTimeout) r((jr0) obj2, target)).t(unit);
                    return unit;
                }
        }
    }

    @Override
    public final jr0 r(jr0 continuation, Object obj) {
        switch (this.kind) {
            case 0:
                // Mode 0 ignores obj and reuses the view model held here, while mode 1 stores obj
                // as the copy's receiver, which is how t later finds its target.
                return new SaveBiometricTimeout((AppViewModel) this.receiver, this.value, continuation);
            default:
                {
                    SaveBiometricTimeout copy = new SaveBiometricTimeout(this.value, continuation);
                    copy.receiver = obj;
                    return copy;
                }
        }
    }

    @Override
    public final Object t(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    rs0 suspended = rs0.COROUTINE_SUSPENDED;
                    a32.x(obj);
                    AppViewModel appViewModel = (AppViewModel) this.receiver;
                    long j = this.value;
                    boolean z = false;
                    // The lookup and the write run under the view model's monitor, so two runs of
                    // this block on the same instance cannot interleave between the check and the
                    // commit.
                    synchronized (appViewModel) {
                        long[] jArr = AppViewModel.timeoutOptions;
                        int length = jArr.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                // A linear scan in which -1 marks a value not in the list.
                                // Example: an absent value 30000 gives i = -1, so z stays false
                                // and nothing is written.
                                i = -1;
                                break;
                            }
                            if (j == jArr[i]) {
                                break;
                            }
                            i++;
                        }
                        if (i >= 0) {
                            z = true;
                        }
                        // Only a timeout listed among the options is stored.
                        if (z) {
                            f02 editor = (f02) appViewModel.prefs.edit();
                            editor.putLong("biometric_timeout", j);
                            // The result of commit replaces z, so the caller sees false when the
                            // write failed even though the value was allowed.
                            z = editor.commit();
                        }
                    }
                    return z;
                }
            default:
                {
                    rs0 suspended = rs0.COROUTINE_SUSPENDED;
                    a32.x(obj);
                    sk3 target = (sk3) this.receiver;
                    long j = this.value;
                    uk3 state = target.a;
                    state.d(state.k, j, 1);
                    return ta4.a;
                }
        }
    }
}
