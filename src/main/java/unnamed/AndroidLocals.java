/*
 * Exposes Compose's LocalContext as a static field so Java code can read the current Android
 * Context.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Android's composition locals. */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
}
