package unnamed

import android.content.Context

/** The share unlock state [KeepShareManager] holds for its screens. */
class ShareUnlock(val context: Context)
