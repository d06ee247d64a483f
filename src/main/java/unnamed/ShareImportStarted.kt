package unnamed

/** Handed to the import callback of [KeepShareManager.storeShare] when the import starts. */
object ShareImportStarted
