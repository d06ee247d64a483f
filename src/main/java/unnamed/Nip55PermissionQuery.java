/*
 * Runs one of three SQL statements on the given SQLiteConnection, chosen by kind. Kind 1 counts,
 * and any kind other than 0 and 1 lists, the nip55_permissions rows for callerPackage that pass a
 * shared validity filter; kind 0 deletes matching rows from nip55_app_settings. Each statement is
 * closed in a finally block, so it is released even when binding, stepping or reading throws. The
 * list maps each row to a Nip55Permission, newest createdAt first.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class Nip55PermissionQuery implements Function1 {
    public final byte kind;
    public String callerPackage;
    public long createdAt;
    public long createdAtElapsed;

    public Nip55PermissionQuery(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        // The default label comes first in the source but still matches only kinds other than 0
        // and 1.
        switch (this.kind) {
            default: {
                final String callerPackage = this.callerPackage;
                final long createdAt = this.createdAt;
                final long createdAtElapsed = this.createdAtElapsed;
                // A row is kept when its expiresAt is null, or when expiresAt lies after the bound
                // createdAt and the bound createdAt is not before the row's createdAt. When
                // durationMs is set, the time window is checked on the elapsed clock if the row's
                // createdAtElapsed is positive, and on createdAt otherwise. For example, with a
                // row createdAtElapsed of 1000 and durationMs of 500, a bound createdAtElapsed of
                // 1400 keeps the row (1500 > 1400 and 1000 <= 1400), while 1600 drops it.
                final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("\n        SELECT * FROM nip55_permissions WHERE callerPackage = ?\n        AND (expiresAt IS NULL OR expiresAt > ?)\n        AND (expiresAt IS NULL OR ? >= createdAt)\n        AND (createdAtElapsed <= 0 OR durationMs IS NULL OR (createdAtElapsed + durationMs) > ?)\n        AND (createdAtElapsed <= 0 OR durationMs IS NULL OR createdAtElapsed <= ?)\n        AND (createdAtElapsed > 0 OR durationMs IS NULL OR (createdAt + durationMs) > ?)\n        AND (createdAtElapsed > 0 OR durationMs IS NULL OR ? >= createdAt)\n        ORDER BY createdAt DESC\n    ");
                try {
                    // Placeholders 2, 3, 6 and 7 all take the createdAt field, and 4 and 5 take
                    // createdAtElapsed, in the order they appear in the SQL text.
                    prepare.bindText(1, callerPackage);
                    prepare.bindLong(2, createdAt);
                    prepare.bindLong(3, createdAt);
                    prepare.bindLong(4, createdAtElapsed);
                    prepare.bindLong(5, createdAtElapsed);
                    prepare.bindLong(6, createdAt);
                    prepare.bindLong(7, createdAt);
                    // Column positions are looked up by name once, before stepping; a missing
                    // column throws instead of reading the wrong value.
                    final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    final int callerPackageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "callerPackage");
                    final int requestTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "requestType");
                    final int eventKindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "eventKind");
                    final int relayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "relay");
                    final int decisionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "decision");
                    final int expiresAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "expiresAt");
                    final int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdAt");
                    final int createdAtElapsedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdAtElapsed");
                    final int durationMsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "durationMs");
                    final ArrayList<Nip55Permission> list = new ArrayList<Nip55Permission>();
                    while (prepare.step()) {
                        final long id = prepare.getLong(idColumn);
                        final String rowCallerPackage = prepare.getText(callerPackageColumn);
                        final String requestType = prepare.getText(requestTypeColumn);
                        // eventKind is read as a 64-bit integer and narrowed to int, so values
                        // outside the int range wrap.
                        final int eventKind = (int)prepare.getLong(eventKindColumn);
                        final String relay = prepare.getText(relayColumn);
                        final String decision = prepare.getText(decisionColumn);
                        Long expiresAt;
                        // Only expiresAt and durationMs are checked for NULL and kept as null
                        // Longs; the other columns are read directly.
                        if (prepare.isNull(expiresAtColumn)) {
                            expiresAt = null;
                        }
                        else {
                            expiresAt = prepare.getLong(expiresAtColumn);
                        }
                        final long rowCreatedAt = prepare.getLong(createdAtColumn);
                        final long rowCreatedAtElapsed = prepare.getLong(createdAtElapsedColumn);
                        Long durationMs = null;
                        if (!prepare.isNull(durationMsColumn)) {
                            durationMs = prepare.getLong(durationMsColumn);
                        }
                        list.add(new Nip55Permission(id, rowCallerPackage, requestType, eventKind, relay, decision, expiresAt, rowCreatedAt, rowCreatedAtElapsed, durationMs));
                    }
                    return list;
                }
                finally {
                    prepare.close();
                }
            }
            case 1: {
                final String callerPackage2 = this.callerPackage;
                final long createdAt2 = this.createdAt;
                final long createdAtElapsed2 = this.createdAtElapsed;
                // Uses the same filter and bind order as the list query, so the count matches the
                // size of the list the default branch returns for the same fields.
                final SQLiteStatement prepare2 = ((SQLiteConnection)o).prepare("\n        SELECT COUNT(*) FROM nip55_permissions WHERE callerPackage = ?\n        AND (expiresAt IS NULL OR expiresAt > ?)\n        AND (expiresAt IS NULL OR ? >= createdAt)\n        AND (createdAtElapsed <= 0 OR durationMs IS NULL OR (createdAtElapsed + durationMs) > ?)\n        AND (createdAtElapsed <= 0 OR durationMs IS NULL OR createdAtElapsed <= ?)\n        AND (createdAtElapsed > 0 OR durationMs IS NULL OR (createdAt + durationMs) > ?)\n        AND (createdAtElapsed > 0 OR durationMs IS NULL OR ? >= createdAt)\n    ");
                int count;
                try {
                    prepare2.bindText(1, callerPackage2);
                    prepare2.bindLong(2, createdAt2);
                    prepare2.bindLong(3, createdAt2);
                    prepare2.bindLong(4, createdAtElapsed2);
                    prepare2.bindLong(5, createdAtElapsed2);
                    prepare2.bindLong(6, createdAt2);
                    prepare2.bindLong(7, createdAt2);
                    // The count is 0 if no row comes back; the 64-bit count is narrowed to int.
                    if (prepare2.step()) {
                        count = (int)prepare2.getLong(0);
                    }
                    else {
                        count = 0;
                    }
                    return count;
                }
                finally {
                    prepare2.close();
                }
            }
            case 0: {
                final String callerPackage3 = this.callerPackage;
                final long createdAt3 = this.createdAt;
                final long createdAtElapsed3 = this.createdAtElapsed;
                // Deletes only rows that match all three values exactly. If none match, the step
                // changes nothing and Unit is still returned.
                final SQLiteStatement prepare3 = ((SQLiteConnection)o).prepare("\n        DELETE FROM nip55_app_settings WHERE callerPackage = ?\n        AND createdAt = ? AND createdAtElapsed = ?\n    ");
                try {
                    prepare3.bindText(1, callerPackage3);
                    prepare3.bindLong(2, createdAt3);
                    prepare3.bindLong(3, createdAtElapsed3);
                    prepare3.step();
                    return Unit.INSTANCE;
                }
                finally {
                    prepare3.close();
                }
            }
        }
    }
}
