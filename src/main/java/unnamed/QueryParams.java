package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One page of one caller's audit rows, newest first, as AuditLogQuery reads them for all callers.
 */
public final class QueryParams implements Function1 {
    public final String callerPackage;
    public final int offset;
    public final int limit;

    public QueryParams(String callerPackage, int offset, int limit) {
        this.callerPackage = callerPackage;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object arg) {
        SQLiteStatement stmt = ((SQLiteConnection) arg).prepare("SELECT * FROM nip55_audit_log WHERE callerPackage = ? ORDER BY timestamp DESC LIMIT ? OFFSET ?");
        try {
            stmt.bindText(1, callerPackage);
            stmt.bindLong(2, limit);
            stmt.bindLong(3, offset);
            int eventKind = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventKind");
            int previousHash = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "previousHash");
            int requestId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requestId");
            List<Nip55AuditLog> rows = new ArrayList<>();
            while (stmt.step()) {
                rows.add(new Nip55AuditLog(stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id")),
                        stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp")),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "callerPackage")),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requestType")),
                        stmt.isNull(eventKind) ? null : (int) stmt.getLong(eventKind),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "decision")),
                        stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "wasAutomatic")) != 0,
                        stmt.isNull(previousHash) ? null : stmt.getText(previousHash),
                        stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "entryHash")),
                        stmt.isNull(requestId) ? null : stmt.getText(requestId)));
            }
            return rows;
        } finally {
            stmt.close();
        }
    }
}
