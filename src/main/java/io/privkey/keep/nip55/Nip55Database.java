package io.privkey.keep.nip55;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.BunkerConfig;
import unnamed.CipherServiceHolder;
import unnamed.InstanceLock;
import unnamed.KeyMapping;
import unnamed.KeyServiceHolder;
import unnamed.LogDao;
import unnamed.TraceDao;
import unnamed.VersionMigration;

/**
 * Abstract base for the NIP-55 store; a subclass supplies the five DAOs, the open delegate and the
 * invalidation tracker. The static fields are shared by every instance in the process.
 */
public abstract class Nip55Database extends RoomDatabase {
    public static volatile Nip55Database INSTANCE;

    // Passphrase for SQLCipher encryption
    public static volatile byte[] passphrase;

    public static volatile Context appContext;

    public static volatile KeyMapping keyMapping;

    public static final InstanceLock lock = new InstanceLock();

    // Schema migrations from version 1 up to version 10
    public static final VersionMigration[] MIGRATIONS;

    static {
        // Runs once, when the class is initialized, so the native SQLCipher library is loaded
        // before any instance can open an encrypted connection.
        System.loadLibrary("sqlcipher");
        // Steps must stay consecutive, with each end version equal to the next start version.
        // Reaching version 11 needs a new 10 to 11 entry added at the end.
        MIGRATIONS = new VersionMigration[]{new VersionMigration(1, 2, (byte) 0), new VersionMigration(2, 3, (byte) 1),
                new VersionMigration(3, 4, (byte) 2), new VersionMigration(4, 5, (byte) 3),
                new VersionMigration(5, 6, (byte) 4), new VersionMigration(6, 7, (byte) 5),
                new VersionMigration(7, 8, (byte) 6), new VersionMigration(8, 9, (byte) 7),
                new VersionMigration(9, 10, (byte) 8)};
    }

    public static Nip55Database getInstance(Context context) {
        Nip55Database instance = INSTANCE;
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            if (INSTANCE == null) {
                appContext = context.getApplicationContext();
                INSTANCE = Room.databaseBuilder(appContext, Nip55Database.class, "nip55.db")
                        .addMigrations(MIGRATIONS)
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }

    public abstract KeyServiceHolder permissionDao();

    public abstract BunkerConfig auditDao();

    public abstract LogDao eventLogDao();

    public abstract CipherServiceHolder appSettingsDao();

    public abstract TraceDao velocityDao();
}
