/*
 * Drives the Room database behind NIP-55 directly, without any screen or provider. Rows go in
 * through the permission DAO's insert adapter inside DBUtil.performBlocking write transactions.
 * They are read back either with raw SQL cursors or by running a permission query object on a read
 * connection. The cases covered are the unique index replacing a row, the elapsed clock deciding
 * which timed permissions are still active, an insert while the table is observed, and an audit
 * entry stored as JSON and loaded back.
 */
package io.privkey.keep.nip55;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

import androidx.room.InvalidationTracker;

import org.json.JSONObject;

import unnamed.AuditLogStorage;
import unnamed.AuditLogTransactor;
import unnamed.Nip55Permission;
import unnamed.Nip55PermissionQuery;

@RunWith(RobolectricTestRunner.class)
public class Nip55DatabaseTest {

    @Test
    public void getInstanceOpensTheDatabaseAndTheUniqueIndexReplacesAPermission() {
        Nip55Database db = Nip55Database.getInstance(RuntimeEnvironment.getApplication());
        // Same caller, request type, kind and relay: the unique index makes the second row replace the first.
        for (String decision : new String[]{"allow", "deny"}) {
            Nip55Permission permission = new Nip55Permission(0L, "com.example.client", "sign_event", 1, "*",
                    decision, null, 1000L, 5L, null);
            // The arguments are read-only false and in-transaction true. Each insert gets its own
            // write transaction, so the second one meets the first row already committed.
            DBUtil.performBlocking(db, false, true, connection -> {
                db.permissionDao().insertAdapter.insert(connection, permission);
                return null;
            });
        }
        try (Cursor cursor = db.query("SELECT decision FROM nip55_permissions WHERE callerPackage = ?",
                new Object[]{"com.example.client"})) {
            // Only one row remains, not two: the second insert replaced the first instead of
            // adding to it.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The surviving decision is "deny", which was written last.
            assertEquals("deny", cursor.getString(0));
        }
    }

    @Test
    public void activePermissionsLeaveOutThoseWhoseDurationHasRunOutOnTheElapsedClock() {
        Nip55Database db = Nip55Database.getInstance(RuntimeEnvironment.getApplication());
        // Granted at elapsed 1000 for 5000 ms, and one with no duration; read at elapsed 6000.
        Nip55Permission timed = new Nip55Permission(0L, "com.example.timed", "sign_event", 1, "*", "allow", null,
                1000L, 1000L, 5000L);
        // The timed row's end works out to 1000 + 5000 = 6000, exactly the reading time, and the
        // test expects it to be gone. A permission therefore counts as run out once its end is
        // reached, not only after it. The lasting row has a null duration and never runs out.
        Nip55Permission lasting = new Nip55Permission(0L, "com.example.timed", "sign_event", 2, "*", "allow", null,
                1000L, 1000L, null);
        DBUtil.performBlocking(db, false, true, connection -> {
            db.permissionDao().insertAdapter.insert(connection, timed);
            db.permissionDao().insertAdapter.insert(connection, lasting);
            return null;
        });
        // The query object's fields are set one by one. The reading time is given on both clocks:
        // 7000 on the wall clock and 6000 on the elapsed clock.
        Nip55PermissionQuery query = new Nip55PermissionQuery((byte) 2);
        query.callerPackage = "com.example.timed";
        query.createdAt = 7000L;
        query.createdAtElapsed = 6000L;
        // Here performBlocking runs read-only and outside a transaction, with the query object
        // itself as the block. The untyped list it returns is cast on each use.
        List<?> active = (List<?>) DBUtil.performBlocking(db, true, false, query);
        assertEquals(1, active.size());
        // The one survivor is the kind-2 row, the one without a duration.
        assertEquals(2, ((Nip55Permission) active.get(0)).eventKind);
    }

    @Test
    public void aPermissionIsSavedWhileTheTableIsObserved() {
        Nip55Database db = Nip55Database.getInstance(RuntimeEnvironment.getApplication());
        // The observer does nothing when it fires. It is registered only so that the tracker
        // watches nip55_permissions while the insert runs.
        db.getInvalidationTracker().addObserver(new InvalidationTracker.Observer("nip55_permissions") {
            @Override
            public void onInvalidated(Set<String> tables) {
            }
        });
        // Syncing here brings the tracker's versions up to date before the insert, so the write
        // happens with tracking already set up.
        db.getInvalidationTracker().refreshVersionsSync();
        Nip55Permission permission = new Nip55Permission(0L, "com.example.observed", "sign_event", 1, "*", "allow",
                null, 1000L, 5L, null);
        DBUtil.performBlocking(db, false, true, connection -> {
            db.permissionDao().insertAdapter.insert(connection, permission);
            return null;
        });
        try (Cursor cursor = db.query("SELECT id FROM nip55_permissions WHERE callerPackage = ?",
                new Object[]{"com.example.observed"})) {
            // The row is there, so having an observer does not block or lose the insert.
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void anAuditEntryWithANullRequestIdComesBackWithoutOne() throws Exception {
        Nip55Database db = Nip55Database.getInstance(RuntimeEnvironment.getApplication());
        // The storage is built from the audit DAO and a transactor over the same database, so it
        // writes and reads the audit table directly.
        AuditLogStorage storage = new AuditLogStorage(db.auditDao(), new AuditLogTransactor(db));
        storage.storeEntry("{\"timestamp\":1,\"caller\":\"com.example.client\",\"request_type\":\"sign_event\","
                + "\"event_kind\":null,\"decision\":\"allow\",\"prev_hash\":null,\"hash\":\"h\",\"request_id\":null}");
        // The entry was stored with an explicit null request_id. The JSON loaded back leaves the
        // key out entirely rather than carrying it as null.
        assertFalse(new JSONObject(storage.loadLastEntry()).has("request_id"));
    }
}
