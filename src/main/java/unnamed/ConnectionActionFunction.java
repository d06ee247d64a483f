/*
 * Implements one ResultCallback whose behaviour is picked by kind, with the long key as the single
 * parameter of every branch and value as the branch's input. The drawing branches 0 and 8 use key
 * as a color and draw into the scope they are given. Branches 1 and 2 test whether a throttle
 * interval has passed, and branch 3 forwards key to a stored callback and resumes a continuation.
 * Branch 4 stores a cursor key event, and the SQLite branches bind key into a delete or a select.
 * Branches with nothing to return give back the shared ta4.a value.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.lang.invoke.VarHandle;

public final class ConnectionActionFunction implements ResultCallback {
   public final byte kind;
   public long key;

   public ConnectionActionFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      ta4 ze = ta4.a;
      switch (this.kind) {
         case 0: {
            long sec = this.key;
            p50 drawScope = (p50) value;

            // The radius is half of the float packed in the upper 32 bits of the scope's size
            // value; for example, an upper float of 48.0 gives a radius of 24.0.
            float iv = Float.intBitsToFloat((int) (drawScope.s.d() >> 32)) / 2.0F;
            ue shape = Arrays2.createShape(drawScope, iv);
            BlendModeColorFilter filter =
                    new BlendModeColorFilter(KeepUiKt.colorToArgb(sec), FloatValueFactory.toBlendMode(5));
            i00 colorFilter = new i00();
            colorFilter.a = filter;
            colorFilter.b = sec;
            colorFilter.c = 5;
            // The fence keeps the writes to colorFilter's fields ordered before the stores that
            // follow, so code that later reaches colorFilter through params sees those fields set.
            VarHandle.storeStoreFence();
            DrawParams params = new DrawParams((byte) 0);
            params.radius = iv;
            params.shape = shape;
            params.colorFilter = colorFilter;
            // The same ordering applies to params before it is handed to drawScope.a.
            VarHandle.storeStoreFence();
            return drawScope.a(params);
         }
         case 1: {
            ThrottleState state = (ThrottleState) value;
            long now = this.key;
            // The test is strict: with lastTimestamp 400 and interval 600, a key of 1000 gives 600
            // > 600, which is false, and only a key of 1001 or later passes.
            return now - state.lastTimestamp > state.interval;
         }
         case 2: {
            long now = this.key;
            ThrottleState state = (ThrottleState) value;
            // This is the same strict comparison as branch 1, with the operands read in the other
            // order.
            return now - state.lastTimestamp > state.interval;
         }
         case 3: {
            ResultCallbackHolder holder = (ResultCallbackHolder) value;
            ResultCallback callback = holder.callback;
            // Nothing runs unless both the callback and the continuation are present; if either is
            // null, the branch simply returns ta4.a.
            if (callback != null) {
               ze0 continuation = holder.continuation;
               if (continuation != null) {
                  Object result;
                  try {
                     result = callback.invoke(this.key);
                  } catch (Throwable e) {
                     // A throwing callback does not escape invoke; the Throwable is passed through
                     // a32.g and delivered to the continuation in place of a result.
                     result = a32.g(e);
                  }

                  continuation.i(result);
                  return ze;
               }
            }

            return ze;
         }
         case 4: {
            KeyHandler handler = (KeyHandler) value;
            AccessibilityKey accessibilityKey = cn3.a;
            Handle2 handle = Handle2.Cursor;
            an3 anchor = an3.Middle;
            handler.set(accessibilityKey, new KeyEventData(handle, this.key, anchor, true));
            return ze;
         }
         case 5: {
            SQLiteConnection _conn = (SQLiteConnection) value;
            SQLiteStatement _stmt = _conn.prepare("DELETE FROM nip55_audit_log WHERE timestamp < ?");
            try {
               // Rows whose timestamp is strictly below key are deleted, so a row whose timestamp
               // equals key is kept.
               _stmt.bindLong(1, this.key);
               _stmt.step();
            } finally {
               // Closing in finally releases the statement even when binding or stepping throws.
               _stmt.close();
            }
            return ze;
         }
         case 6: {
            SQLiteConnection _connection = (SQLiteConnection) value;
            SQLiteStatement _stmt = _connection.prepare("SELECT * FROM nip55_permissions WHERE id = ?");
            try {
               _stmt.bindLong(1, this.key);
               // Column indexes are resolved by name once, before stepping, so the row is read by
               // column name and not by position.
               int _cIdx = BitUtils.columnIndexOf(_stmt, "id");
               int _cCallerPackage = BitUtils.columnIndexOf(_stmt, "callerPackage");
               int _cRequestType = BitUtils.columnIndexOf(_stmt, "requestType");
               int _cEventKind = BitUtils.columnIndexOf(_stmt, "eventKind");
               int _cRelay = BitUtils.columnIndexOf(_stmt, "relay");
               int _cDecision = BitUtils.columnIndexOf(_stmt, "decision");
               int _cExpiresAt = BitUtils.columnIndexOf(_stmt, "expiresAt");
               int _cCreatedAt = BitUtils.columnIndexOf(_stmt, "createdAt");
               int _cCreatedAtElapsed = BitUtils.columnIndexOf(_stmt, "createdAtElapsed");
               int _cDurationMs = BitUtils.columnIndexOf(_stmt, "durationMs");
               // Only the first matching row is read; when no row matches, the branch returns null
               // instead of a Nip55Permission.
               if (_stmt.step()) {
                  // expiresAt and durationMs may be NULL and map to null, while eventKind is read
                  // as a long and narrowed to int.
                  return new Nip55Permission(
                     _stmt.getLong(_cIdx),
                     _stmt.getText(_cCallerPackage),
                     _stmt.getText(_cRequestType),
                     (int) _stmt.getLong(_cEventKind),
                     _stmt.getText(_cRelay),
                     _stmt.getText(_cDecision),
                     _stmt.isNull(_cExpiresAt) ? null : _stmt.getLong(_cExpiresAt),
                     _stmt.getLong(_cCreatedAt),
                     _stmt.getLong(_cCreatedAtElapsed),
                     _stmt.isNull(_cDurationMs) ? null : _stmt.getLong(_cDurationMs)
                  );
               } else {
                  return null;
               }
            } finally {
               _stmt.close();
            }
         }
         case 7: {
            SQLiteConnection _connection = (SQLiteConnection) value;
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM nip55_permissions WHERE id = ?");
            try {
               _stmt.bindLong(1, this.key);
               _stmt.step();
            } finally {
               _stmt.close();
            }
            return ze;
         }
         case 8: {
            p31 contentDrawScope = (p31) value;
            long thumbColor = this.key;
            float pStart = 4;
            float thumbHeightTarget = contentDrawScope.y(pStart);
            // The packed size holds two floats: the low 32 bits give the height used here and the
            // high 32 bits give the width read below.
            float canvasHeight = Float.intBitsToFloat((int) (contentDrawScope.d() & 0xFFFFFFFFL));
            // The thumb size is the smaller of the 4-unit target converted by y() and the canvas
            // height.
            float scale = Math.min(thumbHeightTarget, canvasHeight);

            float pTo = 6;
            float to = contentDrawScope.y(pTo);
            float canvasW = Float.intBitsToFloat((int) (contentDrawScope.d() >> 32));
            // padding is half the space left beside the thumb, and to ends as the smaller of
            // padding and the 6-unit value; for example, a width of 40, a scale of 10 and a to of
            // 18 give a padding of 15, so to becomes 15.
            float padding = (canvasW - scale) / 2;
            if (!(padding > to)) {
               to = padding;
            }
            if (contentDrawScope.getLayoutDirection() == j12.Rtl) {
               // Mirror the drawing horizontally for right-to-left layouts.
               long pivot = contentDrawScope.a0();
               NumberCalc drawGroup = contentDrawScope.E();
               long canvas = drawGroup.getSize();
               drawGroup.getCanvas().save();
               try {
                  Config2 transform = ((Config2) drawGroup.transform);
                  // Scaling x by -1 around pivot flips the thumb, and restoreTransform in the
                  // finally block undoes this even if drawThumb throws.
                  transform.scale(-1, 1, pivot);
                  StateFactory.drawThumb(contentDrawScope, thumbColor, scale, to);
               } finally {
                  HashUtils.restoreTransform(drawGroup, canvas);
               }
            } else {
               StateFactory.drawThumb(contentDrawScope, thumbColor, scale, to);
            }
            return ze;
         }
         default: {
            SQLiteConnection _conn = (SQLiteConnection) value;
            // This applies the same strict timestamp cut-off as branch 5 to the velocity_tracker
            // table.
            SQLiteStatement _stmt = _conn.prepare("DELETE FROM velocity_tracker WHERE timestamp < ?");
            try {
               _stmt.bindLong(1, this.key);
               _stmt.step();
            } finally {
               _stmt.close();
            }
            return ze;
         }
      }
   }
}
