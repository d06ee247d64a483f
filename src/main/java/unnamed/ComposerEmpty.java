package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer's marker for a remembered slot not yet written. rememberedValue returns this
 * object until updateRememberedValue stores a value.
 */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
