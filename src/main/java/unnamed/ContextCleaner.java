/*
 * A disposal action that turns off a setting on the stored context. Its kind only decides whether
 * a shared cleanup is also released.
 */
package unnamed;

import android.content.Context;

public final class ContextCleaner implements DisposeAction {
    public final byte kind;
    public Context context;

    public ContextCleaner(byte kind) {
 this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Kinds 0 to 11 all make the same single call. Any other value, including negative bytes
        // and 12 upward, also calls CleanupRegistry.release() after the setting is applied, so the
        // release happens only for those kinds.
        switch (kind) {
            case 0: SharedHelpers.applySetting(context, false); break;
            case 1: SharedHelpers.applySetting(context, false); break;
            case 2: SharedHelpers.applySetting(context, false); break;
            case 3: SharedHelpers.applySetting(context, false); break;
            case 4: SharedHelpers.applySetting(context, false); break;
            case 5: SharedHelpers.applySetting(context, false); break;
            case 6: SharedHelpers.applySetting(context, false); break;
            case 7: SharedHelpers.applySetting(context, false); break;
            case 8: SharedHelpers.applySetting(context, false); break;
            case 9: SharedHelpers.applySetting(context, false); break;
            case 10: SharedHelpers.applySetting(context, false); break;
            case 11: SharedHelpers.applySetting(context, false); break;
            default: SharedHelpers.applySetting(context, false); CleanupRegistry.release(); break;
        }
    }
}
