package io.privkey.keep.nip55

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import io.privkey.keep.KeepMobileApp
import io.privkey.keep.TestKeyStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Nip55Permission
import unnamed.savePermission

/** Background NIP-55 queries: answered only for a caller whose stored permission allows them. */
@RunWith(RobolectricTestRunner::class)
class Nip55ContentProviderTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()

        const val CALLER = "org.example.nip55background"
    }

    @Test
    fun callerWithoutPermissionIsSentToTheActivityAndADeniedOneIsRejected() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        val provider = Robolectric.setupContentProvider(Nip55ContentProvider::class.java, "io.privkey.keep.SIGN_EVENT")
        shadowOf(provider).setCallingPackage(CALLER)
        val uri = Uri.parse("content://io.privkey.keep.SIGN_EVENT")
        val projection = arrayOf(Nip55ActivityTest.EVENT, "", "")
        assertNull(provider.query(uri, projection, null, null, null))

        runBlocking {
            Nip55Database.getInstance(app).permissionDao().savePermission(
                Nip55Permission(0L, CALLER, "SIGN_EVENT", -1, "*", "deny", null, System.currentTimeMillis(), 0L, null)
            )
        }
        provider.query(uri, projection, null, null, null)!!.use { cursor ->
            cursor.moveToFirst()
            assertEquals("true", cursor.getString(cursor.getColumnIndexOrThrow("rejected")))
        }
    }

    @Test
    fun allowedAndPinnedCallerGetsASignedEventRow() {
        val app = RuntimeEnvironment.getApplication() as KeepMobileApp
        app.keepMobile!!.importNsec(Nip55ActivityTest.NSEC.toByteArray(), "main")
        val caller = "org.example.nip55allowed"
        val signing = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0102"))) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = caller
            applicationInfo = ApplicationInfo().apply { packageName = caller }
            signingInfo = signing
        })
        val verifier = app.callerVerification!!
        verifier.prefs.edit().putString(caller, Nip55Activity.callerSignature(app.packageManager, caller)).commit()
        runBlocking {
            Nip55Database.getInstance(app).permissionDao().savePermission(
                Nip55Permission(0L, caller, "SIGN_EVENT", -1, "*", "allow", null, System.currentTimeMillis(), 0L, null)
            )
        }
        val provider = Robolectric.setupContentProvider(Nip55ContentProvider::class.java, "io.privkey.keep.SIGN_EVENT")
        shadowOf(provider).setCallingPackage(caller)
        provider.query(Uri.parse("content://io.privkey.keep.SIGN_EVENT"), arrayOf(Nip55ActivityTest.EVENT, "", ""), null, null, null)!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            val event = JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("event")))
            assertEquals(cursor.getString(cursor.getColumnIndexOrThrow("result")), event.getString("sig"))
            assertEquals(app.keepMobile!!.getShareInfo().groupPubkey, event.getString("pubkey"))
        }
    }
}
