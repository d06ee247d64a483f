package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the screen of the Activity behind first (a Context) on while the key-generation screen is
 * shown, and lets it go when the screen leaves.
 */
public final class ContextLambdas implements Function1 {
    public Context first;
    public final byte kind;

    public ContextLambdas(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object scope) {
        Context context = first;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return (DisposableEffectResult) () -> {
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        };
    }
}
