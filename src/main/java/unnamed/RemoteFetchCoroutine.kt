/*
 * Byte zero sends the path to assessment; other values fetch it.
 */
package unnamed

suspend fun remoteFetchCoroutine(
    accountManager: AccountManager,
    path: String,
    type: Byte
): Any? = when (type.toInt()) {
    0 -> accountManager.riskAssessor.assess(path)
    else -> accountManager.fetch(path)
}
