/*
 * Updates the nip55_permissions row whose id equals recordId, setting its decision, expiry,
 * creation times and duration from the fields. The statement is closed in finally even on failure,
 * and Unit is returned whether or not a row matched.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Nip55PermissionUpdate implements Function1 {
    public String decision;
    public Long expiresAt;
    public long createdAt;
    public long createdAtElapsed;
    public Long durationMs;
    public long recordId;

    @Override
    public final Object invoke(final Object o) {
        final String decision = this.decision;
        final Long expiresAt = this.expiresAt;
        final long createdAt = this.createdAt;
        final long createdAtElapsed = this.createdAtElapsed;
        final Long durationMs = this.durationMs;
        final long recordId = this.recordId;
        final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("\n        UPDATE nip55_permissions\n        SET decision = ?, expiresAt = ?, createdAt = ?,\n            createdAtElapsed = ?, durationMs = ?\n        WHERE id = ?\n    ");
        try {
            prepare.bindText(1, decision);
            // A null expiresAt or durationMs is bound as SQL NULL, which the permission queries
            // treat as no expiry or no duration limit.
            if (expiresAt == null) {
                prepare.bindNull(2);
            }
            else {
                prepare.bindLong(2, expiresAt);
            }
            prepare.bindLong(3, createdAt);
            prepare.bindLong(4, createdAtElapsed);
            if (durationMs == null) {
                prepare.bindNull(5);
            }
            else {
                prepare.bindLong(5, durationMs);
            }
            // The id is the sixth placeholder, the one in the WHERE clause.
            prepare.bindLong(6, recordId);
            prepare.step();
            return Unit.INSTANCE;
        }
        finally {
            prepare.close();
        }
    }
}
