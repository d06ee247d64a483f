package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Logs a scanner failure; the scanner stays open. */
public final class ScanErrors implements Function1 {
    public static final ScanErrors INSTANCE = new ScanErrors();

    @Override
    public final Object invoke(Object error) {
        Log.w("Keep", "QR scan failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
