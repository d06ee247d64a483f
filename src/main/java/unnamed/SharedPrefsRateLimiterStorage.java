/*
 * Rate-limiter storage backed by a preferences wrapper. Reads become found, absent or unavailable
 * results, and writes return the editor's commit result. Each method turns any Throwable into a
 * Kotlin Result failure. A failed load therefore reports Unavailable, and a failed save, clear or
 * remove reports false.
 */
package unnamed;

import io.privkey.keep.uniffi.SigningRateLimiterStorage;
import io.privkey.keep.uniffi.StorageRead;

import kotlin.Result;
import kotlin.ResultKt;

public final class SharedPrefsRateLimiterStorage implements SigningRateLimiterStorage {
    public PrefsWrapper prefs;

    public SharedPrefsRateLimiterStorage(PrefsWrapper prefs) {
        this.prefs = prefs;
    }

    @Override
    public final StorageRead load(String key) {
        Object aVar;
        try {
            // Each of the three known outcomes maps to one result; any other outcome throws, and
            // the catch below turns that into Unavailable.
            PairingResult poll = prefs.read(key);
            if (poll instanceof PairingSuccess) {
                aVar = new StorageRead.Found((String) ((PairingSuccess) poll).value);
            } else if (poll.equals(PairingAbsent.INSTANCE)) {
                aVar = StorageRead.Absent.INSTANCE;
            } else if (poll.equals(PairingUnavailable.INSTANCE)) {
                aVar = StorageRead.Unavailable.INSTANCE;
            } else {
                throw new UnexpectedPairingResult();
            }
        } catch (Throwable th) {
            aVar = ResultKt.createFailure(th);
        }
        if (aVar instanceof Result.Failure) {
            return StorageRead.Unavailable.INSTANCE;
        }
        return (StorageRead) aVar;
    }

    @Override
    public final boolean save(String key, String value) {
        Object aVar;
        try {
            PrefsEditor edit = (PrefsEditor) prefs.edit();
            edit.putString(key, value);
            // The commit result is boxed so the same variable can hold either a Boolean or a
            // failure.
            aVar = edit.commit();
        } catch (Throwable th) {
            aVar = ResultKt.createFailure(th);
        }
        if (aVar instanceof Result.Failure) {
            return false;
        }
        // The unboxing relies on commit having returned a Boolean, since every failure takes the
        // branch above.
        return ((Boolean) aVar).booleanValue();
    }

    @Override
    public final boolean clear() {
        Object aVar;
        try {
            PrefsEditor edit = (PrefsEditor) prefs.edit();
            edit.clear();
            aVar = edit.commit();
        } catch (Throwable th) {
            aVar = ResultKt.createFailure(th);
        }
        if (aVar instanceof Result.Failure) {
            return false;
        }
        return ((Boolean) aVar).booleanValue();
    }

    @Override
    public final boolean remove(String key) {
        Object aVar;
        try {
            PrefsEditor edit = (PrefsEditor) prefs.edit();
            edit.remove(key);
            aVar = edit.commit();
        } catch (Throwable th) {
            aVar = ResultKt.createFailure(th);
        }
        if (aVar instanceof Result.Failure) {
            return false;
        }
        return ((Boolean) aVar).booleanValue();
    }
}
