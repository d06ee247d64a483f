package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Shared size modifiers. */
public final class FillModifiers {
    public static final Modifier MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
}
