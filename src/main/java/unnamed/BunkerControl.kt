/*
 * Coordinates the bunker session state held on BunkerService's companion: pairing nostrconnect
 * clients, resolving pending approvals, revoking clients, rotating credentials and tearing
 * everything down. A caller hands in a captured service/handler pair. connectNostrConnectClient
 * checks it against the active service, then pairNostrConnectClient validates the pubkey and
 * delegates the wait to awaitClientPairing, passing getters and callbacks. Shutdown first raises
 * stopFence to a fresh shutdownGeneration, and those same counters reach awaitClientPairing as
 * getters. verifyAndStop serializes client-changing actions under BunkerRestartLock, then bumps
 * clientsVersion and refreshes the running service.
 */
package unnamed

import android.content.Context
import android.content.Intent
import io.privkey.keep.nip46.BunkerService
import io.privkey.keep.uniffi.BunkerApprovalResult
import io.privkey.keep.uniffi.BunkerHandler
import io.privkey.keep.uniffi.BunkerRememberDuration
import io.privkey.keep.uniffi.KeepMobile
import io.privkey.keep.uniffi.KeepMobileException
import io.privkey.keep.uniffi.NostrConnectInfo
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.json.JSONArray

/**
 * Static control surface over the process-global [BunkerService] session state: client pairing,
 * approval resolution, revocation, credential rotation, shutdown and marker bookkeeping.
 */
class BunkerControl {
    /**
     * Every member is static, and all state lives in BunkerService's companion fields, not in this
     * class.
     */
    companion object {
        /**
         * Pairs a nostrconnect client on the bunker scope, provided [session] is still the
         * running service and handler.
         */
        suspend fun connectNostrConnectClient(
            context: Context,
            session: Pair<BunkerService?, BunkerHandler?>,
            uri: String,
            info: NostrConnectInfo,
            permissions: String,
        ): Any? {
            // The application context is taken here so the coroutine holds no reference to the
            // caller's context.
            val appContext = context.applicationContext
            val service = session.first
            val handler = session.second
            val mobile = service?.keepMobile
            val current = activeService()
            val currentHandler = current?.handler
            // The check is by identity, so a pair captured from a service that has since been
            // replaced fails even if the new service looks equal.
            val isCurrent = service != null && handler != null && service === current && handler === currentHandler
            // The isCurrent check runs inside the scope. Its IllegalStateException surfaces to the
            // caller through await.
            return BunkerService.scope.async {
                check(isCurrent && mobile != null) { "Bunker session is no longer active" }
                // isCurrent being true implies that service and handler are non-null.
                pairNostrConnectClient(appContext, service!!, handler!!, mobile, uri, info, permissions)
            }.await()
        }

        /**
         * InvalidInput is thrown before any pending or connected state is touched.
         */
        @Throws(KeepMobileException.InvalidInput::class)
        suspend fun pairNostrConnectClient(
            context: Context,
            service: BunkerService,
            handler: BunkerHandler,
            mobile: KeepMobile,
            uri: String,
            info: NostrConnectInfo,
            permissions: String,
        ): Any? {
            // The pubkey is lowercased once, so the regex check, the pairing key and the fallback
            // name all use the same form. A key starting "ab12cd34" with a blank name gets "App
            // ab12cd34".
            val pubkey = info.clientPubkey.lowercase(Locale.ROOT)
            if (!BunkerService.pubkeyRegex.matches(pubkey)) {
                throw KeepMobileException.InvalidInput("Invalid client pubkey")
            }
            // Fall back to a short pubkey prefix when the client supplies no usable name.
            val appName = sanitizeClientName(info.name) ?: ("App " + pubkey.lowercase(Locale.ROOT).take(8))
            // The Triple supplies getters, not snapshots, so awaitClientPairing reads the shutdown
            // generation, the stop fence and the clock at each call.
            return awaitClientPairing(
                pubkey,
                BunkerService.pendingConnects,
                service.connectedClients!!,
                Triple(
                    BunkerService.shutdownGeneration::get,
                    BunkerService.stopFence::get,
                    { System.currentTimeMillis() },
                ),
                { millis: Long -> delay(millis) },
                { service.connectClient(handler, uri, permissions) },
                { mobile.getBunkerConfig() },
                { rememberClient(context, pubkey, appName, info) },
            )
        }

        /**
         * Shuts the bunker down: raises the stop fence to a new shutdown generation, runs the
         * teardown steps while collecting their failures, stops the service and waits for the
         * running instance. Only a failure of the first step is rethrown; otherwise returns
         * whether every step succeeded.
         */
        suspend fun shutdownService(context: Context, keepMobile: KeepMobile): Boolean {
            // maxOf keeps the fence from moving backwards. If another caller already raised it to
            // 7 while this increment returns 6, it stays 7.
            BunkerService.stopFence.accumulateAndGet(BunkerService.shutdownGeneration.incrementAndGet()) { a, b ->
                maxOf(a, b)
            }
            activeService()?.shutdown()
            val errors = ArrayList<Exception>()
            // stopped decides at the end whether a failure is thrown or only reported through the
            // return value.
            val stopped = runCollecting(errors) { BunkerService.awaitStopped(context) }
            runCollecting(errors) { revokeAllClients(keepMobile) }
            // Best-effort removal of every stored per-client policy.
            runCatching {
                // Each removal re-reads the policies under policyLock, so a policy written
                // concurrently is not overwritten by a stale copy. Failures here are swallowed and
                // never added to errors.
                for (client in KeepSignPolicyHelper.getClientPolicies(context).keys) {
                    synchronized(KeepSignPolicyHelper.policyLock) {
                        val policies = LinkedHashMap(KeepSignPolicyHelper.getClientPolicies(context))
                        policies.remove(client.lowercase(Locale.ROOT))
                        KeepSignPolicyHelper.saveClientPolicies(context, policies)
                    }
                }
            }
            // The version is bumped even when revocation failed, so observers reload the client
            // list regardless.
            bumpClientsVersion()
            // The temporary handler is closed by use even if rotation throws.
            runCollecting(errors) { BunkerHandler(keepMobile).use { it.rotateBunkerCredentials() } }
            runCollecting(errors) { keepMobile.clearBunkerState() }
            context.stopService(Intent(context, BunkerService::class.java))
            activeService()?.shutdown()
            if (!stopped) {
                // When stopped is false, errors holds at least the awaitStopped failure. first()
                // is therefore that failure, and the later ones are attached as suppressed.
                val first = errors.first()
                errors.drop(1).forEach { first.addSuppressed(it) }
                throw first
            }
            // Returns false if revocation, rotation or state clearing failed after a successful
            // stop.
            return errors.isEmpty()
        }

        /** Runs [block], collecting a non-cancellation failure into [errors]; returns whether it succeeded. */
        suspend fun runCollecting(errors: ArrayList<Exception>, block: suspend () -> Unit): Boolean {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.add(e)
                return false
            }
            return true
        }

