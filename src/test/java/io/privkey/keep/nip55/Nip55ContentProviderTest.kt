/*
 * Tests the content provider that answers NIP-55 sign_event queries from other apps without
 * opening a screen. Every query goes through one helper: it installs the caller, pins that
 * caller's current certificate signature in the caller verifier's preferences, and then runs the
 * provider as that calling package. The answer comes in one of three forms. A null cursor sends
 * the caller to the interactive activity. A row whose rejected column is "true" reflects a stored
 * deny. A row with a result column carries the signed answer.
 */
package io.privkey.keep.nip55

import android.database.Cursor
import android.net.Uri
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.installCaller
import io.privkey.keep.uniffi.SignPolicySelection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Nip55Permission
import unnamed.savePermission

/** Background NIP-55 queries: answered only for a caller whose stored permission or signing policy allows them. */
@RunWith(RobolectricTestRunner::class)
class Nip55ContentProviderTest {

    companion object {

        /**
         * The package name that the first test queries as, both before and after a deny is stored
         * for it.
         */
        const val CALLER = "org.example.nip55background"
    }

    /**
     * The Robolectric application, cast to the app class so that its database, key store, policy
     * store and caller verifier can be reached.
     */
    private val app = RuntimeEnvironment.getApplication() as KeepMobileApp

    @Test
    fun callerWithoutPermissionIsSentToTheActivityAndADeniedOneIsRejected() {
        // At this point nothing is stored for the caller, so the provider cannot answer in the
        // background and returns no cursor.
        assertNull(query(CALLER))

        runBlocking {
            // The deny is saved under SIGN_EVENT with kind -1 and relay "*". After that, the same
            // query gets a cursor back instead of null.
            Nip55Database.getInstance(app).permissionDao().savePermission(
                Nip55Permission(0L, CALLER, "SIGN_EVENT", -1, "*", "deny", null, System.currentTimeMillis(), 0L, null)
            )
        }
        query(CALLER)!!.use { cursor ->
            cursor.moveToFirst()
            // The rejected column is read as text, so the check compares against the string
            // "true".
            assertEquals("true", cursor.getString(cursor.getColumnIndexOrThrow("rejected")))
        }
    }

    @Test
    fun anAppsManualPolicyIsAskedUnderTheGlobalAuto() {
        // A key is imported first so that the AUTO path has a key to sign with.
        app.keepMobile!!.importNsec(Nip55ActivityTest.NSEC.toByteArray(), "main")
        app.signPolicyStore!!.setGlobalPolicy(SignPolicySelection.AUTO)
        // This override is set only for the manual package and for sign_event. It outranks the
        // global AUTO, so that caller still gets null.
        app.signPolicyStore!!.setAppOverride("org.example.nip55manual", "sign_event", SignPolicySelection.MANUAL)
        assertNull(query("org.example.nip55manual"))
        query("org.example.nip55auto")!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            // Under AUTO, the other package gets a signed answer: the result is 128 characters
            // long, as 64 bytes written in hex would be.
            assertEquals(128, cursor.getString(cursor.getColumnIndexOrThrow("result")).length)
        }
    }

    /** A sign_event query from caller, an installed app whose signing certificate is pinned. */
    private fun query(caller: String): Cursor? {
        installCaller(app, caller)
        val verifier = app.callerVerification!!
        // Stores the signature the package manager reports now, so the caller matches its pinned
        // entry when the provider checks it.
        verifier.prefs.edit().putString(caller, Nip55Activity.callerSignature(verifier.packageManager, caller)).apply()
        // This authority must match the one in the URI queried below, or the call would not reach
        // this provider.
        val provider = Robolectric.setupContentProvider(Nip55ContentProvider::class.java, "io.privkey.keep.SIGN_EVENT")
        shadowOf(provider).setCallingPackage(caller)
        // The projection carries the event JSON followed by two empty strings. Selection,
        // arguments and sort order are all null.
        return provider.query(Uri.parse("content://io.privkey.keep.SIGN_EVENT"), arrayOf(Nip55ActivityTest.EVENT, "", ""), null, null, null)
    }
}
