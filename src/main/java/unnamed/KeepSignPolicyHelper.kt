/*
 * Keeps the list of connected clients as a JSON array in encrypted preferences, and reconciles
 * per-app sign policies between the app permission repository and a SignPolicyStore keyed by the
 * active account. Client saves read, modify and write the whole list under one lock, so concurrent
 * saves don't drop entries. Policy reads combine the repository's stored ordinal with the store's
 * override. Policy writes update both, falling back to a MANUAL override when mirroring fails. The
 * two one-time migrations are guarded by boolean flags in the caller's preferences, and they only
 * call the store once activeAccount returns an account.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import io.privkey.keep.uniffi.SignPolicySelection
import io.privkey.keep.uniffi.SignPolicyStore
import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

internal class KeepSignPolicyHelper {
	// Encrypted preferences holding the connected clients, created once and cached.
	fun clientPrefs(ctx: Context): SharedPreferences {
		// The fast path reads the volatile cache without locking; the synchronized block checks it
		// again, so only one instance is built even when threads race.
		clientPrefsCache?.let { return it }
		return synchronized(KeepSignPolicyHelper) {
			clientPrefsCache ?: run {
				// The application context is used so the process-wide cache never holds an
				// Activity.
				val masterKey = MasterKey.Builder(ctx.applicationContext)
					.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
					.build()
				EncryptedSharedPreferences.create(
					ctx.applicationContext,
					"keep_nip46_clients",
					masterKey,
					EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
					EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
				).also { clientPrefsCache = it }
			}
		}
	}

	fun readClients(ctx: Context): Map<String, UpdateRelay> {
		val json = clientPrefs(ctx).getString("clients", null) ?: return emptyMap()
		// Malformed JSON, or any entry missing pubkey or relays, yields an empty map rather than
		// an exception, so one bad entry hides every client.
		return runCatching { parseClients(json) }.getOrDefault(emptyMap())
	}

	fun writeClients(ctx: Context, clients: LinkedHashMap<String, UpdateRelay>) {
		val arr = JSONArray()
		// Only the values are written, in the map's iteration order; parseClients rebuilds the
		// keys from each pubkey.
		for (c in clients.values) {
			val obj = JSONObject()
			obj.put("pubkey", c.pubkey)
			obj.put("name", c.name)
			obj.put("relays", JSONArray(c.relays)); obj.put("connectedAt", c.connectedAt)
			arr.put(obj)
		}
		// apply() persists in the background, but later reads in this process see the new string
		// at once.
		clientPrefs(ctx).edit().putString("clients", arr.toString()).apply()
	}

	// Arrow icon that points up while expanded.
	@Composable
	fun DropdownArrow(expanded: Boolean, modifier: Modifier = Modifier) {
		Icon(
			Icons.Filled.ArrowDropDown,
			contentDescription = null,
			modifier = modifier.rotate(if (expanded) 180f else 0f),
		)
	}

	// Copies the stored sign policies of apps into the store once; the flag is
	// only set when every override was adopted.
	suspend fun adoptLegacyOverrides(store: SignPolicyStore, repository: AppPermissionRepository, prefs: SharedPreferences) {
		if (prefs.getBoolean("keep_sign_policy_legacy_overrides_adopted", false)) return
		val account = activeAccount()
		val adopted = runCatching {
			val withPolicy = repository.dao.getAll().filter { it.signPolicy != null }
			// With no active account, adoption only counts as done when no app has a stored
			// policy; otherwise the flag stays unset and the next call retries.
			if (account == null) {
				withPolicy.isEmpty()
			} else {
				// map runs every adoption before all() checks them, so one failure doesn't skip
				// the rest; a thrown call counts as false.
				withPolicy.map { entry ->
					runCatching { store.adoptLegacyOverride(account, entry.packageName) }.getOrDefault(false)
				}.all { it }
			}
		}.getOrDefault(false)
		if (adopted) {
			prefs.edit().putBoolean("keep_sign_policy_legacy_overrides_adopted", true).commit()
		}
	}

	// Policy for an app; falls back to the global policy, then to MANUAL.
	suspend fun effectivePolicy(store: SignPolicyStore?, repository: AppPermissionRepository, pkg: String): SignPolicySelection {
		val result = appPolicyResult(store, repository, pkg)
		// A failed lookup, such as a non-null store with no active account, gives MANUAL without
		// asking the global policy; only a null result falls through to globalPolicy.
		if (result.isFailure) return SignPolicySelection.MANUAL
		return result.getOrNull()
			?: store?.let { runCatching { it.globalPolicy() }.getOrNull() }
			?: SignPolicySelection.MANUAL
	}

	// Writes the stored app sign policies as overrides of the active account once.
	suspend fun migrateAppOverrides(store: SignPolicyStore, repository: AppPermissionRepository, prefs: SharedPreferences) {
		if (prefs.getBoolean("keep_sign_policy_app_overrides_migrated", false)) return
		val account = activeAccount() ?: return
		val migrated = runCatching {
			var complete = true
			for (entry in repository.dao.getAll()) {
				if (entry.signPolicy == null) continue
				val current = repository.dao.getByPackage(entry.packageName)
				val legacyPolicy = current?.signPolicy
				// An entry that vanished, lost its policy or lapsed marks the run incomplete, so
				// the flag stays unset and the whole pass runs again later.
				if (current != null && legacyPolicy != null && !current.isLapsed()) {
					// Per-app marker, keyed by the hash of the package name.
					val digest = MessageDigest.getInstance("SHA-256").digest(entry.packageName.toByteArray())
					val marker = "keep_app_override_pkg_" +
						Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
					if (!prefs.getBoolean(marker, false)) {
						// The marker is committed before the store is touched; if that commit
						// fails, the package is left for the next run.
						if (!prefs.edit().putBoolean(marker, true).commit()) {
							prefs.edit().remove(marker).commit()
							complete = false
						} else {
							// Stop when the active account changed meanwhile.
							if (activeAccount() != account) {
								// Returning here leaves the migrated flag unset, so the next run
								// starts again for the new account.
								prefs.edit().remove(marker).commit()
								return
							}
							val existing = runCatching { store.appOverride(account, entry.packageName) }
							if (existing.isFailure) {
								prefs.edit().remove(marker).commit()
								complete = false
							}
							// An existing override is kept as it is, and its marker stays set.
							if (existing.isSuccess && existing.getOrNull() == null) {
								val selection = SignPolicy.fromOrdinal(legacyPolicy).toSelection()
								if (!setAppOverrideSafe(store, entry.packageName, selection, account)) {
									// If the MANUAL fallback also fails, the marker is removed so
									// the package is retried.
									if (!setAppOverrideSafe(store, entry.packageName, SignPolicySelection.MANUAL, account)) {
										prefs.edit().remove(marker).commit()
										complete = false
									}
								}
							}
						}
					}
				} else {
					complete = false
				}
			}
			complete
		}.getOrDefault(false)
		if (migrated) {
			val editor = prefs.edit().putBoolean("keep_sign_policy_app_overrides_migrated", true)
			// finishOverrideMigration gets the editor before commit, so whatever it adds is
			// written together with the flag.
			finishOverrideMigration(prefs, editor)
			editor.commit()
		}
	}

	suspend fun appPolicy(store: SignPolicyStore?, repository: AppPermissionRepository, pkg: String): SignPolicySelection? =
		appPolicyResult(store, repository, pkg).getOrNull()

	// Combines the stored policy of the app with the override in the store; when
	// both exist the one with the lower ordinal wins, when only one exists MANUAL.
	suspend fun appPolicyResult(store: SignPolicyStore?, repository: AppPermissionRepository, pkg: String): Result<SignPolicySelection?> {
		return runCatching {
			val entry = repository.dao.getByPackage(pkg)
			val legacy = if (entry != null) {
				// Because runCatching is inline, this returns from the whole function: a lapsed
				// app gives success(null) before the store is asked.
				if (entry.isLapsed()) return Result.success(null)
				entry.signPolicy?.let { SignPolicy.fromOrdinal(it).toSelection() }
			} else {
				null
			}
			val override = if (store != null) {
				// With a store but no active account, the whole result becomes a failure.
				store.appOverride(activeAccount() ?: throw IllegalStateException("No active account"), pkg)
			} else {
				null
			}
			when {
				legacy == null -> if (override == null) null else SignPolicySelection.MANUAL
				override == null -> SignPolicySelection.MANUAL
				// Example: an override with ordinal 0 against a legacy ordinal of 2 picks the
				// override; on equal ordinals the override also wins.
				override.toSignPolicy().ordinal <= legacy.toSignPolicy().ordinal -> override
				else -> legacy
			}
		}
	}

	// Retires a lapsed app, then stores the policy and mirrors it into the store.
	suspend fun applyAppPolicy(
		store: SignPolicyStore?,
		repository: AppPermissionRepository,
		pkg: String,
		selection: SignPolicySelection?,
		callback: RetireCallback,
	) {
		val stillLapsed = runCatching {
			repository.retireLapsedApp(pkg, store, callback)
			repository.isLapsed(pkg)
		}
		val retireError = stillLapsed.exceptionOrNull()
		if (retireError != null) {
			// Cancellation is rethrown without touching the store.
			if (retireError is CancellationException) throw retireError
			if (selection != null && store != null) {
				// For other retire errors, a MANUAL override for the active account is written
				// before the error is rethrown.
				setAppOverrideSafe(store, pkg, SignPolicySelection.MANUAL, null)
			}
			throw retireError
		}
		if (stillLapsed.getOrThrow()) throw IllegalStateException("Lapsed app could not be retired")
		if (selection != null) {
			if (store == null) {
				repository.setSignPolicy(pkg, selection.toSignPolicy().ordinal)
				return
			}
			// A repository failure is held back so the store is still updated; it is rethrown
			// afterwards.
			val saved = runCatching { repository.setSignPolicy(pkg, selection.toSignPolicy().ordinal) }
			val error = saved.exceptionOrNull()
			if (!setAppOverrideSafe(store, pkg, selection, null)) {
				setAppOverrideSafe(store, pkg, SignPolicySelection.MANUAL, null)
			}
			if (error != null) throw error
			return
		}
		// A null selection clears both sides; the store call's result is ignored.
		repository.setSignPolicy(pkg, null)
		if (store != null) {
			setAppOverrideSafe(store, pkg, null, null)
		}
	}

	companion object {
		/**
		 * Volatile makes the cached instance visible to other threads without locking.
		 */
		@Volatile
		private var clientPrefsCache: SharedPreferences? = null

		// Supplies the active account, or null when there is none.
		@Volatile
		var activeAccount: () -> String? = { null }

		fun parseClients(json: String): LinkedHashMap<String, UpdateRelay> {
			val arr = JSONArray(json)
			val out = LinkedHashMap<String, UpdateRelay>()
			for (i in 0 until arr.length()) {
				val obj = arr.getJSONObject(i)
				val pubkey = obj.getString("pubkey")
				val ra = obj.getJSONArray("relays")
				val relays = (0 until ra.length()).map { ra.getString(it) }
				// A missing name becomes "Unknown" and a missing connectedAt becomes 0; for a
				// duplicate pubkey the last entry's values win at the first entry's position.
				out[pubkey] = UpdateRelay(pubkey, obj.optString("name", "Unknown"), relays, obj.optLong("connectedAt", 0L))
			}
			return out
		}

		private val syncLock = Any()
		/**
		 * The lock serialises the read-modify-write; lowercasing merges pubkeys that differ only
		 * in case into one entry.
		 */
		fun saveClient(ctx: Context, pubkey: String, name: String, relays: List<String>) = synchronized(syncLock) {
			val p = pubkey.lowercase()
			val helper = KeepSignPolicyHelper()
			val cur = helper.readClients(ctx).toMutableMap()
			// connectedAt is reset on every save, while an existing key keeps its place in the
			// order.
			cur[p] = UpdateRelay(p, name, relays, System.currentTimeMillis())
			helper.writeClients(ctx, LinkedHashMap(cur))
		}

		// Sets the app override for the given account, or for the active account
		// when none is given. Returns false when there is no active account or the
		// store call fails.
		fun setAppOverrideSafe(
			policy: SignPolicyStore,
			pubkey: String,
			select: SignPolicySelection?,
			accountArg: String? = null,
		): Boolean = runCatching {
			// An explicit account takes precedence over the active one; the store's boolean result
			// is returned as is.
			policy.setAppOverride(
				accountArg ?: activeAccount() ?: throw IllegalStateException("No active account"),
				pubkey,
				select,
			)
		}.getOrDefault(false)
	}
}