        /**
         * Creates the store lazily and caches it on BunkerService. Locking on the companion gives
         * concurrent first callers one instance.
         */
        fun getMarkerPrefs(context: Context): BunkerMarkerStore =
            synchronized(this) {
                BunkerService.markerStore ?: BunkerMarkerStore(
                    context.applicationContext
                        .getSharedPreferences("keep_bunker_markers", Context.MODE_PRIVATE)
                ).also { BunkerService.markerStore = it }
            }

        fun resolveApproval(
            requestId: String,
            approved: Boolean,
            actingClient: String?,
            remember: BunkerRememberDuration,
        ) {
            // Removing the record hands it to exactly one caller; duplicate resolutions fall
            // through without touching the counters.
            val pending = BunkerService.pendingBunkerRequests.remove(requestId) ?: return
            // The global count drops once per resolved request, since only the caller that removed
            // the record gets here.
            BunkerService.pendingRequestCount.decrementAndGet()
            // The actor defaults to the requesting app. The per-client counter is keyed by actorId
            // as given, while the limiter reset below uses its lowercased form.
            val actorId = actingClient ?: pending.request.appPubkey
            BunkerService.pendingApprovalsByClient[actorId]?.decrementAndGet()
            // Only approvals reset the consecutive counter, so repeated denials keep accumulating
            // toward the limit.
            if (approved) {
                val kind = if (pending.isConnect) BunkerRateLimitKind.CONNECT else BunkerRateLimitKind.SIGNING
                val limiter = when (kind) {
                    BunkerRateLimitKind.CONNECT -> BunkerService.connectRateLimiter
                    BunkerRateLimitKind.SIGNING -> BunkerService.signingRateLimiter
                }
                limiter.resetConsecutive(actorId.lowercase(Locale.ROOT))
            }
            // Completing the response releases whoever awaits this request, with the chosen
            // remember duration.
            pending.response.complete(BunkerApprovalResult(approved, remember))
        }

