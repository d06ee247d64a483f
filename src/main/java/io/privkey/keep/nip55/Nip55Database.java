/*
 * Keeps one process-wide Room database, built on first use under a lock, and a private
 * SharedPreferences file that records the audit log's anchor state. getInstance must run first,
 * because it stores the application context that currentState, resetAll and clearState read. Until
 * then, currentState returns an empty state and the other two do nothing. currentState reads the
 * anchor and the two flags back, resetAll sets the tampered flag, and clearState removes all four
 * keys.
 */
package io.privkey.keep.nip55;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AccountRequest;
import unnamed.AuditAnchor;
import unnamed.BunkerConfig;
import unnamed.CipherServiceHolder;
import unnamed.InstanceLock;
import unnamed.KeyMapping;
import unnamed.KeyServiceHolder;
import unnamed.LogDao;
import unnamed.TraceDao;
import unnamed.VersionMigration;

public abstract class Nip55Database extends RoomDatabase {
    /**
     * Read without the lock on the fast path of getInstance; volatile makes a thread that sees it
     * non-null also see a fully built database.
     */
    public static volatile Nip55Database INSTANCE;

    // Passphrase for SQLCipher encryption
    public static volatile byte[] passphrase;

    public static volatile Context appContext;

    public static volatile KeyMapping keyMapping;

    public static final InstanceLock lock = new InstanceLock();

    // Schema migrations from version 1 up to version 10
    public static final VersionMigration[] MIGRATIONS;

    static {
        // Runs when the class is initialised, so the native library is loaded before getInstance
        // can build any database.
        System.loadLibrary("sqlcipher");
        // Each step moves exactly one version, so Room can reach version 10 from any older version
        // by chaining consecutive steps.
        MIGRATIONS = new VersionMigration[]{new VersionMigration(1, 2, (byte) 0), new VersionMigration(2, 3, (byte) 1),
                new VersionMigration(3, 4, (byte) 2), new VersionMigration(4, 5, (byte) 3),
                new VersionMigration(5, 6, (byte) 4), new VersionMigration(6, 7, (byte) 5),
                new VersionMigration(7, 8, (byte) 6), new VersionMigration(8, 9, (byte) 7),
                new VersionMigration(9, 10, (byte) 8)};
    }

    /**
     * Double-checked locking: a single volatile read on the fast path, then a second check under
     * the lock so two racing threads build only one database. The context passed in is ignored
     * once the instance exists.
     */
    public static Nip55Database getInstance(Context context) {
        Nip55Database instance = INSTANCE;
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            if (INSTANCE == null) {
                // Keeping the application context, not the caller's, avoids holding an Activity
                // for the life of the process; the prefs helpers below depend on this field.
                appContext = context.getApplicationContext();
                INSTANCE = Room.databaseBuilder(appContext, Nip55Database.class, "nip55.db")
                        .addMigrations(MIGRATIONS)
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }

    // The audit log's anchor (audit_anchor_hash, audit_anchor_count), an unfinished clear
    // (audit_clear_pending) and a tampered mark (audit_tampered), kept beside the database.
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nip55_audit", Context.MODE_PRIVATE);
    }

    /**
     * Example: hash "h" and count 3 give an anchor and corrupted false; a hash with no count gives
     * no anchor and corrupted true; neither key gives no anchor and corrupted false.
     */
    public static AccountRequest currentState() {
        Context context = appContext;
        if (context == null) {
            return new AccountRequest(null, false, false, false);
        }
        SharedPreferences prefs = prefs(context);
        AuditAnchor anchor = null;
        boolean corrupted;
        // Half an anchor, or one of the wrong type, is corrupted; none at all is not.
        if (prefs.contains("audit_anchor_hash") && prefs.contains("audit_anchor_count")) {
            try {
                String hash = prefs.getString("audit_anchor_hash", null);
                // A negative stored count is rejected the same way as a missing hash.
                long count = prefs.getLong("audit_anchor_count", -1L);
                corrupted = hash == null || count < 0L;
                if (!corrupted) {
                    anchor = new AuditAnchor(hash, count);
                }
            } catch (ClassCastException e) {
                corrupted = true;
            }
        } else {
            corrupted = prefs.contains("audit_anchor_hash") || prefs.contains("audit_anchor_count");
        }
        return new AccountRequest(anchor, corrupted, prefs.getBoolean("audit_clear_pending", false),
                prefs.getBoolean("audit_tampered", false));
    }

    // The log no longer matches its anchor: marked until the log is cleared.
    public static void resetAll() {
        Context context = appContext;
        if (context != null) {
            // commit writes synchronously, so the flag is on disk before the method returns.
            prefs(context).edit().putBoolean("audit_tampered", true).commit();
        }
    }

    public static void clearState() {
        Context context = appContext;
        if (context != null) {
            prefs(context).edit().remove("audit_anchor_hash").remove("audit_anchor_count")
                    .remove("audit_clear_pending").remove("audit_tampered").commit();
        }
    }

    public abstract KeyServiceHolder permissionDao();

    public abstract BunkerConfig auditDao();

    public abstract LogDao eventLogDao();

    public abstract CipherServiceHolder appSettingsDao();

    public abstract TraceDao velocityDao();
}
