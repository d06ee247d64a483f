package unnamed

// Both tasks delegate to the repository for the given client and event kind.
internal fun ExportRepository.kindLookupTask(clientPubkey: String, eventKind: Int?): suspend () -> Any? =
    { lookupByKind(clientPubkey, eventKind!!) }

/**
 * Unlike kindLookupTask, a null kind is passed on rather than throwing when invoked.
 */
internal fun ExportRepository.nullableKindLookupTask(clientPubkey: String, eventKind: Int?): suspend () -> Any? =
    { lookupByNullableKind(clientPubkey, eventKind) }
