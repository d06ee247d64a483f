package unnamed;

import androidx.sqlite.SQLiteConnection;

import io.privkey.keep.nip55.Nip55Database_Impl;

/**
 * The open delegate of Nip55Database_Impl: schema version 10, with the identity hash that
 * createAllTables stores in room_master_table.
 */
public final class GeneratedSchemaDelegate extends DatabaseSchemaDelegate {
    public final Nip55Database_Impl database;

    public GeneratedSchemaDelegate(Nip55Database_Impl database) {
        super(10, "057bab60ca78d7c26efd2515b7c27da4", "057bab60ca78d7c26efd2515b7c27da4");
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    // Sets up the invalidation tracker's table on each open, as Room's generated delegate does.
    @Override
    public void onOpen(SQLiteConnection connection) {
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }
}
