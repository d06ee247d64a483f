package unnamed

/**
 * What a saved NIP-55 permission covers: one event kind (-1 for every kind) on one relay ("*" for
 * any relay), the kind and relay columns of nip55_permissions.
 */
class PermissionScope(val eventKind: Int, val relay: String)
