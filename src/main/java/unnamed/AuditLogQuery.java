/*
 * Reads one page of audit log rows, newest first, and turns each row into a Nip55AuditLog. The
 * constructor fixes offset and limit. invoke receives the open SQLiteConnection, prepares the
 * query, binds the page bounds and looks up every column index by name once. It then steps through
 * the rows and builds the list. The statement is closed on every exit, including when a column
 * lookup or a read throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AuditLogQuery implements Function1 {
    public int limit;
    public int offset;

    /**
     * The parameters come as offset then limit, which is the reverse of the order they are bound
     * in the SQL.
     */
    public AuditLogQuery(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

@Override
public final Object invoke(Object arg) {
SQLiteConnection _connection = (SQLiteConnection) arg;
    // Example: offset 20 and limit 10 return rows 21 to 30 in descending timestamp order. Rows
    // with equal timestamps have no defined order here.
    final String _sql = "SELECT * FROM nip55_audit_log ORDER BY timestamp DESC LIMIT ? OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Limit goes to placeholder 1 and offset to placeholder 2, matching their places in the SQL
      // text. Swapping them would return the wrong page.
      var _argIndex = 1;
      _stmt.bindLong(_argIndex, limit);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      // Looking columns up by name keeps the mapping right whatever column order SELECT * returns.
      // A missing column makes the lookup throw before any row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfCallerPackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callerPackage");
      final int _columnIndexOfRequestType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestType");
      final int _columnIndexOfEventKind = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventKind");
      final int _columnIndexOfDecision = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decision");
      final int _columnIndexOfWasAutomatic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wasAutomatic");
      final int _columnIndexOfPreviousHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previousHash");
      final int _columnIndexOfEntryHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryHash");
      final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestId");
      final List<Nip55AuditLog> _result = new ArrayList<Nip55AuditLog>();
      while (_stmt.step()) {
        final Nip55AuditLog _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpTimestamp;
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
        final String _tmpCallerPackage;
        _tmpCallerPackage = _stmt.getText(_columnIndexOfCallerPackage);
        final String _tmpRequestType;
        _tmpRequestType = _stmt.getText(_columnIndexOfRequestType);
        final Integer _tmpEventKind;
        // eventKind, previousHash and requestId are the nullable columns. Each is checked with
        // isNull so that a SQL NULL becomes a Java null rather than 0 or a read of absent text.
        if (_stmt.isNull(_columnIndexOfEventKind)) {
          _tmpEventKind = null;
        } else {
          _tmpEventKind = (int) (_stmt.getLong(_columnIndexOfEventKind));
        }
        final String _tmpDecision;
        _tmpDecision = _stmt.getText(_columnIndexOfDecision);
        final boolean _tmpWasAutomatic;
        final int _tmp;
        // The flag is stored as an integer, and any nonzero value reads as true.
        _tmp = (int) (_stmt.getLong(_columnIndexOfWasAutomatic));
        _tmpWasAutomatic = _tmp != 0;
        final String _tmpPreviousHash;
        if (_stmt.isNull(_columnIndexOfPreviousHash)) {
          _tmpPreviousHash = null;
        } else {
          _tmpPreviousHash = _stmt.getText(_columnIndexOfPreviousHash);
        }
        final String _tmpEntryHash;
        _tmpEntryHash = _stmt.getText(_columnIndexOfEntryHash);
        final String _tmpRequestId;
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId);
        }
        _item = new Nip55AuditLog(_tmpId,_tmpTimestamp,_tmpCallerPackage,_tmpRequestType,_tmpEventKind,_tmpDecision,_tmpWasAutomatic,_tmpPreviousHash,_tmpEntryHash,_tmpRequestId);
        _result.add(_item);
      }
      // A page past the last row gives an empty list, not null.
      return _result;
    } finally {
      _stmt.close();
    }
  }
 }
