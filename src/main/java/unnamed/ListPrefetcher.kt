/*
 * Runs two transactions on the key service database over the fromTime to toTime window, then reads
 * pubkeys from the cipher service database over the same window. It publishes them to target and
 * prefetches each key through the key service.
 */
package unnamed

class ListPrefetcher(
    private val accountManager: AccountManager,
    private val fromTime: Long,
    private val toTime: Long,
    private val target: AnimatableState
) {

    suspend fun prefetch() {
        val keyService = accountManager.keyServiceHolder
        val keyDb = keyService.database

        runInTransaction(KeyRequest(1).apply { fromTime = this@ListPrefetcher.fromTime; toTime = this@ListPrefetcher.toTime }, keyDb, false, true)
        runInTransaction(DatabaseActions(3), keyDb, false, true)

        val cipherService = accountManager.cipherServiceHolder
        val cipherDb = cipherService.database

        // Only this read's result is kept, and the prefetch loop below walks it through target.
        val allPubkeys = runInTransaction(KeyRequest(0).apply { fromTime = this@ListPrefetcher.fromTime; toTime = this@ListPrefetcher.toTime }, cipherDb, true, false)

        target.value = allPubkeys

        for (pubkey in target.value) {
            accountManager.keyServiceHolder.prefetchKey(pubkey)
        }
    }
}
