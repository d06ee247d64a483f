/*
 * Room insert adapter shared by five entity types, chosen by the entityType byte given at
 * construction. createQuery returns the INSERT statement for that type's table. bind fills that
 * statement's placeholders from one entity in column order, so the two methods must be changed
 * together for any type. Nullable boxed fields are bound as SQL NULL. Any entityType other than 0
 * to 3 falls through to the velocity_tracker branch in both methods.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
   /**
    * Selects both the SQL and the binding branch: 0 event_log, 1 nip55_app_settings, 2
    * nip55_audit_log, 3 nip55_permissions, anything else velocity_tracker.
    */
   public final byte entityType;

   public EntityInsertAdapter(byte entityType) {
      this.entityType = entityType;
   }

   /**
    * Placeholder indexes are 1-based and follow the column list of the matching createQuery
    * branch. If value is not the entity class for this adapter's type, the cast throws
    * ClassCastException.
    */
   @Override
   public final void bind(SQLiteStatement statement, Object value) {
      switch (this.entityType) {
         case 0: {
            EventLog entity = (EventLog)value;
            // The getClass calls act as null checks: a null statement or entity throws
            // NullPointerException before anything is bound.
            statement.getClass();
            entity.getClass();
            // The id feeds nullif(?, 0), so an id of 0 is inserted as NULL rather than as 0.
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.timestamp);
            statement.bindText(3, entity.category);
            statement.bindText(4, entity.level);
            statement.bindText(5, entity.source);
            statement.bindText(6, entity.message);
            return;
         }
         case 1: {
            Nip55AppSettings entity = (Nip55AppSettings)value;
            statement.getClass();
            entity.getClass();
            // This query uses INSERT OR REPLACE, so a row that conflicts on a unique constraint is
            // replaced instead of failing the insert.
            statement.bindText(1, entity.callerPackage);
            Long expiresAt = entity.expiresAt;
            if (expiresAt == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, expiresAt);
            }

            Integer signPolicyOverride = entity.signPolicyOverride;
            if (signPolicyOverride == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, signPolicyOverride.intValue());
            }

            statement.bindLong(4, entity.createdAt);
            statement.bindLong(5, entity.createdAtElapsed);
            Long durationMs = entity.durationMs;
            if (durationMs == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, durationMs);
            }
            return;
         }
         case 2: {
            Nip55AuditLog entity = (Nip55AuditLog)value;
            statement.getClass();
            entity.getClass();
            statement.bindLong(1, entity.auditId);
            statement.bindLong(2, entity.timestamp);
            statement.bindText(3, entity.callerPackage);
            statement.bindText(4, entity.requestType);
            Integer eventKind = entity.eventKind;
            if (eventKind == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, eventKind.intValue());
            }

            statement.bindText(6, entity.decision);
            // The boolean is stored as 1 or 0, because SQLite has no separate boolean type.
            statement.bindLong(7, (long)(entity.wasAutomatic ? 1 : 0));
            String previousHash = entity.previousHash;
            if (previousHash == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, previousHash);
            }

            statement.bindText(9, entity.entryHash);
            String requestId = entity.requestId;
            if (requestId == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, requestId);
            }
            return;
         }
         case 3: {
            Nip55Permission entity = (Nip55Permission)value;
            statement.getClass();
            entity.getClass();
            statement.bindLong(1, entity.id);
            statement.bindText(2, entity.callerPackage);
            statement.bindText(3, entity.requestType);
            statement.bindLong(4, entity.eventKind);
            statement.bindText(5, entity.relay);
            statement.bindText(6, entity.decision);
            Long expiresAt = entity.expiresAt;
            if (expiresAt == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, expiresAt);
            }

            statement.bindLong(8, entity.createdAt);
            statement.bindLong(9, entity.createdAtElapsed);
            Long durationMs = entity.durationMs;
            if (durationMs == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, durationMs);
            }
            return;
         }
         default: {
            VelocityEntry entity = (VelocityEntry)value;
            statement.getClass();
            entity.getClass();
            // The id is always bound as 0, which nullif turns into NULL; the entity's own fields
            // never supply an id here.
            statement.bindLong(1, 0L);
            statement.bindText(2, entity.packageName);
            statement.bindLong(3, entity.timestamp);
            Integer eventKind = entity.eventKind;
            if (eventKind == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, eventKind.intValue());
            }
            return;
         }
      }
   }

   /**
    * event_log, nip55_audit_log and velocity_tracker use OR ABORT, which fails the statement on a
    * constraint conflict. nip55_app_settings and nip55_permissions use OR REPLACE, which
    * overwrites the conflicting row.
    */
   @Override
   public final String createQuery() {
      switch (this.entityType) {
         case 0:
            return "INSERT OR ABORT INTO `event_log` (`id`,`timestamp`,`category`,`level`,`source`,`message`) VALUES (nullif(?, 0),?,?,?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `nip55_app_settings` (`callerPackage`,`expiresAt`,`signPolicyOverride`,`createdAt`,`createdAtElapsed`,`durationMs`) VALUES (?,?,?,?,?,?)";
         case 2:
            return "INSERT OR ABORT INTO `nip55_audit_log` (`id`,`timestamp`,`callerPackage`,`requestType`,`eventKind`,`decision`,`wasAutomatic`,`previousHash`,`entryHash`,`requestId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         case 3:
            return "INSERT OR REPLACE INTO `nip55_permissions` (`id`,`callerPackage`,`requestType`,`eventKind`,`relay`,`decision`,`expiresAt`,`createdAt`,`createdAtElapsed`,`durationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT OR ABORT INTO `velocity_tracker` (`id`,`packageName`,`timestamp`,`eventKind`) VALUES (nullif(?, 0),?,?,?)";
      }
   }
}
