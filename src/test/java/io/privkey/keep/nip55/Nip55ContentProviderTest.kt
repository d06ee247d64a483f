package io.privkey.keep.nip55

import android.net.Uri
import io.privkey.keep.KeepMobileApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
}
