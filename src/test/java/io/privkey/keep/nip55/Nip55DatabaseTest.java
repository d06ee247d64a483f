package io.privkey.keep.nip55;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Nip55Permission;

@RunWith(RobolectricTestRunner.class)
public class Nip55DatabaseTest {

    @Test
    public void getInstanceOpensTheDatabaseAndTheUniqueIndexReplacesAPermission() {
        Nip55Database db = Nip55Database.getInstance(RuntimeEnvironment.getApplication());
        // Same caller, request type, kind and relay: the unique index makes the second row replace the first.
        for (String decision : new String[]{"allow", "deny"}) {
            Nip55Permission permission = new Nip55Permission(0L, "com.example.client", "sign_event", 1, "*",
                    decision, null, 1000L, 5L, null);
            DBUtil.performBlocking(db, false, true, connection -> {
                db.permissionDao().insertAdapter.insert(connection, permission);
                return null;
            });
        }
        try (Cursor cursor = db.query("SELECT decision FROM nip55_permissions WHERE callerPackage = ?",
                new Object[]{"com.example.client"})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("deny", cursor.getString(0));
        }
    }
}
