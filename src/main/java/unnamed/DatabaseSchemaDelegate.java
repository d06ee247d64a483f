/*
 * Builds, drops and checks a Room-managed SQLite schema of five tables: permissions, an audit log,
 * per-package settings, a velocity tracker and an event log. createAllTables issues the CREATE
 * TABLE and CREATE INDEX statements and records the schema identity hash in Room's master table.
 * onValidateSchema holds a second, hand-written description of the same columns and indices, so
 * the SQL strings and the TableInfo definitions must be changed together. The upgrade and
 * downgrade hooks throw instead of migrating, and the pre-migrate and open hooks do nothing.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class DatabaseSchemaDelegate extends RoomOpenDelegate {

    /**
     * These fields hold the same three constructor values that are also handed to
     * RoomOpenDelegate, so subclasses can read them directly.
     */
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public DatabaseSchemaDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Every statement uses IF NOT EXISTS, so calling this against a database that already holds
     * some of the tables does not fail. Each index is created after its table because CREATE INDEX
     * needs the table to exist.
     */
    public void createAllTables(SQLiteConnection connection) {
        // In this table eventKind is NOT NULL, while the audit log's eventKind is nullable.
        // expiresAt and durationMs are the only nullable columns here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nip55_permissions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callerPackage` TEXT NOT NULL, `requestType` TEXT NOT NULL, `eventKind` INTEGER NOT NULL, `relay` TEXT NOT NULL, `decision` TEXT NOT NULL, `expiresAt` INTEGER, `createdAt` INTEGER NOT NULL, `createdAtElapsed` INTEGER NOT NULL, `durationMs` INTEGER)");
        // This unique index covers the four columns callerPackage, requestType, eventKind and
        // relay. A second row with the same four values violates the constraint, so a plain INSERT
        // of it fails.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_nip55_permissions_callerPackage_requestType_eventKind_relay` ON `nip55_permissions` (`callerPackage`, `requestType`, `eventKind`, `relay`)");
        // previousHash may be null but entryHash may not, which lets the first row in the log
        // carry no previous hash.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nip55_audit_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `callerPackage` TEXT NOT NULL, `requestType` TEXT NOT NULL, `eventKind` INTEGER, `decision` TEXT NOT NULL, `wasAutomatic` INTEGER NOT NULL, `previousHash` TEXT, `entryHash` TEXT NOT NULL, `requestId` TEXT)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_nip55_audit_log_callerPackage_eventKind` ON `nip55_audit_log` (`callerPackage`, `eventKind`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_nip55_audit_log_callerPackage_timestamp` ON `nip55_audit_log` (`callerPackage`, `timestamp`)");
        // callerPackage is the primary key, so the table holds at most one row per package. Unlike
        // the other tables, it has no autoincrement id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nip55_app_settings` (`callerPackage` TEXT NOT NULL, `expiresAt` INTEGER, `signPolicyOverride` INTEGER, `createdAt` INTEGER NOT NULL, `createdAtElapsed` INTEGER NOT NULL, `durationMs` INTEGER, PRIMARY KEY(`callerPackage`))");
        // Only eventKind is nullable here. Lookups by package and time are served by the index
        // created next.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `velocity_tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `eventKind` INTEGER)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_velocity_tracker_packageName_timestamp` ON `velocity_tracker` (`packageName`, `timestamp`)");
        // event_log gets two indices: one on timestamp alone and one on category plus timestamp.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `event_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `category` TEXT NOT NULL, `level` TEXT NOT NULL, `source` TEXT NOT NULL, `message` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_log_timestamp` ON `event_log` (`timestamp`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_event_log_category_timestamp` ON `event_log` (`category`, `timestamp`)");
        // Room's bookkeeping table is created with the same IF NOT EXISTS guard as the tables
        // above.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any earlier one.
        // The literal has to stay consistent with the schema built above.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057bab60ca78d7c26efd2515b7c27da4')");
    }

    /**
     * Only the five data tables are dropped. Their indices go with them in SQLite, and
     * room_master_table is left in place.
     */
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nip55_permissions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nip55_audit_log`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nip55_app_settings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `velocity_tracker`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `event_log`");
    }

    public void onPreMigrate(SQLiteConnection connection) {
    }

    /**
     * Any downgrade routed through this delegate ends in an IllegalStateException. No tables are
     * changed.
     */
    public void onDowngrade(SQLiteConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onOpen(SQLiteConnection connection) {
    }

    /**
     * Upgrades fail the same way as downgrades, so this delegate performs no migration steps.
     */
    public void onUpgrade(SQLiteConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    // Compares each table's expected columns and indices with what the database reports.
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // In each TableInfo.Column, the third argument is NOT NULL and the fourth is the
        // primary-key position: 1 for id and 0 for every other column. These values must match the
        // CREATE TABLE statement above.
        Map _columnsNip55Permissions;
        _columnsNip55Permissions = new LinkedHashMap<>();
        _columnsNip55Permissions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNip55Permissions.put("callerPackage", new TableInfo.Column("callerPackage", "TEXT", true, 0, null, 1));
        _columnsNip55Permissions.put("requestType", new TableInfo.Column("requestType", "TEXT", true, 0, null, 1));
        _columnsNip55Permissions.put("eventKind", new TableInfo.Column("eventKind", "INTEGER", true, 0, null, 1));
        _columnsNip55Permissions.put("relay", new TableInfo.Column("relay", "TEXT", true, 0, null, 1));
        _columnsNip55Permissions.put("decision", new TableInfo.Column("decision", "TEXT", true, 0, null, 1));
        _columnsNip55Permissions.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
        _columnsNip55Permissions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsNip55Permissions.put("createdAtElapsed", new TableInfo.Column("createdAtElapsed", "INTEGER", true, 0, null, 1));
        _columnsNip55Permissions.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", false, 0, null, 1));
        // The foreign-key set is empty because the CREATE TABLE statement declares no FOREIGN KEY
        // clauses. The equality check would fail if the live table had any.
        Set _foreignKeysNip55Permissions = new LinkedHashSet();
        Set _indicesNip55Permissions = new LinkedHashSet();
        // The index must match the created one in name, uniqueness, column order and sort order.
        // For example, dropping the unique flag here would make validation fail against a database
        // built by createAllTables.
        _indicesNip55Permissions.add(new TableInfo.Index("index_nip55_permissions_callerPackage_requestType_eventKind_relay", true, CollectionsKt.listOf(new String[]{"callerPackage", "requestType", "eventKind", "relay"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC", "ASC"})));
        TableInfo _infoNip55Permissions = new TableInfo("nip55_permissions", _columnsNip55Permissions, _foreignKeysNip55Permissions, _indicesNip55Permissions);
        // TableInfo.read describes the table as the live database reports it. equals then compares
        // columns, foreign keys and indices as a whole.
        TableInfo _existingNip55Permissions = TableInfo.read(connection, "nip55_permissions");
        if (!_infoNip55Permissions.equals(_existingNip55Permissions)) {
            // Validation stops at the first mismatched table, so later tables are not checked. The
            // message prints both descriptions so they can be diffed.
            return new RoomOpenDelegate.ValidationResult(false, "nip55_permissions(io.privkey.keep.nip55.Nip55Permission).\n Expected:\n" + _infoNip55Permissions + "\n Found:\n" + _existingNip55Permissions);
        }
        Map _columnsNip55AuditLog;
        _columnsNip55AuditLog = new LinkedHashMap<>();
        _columnsNip55AuditLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNip55AuditLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsNip55AuditLog.put("callerPackage", new TableInfo.Column("callerPackage", "TEXT", true, 0, null, 1));
        _columnsNip55AuditLog.put("requestType", new TableInfo.Column("requestType", "TEXT", true, 0, null, 1));
        // Nullable here (false), unlike eventKind in nip55_permissions.
        _columnsNip55AuditLog.put("eventKind", new TableInfo.Column("eventKind", "INTEGER", false, 0, null, 1));
        _columnsNip55AuditLog.put("decision", new TableInfo.Column("decision", "TEXT", true, 0, null, 1));
        _columnsNip55AuditLog.put("wasAutomatic", new TableInfo.Column("wasAutomatic", "INTEGER", true, 0, null, 1));
        _columnsNip55AuditLog.put("previousHash", new TableInfo.Column("previousHash", "TEXT", false, 0, null, 1));
        _columnsNip55AuditLog.put("entryHash", new TableInfo.Column("entryHash", "TEXT", true, 0, null, 1));
        _columnsNip55AuditLog.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, 1));
        Set _foreignKeysNip55AuditLog = new LinkedHashSet();
        Set _indicesNip55AuditLog = new LinkedHashSet();
        _indicesNip55AuditLog.add(new TableInfo.Index("index_nip55_audit_log_callerPackage_eventKind", false, CollectionsKt.listOf(new String[]{"callerPackage", "eventKind"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        _indicesNip55AuditLog.add(new TableInfo.Index("index_nip55_audit_log_callerPackage_timestamp", false, CollectionsKt.listOf(new String[]{"callerPackage", "timestamp"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo _infoNip55AuditLog = new TableInfo("nip55_audit_log", _columnsNip55AuditLog, _foreignKeysNip55AuditLog, _indicesNip55AuditLog);
        TableInfo _existingNip55AuditLog = TableInfo.read(connection, "nip55_audit_log");
        if (!_infoNip55AuditLog.equals(_existingNip55AuditLog)) {
            return new RoomOpenDelegate.ValidationResult(false, "nip55_audit_log(io.privkey.keep.nip55.Nip55AuditLog).\n Expected:\n" + _infoNip55AuditLog + "\n Found:\n" + _existingNip55AuditLog);
        }
        Map _columnsNip55AppSettings;
        _columnsNip55AppSettings = new LinkedHashMap<>();
        // The primary-key position is 1 on callerPackage because this table's key is the package
        // name, not a numeric id.
        _columnsNip55AppSettings.put("callerPackage", new TableInfo.Column("callerPackage", "TEXT", true, 1, null, 1));
        _columnsNip55AppSettings.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
        _columnsNip55AppSettings.put("signPolicyOverride", new TableInfo.Column("signPolicyOverride", "INTEGER", false, 0, null, 1));
        _columnsNip55AppSettings.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsNip55AppSettings.put("createdAtElapsed", new TableInfo.Column("createdAtElapsed", "INTEGER", true, 0, null, 1));
        _columnsNip55AppSettings.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", false, 0, null, 1));
        Set _foreignKeysNip55AppSettings = new LinkedHashSet();
        // No indices are expected, since createAllTables issues no CREATE INDEX for this table.
        Set _indicesNip55AppSettings = new LinkedHashSet();
        TableInfo _infoNip55AppSettings = new TableInfo("nip55_app_settings", _columnsNip55AppSettings, _foreignKeysNip55AppSettings, _indicesNip55AppSettings);
        TableInfo _existingNip55AppSettings = TableInfo.read(connection, "nip55_app_settings");
        if (!_infoNip55AppSettings.equals(_existingNip55AppSettings)) {
            return new RoomOpenDelegate.ValidationResult(false, "nip55_app_settings(io.privkey.keep.nip55.Nip55AppSettings).\n Expected:\n" + _infoNip55AppSettings + "\n Found:\n" + _existingNip55AppSettings);
        }
        Map _columnsVelocityTracker;
        _columnsVelocityTracker = new LinkedHashMap<>();
        _columnsVelocityTracker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVelocityTracker.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        _columnsVelocityTracker.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsVelocityTracker.put("eventKind", new TableInfo.Column("eventKind", "INTEGER", false, 0, null, 1));
        Set _foreignKeysVelocityTracker = new LinkedHashSet();
        Set _indicesVelocityTracker = new LinkedHashSet();
        _indicesVelocityTracker.add(new TableInfo.Index("index_velocity_tracker_packageName_timestamp", false, CollectionsKt.listOf(new String[]{"packageName", "timestamp"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo _infoVelocityTracker = new TableInfo("velocity_tracker", _columnsVelocityTracker, _foreignKeysVelocityTracker, _indicesVelocityTracker);
        TableInfo _existingVelocityTracker = TableInfo.read(connection, "velocity_tracker");
        if (!_infoVelocityTracker.equals(_existingVelocityTracker)) {
            return new RoomOpenDelegate.ValidationResult(false, "velocity_tracker(io.privkey.keep.nip55.VelocityEntry).\n Expected:\n" + _infoVelocityTracker + "\n Found:\n" + _existingVelocityTracker);
        }
        Map _columnsEventLog;
        _columnsEventLog = new LinkedHashMap<>();
        _columnsEventLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEventLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsEventLog.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsEventLog.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
        _columnsEventLog.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsEventLog.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        Set _foreignKeysEventLog = new LinkedHashSet();
        Set _indicesEventLog = new LinkedHashSet();
        // This uses the single-element listOf overload, since this index has only one column.
        _indicesEventLog.add(new TableInfo.Index("index_event_log_timestamp", false, CollectionsKt.listOf("timestamp"), CollectionsKt.listOf("ASC")));
        _indicesEventLog.add(new TableInfo.Index("index_event_log_category_timestamp", false, CollectionsKt.listOf(new String[]{"category", "timestamp"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo _infoEventLog = new TableInfo("event_log", _columnsEventLog, _foreignKeysEventLog, _indicesEventLog);
        TableInfo _existingEventLog = TableInfo.read(connection, "event_log");
        if (!_infoEventLog.equals(_existingEventLog)) {
            return new RoomOpenDelegate.ValidationResult(false, "event_log(io.privkey.keep.nip55.EventLogEntry).\n Expected:\n" + _infoEventLog + "\n Found:\n" + _existingEventLog);
        }
        // This is reached only when all five tables matched their expected descriptions.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