        /**
         * Rotates the bunker credentials once if any client was denied before, then records
         * the rotation and drops the stored denylist. Returns whether a rotation ran.
         */
        fun rotateCredentialsOnce(
            service: BunkerService,
            mobile: KeepMobile,
        ): Boolean {
            // Reads the same preferences file that backs BunkerMarkerStore, but directly. Once the
            // flag is true, every later call returns false.
            val markerPrefs = service.getSharedPreferences("keep_bunker_markers", Context.MODE_PRIVATE)
            if (markerPrefs.getBoolean("rotated_for_earlier_revokes", false)) return false
            val prefs = KeepSignPolicyHelper.getSignPolicyPrefs(service)
            val currentDenyList =
                prefs
                    .getString("denylist", null)
                    ?.let { raw ->
                        runCatching {
                            // A malformed denylist is treated as empty. In that case nothing
                            // rotates, yet the flag is still set and the list deleted.
                            val array = JSONArray(raw)
                            (0 until array.length()).map { array.getString(it) }.toSet()
                        }.getOrElse { emptySet() }
                    }
                    ?: emptySet()
            val drainedSomething = currentDenyList.isNotEmpty()
            if (drainedSomething) {
                BunkerHandler(mobile).use { it.rotateBunkerCredentials() }
            }
            // The denylist is removed only if the marker commit succeeded. If that write fails, a
            // later call can rotate again.
            if (markerPrefs.edit().putBoolean("rotated_for_earlier_revokes", true).commit()) {
                KeepSignPolicyHelper.getSignPolicyPrefs(service).edit().remove("denylist").commit()
            }
            return drainedSomething
        }

        /** Resets the in-memory approval counters and rate limiters. */
        fun resetState() {
            // Both approval counters are reset together under the lock. The rate limiters below
            // are cleared outside it.
            synchronized(BunkerService.outstandingBunkerClientsLock) {
                BunkerService.pendingRequestCount.set(0)
                BunkerService.pendingApprovalsByClient.clear()
            }
            BunkerService.signingRateLimiter.clear()
            BunkerService.connectRateLimiter.clear()
        }

        fun bumpClientsVersion() {
            // update retries atomically, so concurrent bumps are not lost.
            BunkerService.clientsVersion.update { it + 1 }
        }

        /**
         * Returns null when no service is running. Each helper here then skips its in-memory
         * update.
         */
        fun activeService(): BunkerService? = BunkerService.activeServiceRef.get()

        fun revokeAllClients(mobile: KeepMobile) {
            // The in-memory set is cleared before revocation runs through the handler.
            activeService()?.connectedClients?.clear()
            BunkerHandler(mobile).use { it.revokeAllClients() }
        }

        fun revokeClient(mobile: KeepMobile, clientPubkey: String) {
            // The in-memory key is lowercased, but the handler receives clientPubkey unchanged.
            activeService()?.connectedClients?.remove(clientPubkey.lowercase(Locale.ROOT))
            BunkerHandler(mobile).use { it.revokeClient(clientPubkey) }
        }

        suspend fun countEntries(
            context: Context,
            keepMobile: KeepMobile,
        ): Int {
            // The count is set inside the action. If the action fails, verifyAndStop rethrows and
            // nothing is returned.
            var count = 0

            verifyAndStop(context, keepMobile) { mobile ->
                count = mobile.nip46BunkerClientCount().toInt()
            }

            return count
        }

        /**
         * Runs [action] exclusively and returns the current bunker configuration. Unless the
         * run left nothing to do, the clients version is bumped and the running service is
         * refreshed; on failure the marker store is cleared and the failure rethrown.
         */
        suspend fun verifyAndStop(
            context: Context,
            keepMobile: KeepMobile,
            action: (KeepMobile) -> Unit,
        ): Any? {
            var previousClients: Set<String> = emptySet()
            var unchanged = false
            val failure: Exception? = BunkerRestartLock.runExclusive {
                previousClients = activeService()?.connectedClients?.toSet() ?: emptySet()
                try {
                    action(keepMobile)
                    // unchanged is true only when the action succeeded and there were no connected
                    // clients before, including when there is no active service. In that case the
                    // bump and the refresh are skipped.
                    unchanged = previousClients.isEmpty()
                    null
                } catch (e: Exception) {
                    e
                }
            }
            if (unchanged) {
                return keepMobile.getBunkerConfig()
            }
            bumpClientsVersion()
            // A failure never sets unchanged, so every failure reaches the bump, the refresh and
            // the rethrow.
            if (failure != null) {
                runCatching { getMarkerPrefs(context).clear() }
                    .exceptionOrNull()
                    ?.let { failure.addSuppressed(it) }
            }
            // The refresh runs before the rethrow, so the running service reflects any partial
            // change the action made.
            activeService()?.refreshState()
            if (failure != null) {
                throw failure
            }
            return keepMobile.getBunkerConfig()
        }
    }
}
