/*
 * Robolectric tests of the Application the manifest creates, each reached by casting
 * RuntimeEnvironment's application to KeepMobileApp. They check three things: its getters expose
 * every store after startup, a permission saved through it is found by a direct database query for
 * that caller, and a key imported through the core is found again by a ShareManager built afresh.
 */
package io.privkey.keep;

import android.os.SystemClock;

import androidx.room.util.DBUtil;

import io.privkey.keep.nip55.Nip55Database;
import io.privkey.keep.uniffi.ShareInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Nip55Permission;
import unnamed.Nip55PermissionQuery;
import unnamed.PermissionDecision;
import unnamed.ShareManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Application the manifest names starts: KeepMobileApp.onCreate runs to its end on the native
 * stand-in, with every store open and no startup error.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepMobileAppTest {

    @Test
    public void onCreateRunsToItsEnd() {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        assertNull(app.getStartupError());
        assertNull(app.getInitError());
        assertNotNull(app.getKeepMobile());
        assertNotNull(app.getFrostManager());
        assertNotNull(app.getSigningAuditLog());
        assertNotNull(app.getPermissionStore());
        // The kill switch was migrated into the core, which reads it as off.
        assertFalse(app.isKillSwitchOn());
    }

    @Test
    public void aSavedPermissionIsInForceForTheCaller() throws Exception {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        CountDownLatch saved = new CountDownLatch(1);
        // savePermission finishes asynchronously, so the callback counts the latch down and the
        // await below waits up to ten seconds for it; if the latch is still up, the test fails
        // there instead of querying too early.
        app.savePermission(null, PermissionDecision.ALLOW, "com.example.saved", "sign_event", saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        // The query gets the caller and both current clocks, wall and elapsed, and Room's
        // DBUtil.performBlocking runs it on the app's database as a read-only block outside a
        // transaction; the result comes back untyped and is read as a list.
        Nip55PermissionQuery query = new Nip55PermissionQuery((byte) 2);
        query.callerPackage = "com.example.saved";
        query.createdAt = System.currentTimeMillis();
        query.createdAtElapsed = SystemClock.elapsedRealtime();
        List<?> active = (List<?>) DBUtil.performBlocking(Nip55Database.getInstance(app), true, false, query);
        // A single save gives exactly one row for the caller, and its stored decision parses back
        // to ALLOW.
        assertEquals(1, active.size());
        assertEquals(PermissionDecision.ALLOW, ((Nip55Permission) active.get(0)).parseDecision());
    }

    @Test
    public void aShareTheCoreImportsIsKeptInTheAppsStorage() {
        KeepMobileApp app = (KeepMobileApp) RuntimeEnvironment.getApplication();
        byte[] nsec = new byte[32];
        nsec[31] = 7;
        ShareInfo info = app.getKeepMobile().importNsec(nsec, "Test");
        // A storage opened afresh (as after a restart) finds the share and its active key.
        ShareManager reopened = new ShareManager(app);
        // The reopened storage's active key must equal the group public key the core reported for
        // the import.
        assertEquals(info.getGroupPubkey(), reopened.getActiveShareKey());
        assertTrue(reopened.hasShare());
        assertEquals("Test", reopened.getShareMetadata().getName());
        // The core's own list agrees with the storage: exactly one share.
        assertEquals(1, app.getKeepMobile().listShares().size());
    }
}
