/*
 * A callback that uses one string field and its opcode to act on the object passed to invoke: a
 * SettingsWriter, a SQLiteConnection or a String. There are sixteen numbered cases plus a default.
 * They cover settings edits, queries and deletes on the nip55 tables, and a string merge. Each
 * database case prepares a statement and binds the string where a ? appears. It then steps the
 * statement and closes it in finally, so the statement is released even when reading throws.
 * Writer cases return Unit; queries return a count, a row, a timestamp or null.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.lang.invoke.VarHandle;

public final class SettingsDbOperation implements ResultCallback {
    public final byte opcode;
    /**
     * Despite its name, case 5 runs this string as SQL text. Elsewhere it is a bound parameter, a
     * key argument to SettingsOps, a value under defaultKey, or a prefix in case 15.
     */
    public String packageName;

    public SettingsDbOperation(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.packageName;
        switch (this.opcode) {
            case 0:
                SettingsWriter settingsWriter = (SettingsWriter) obj;
                SettingsKey migratedKey = SettingsKeys.migratedKey;
                // A FlagValue set to true is stored under migratedKey before the key is applied;
                // the fence publishes it before the put.
                FlagValue flagValue = new FlagValue();
                flagValue.value = true;
                VarHandle.storeStoreFence();
                migratedKey.getClass();
                settingsWriter.put(migratedKey, flagValue);
                SettingsOps.applyKey(settingsWriter, str);
                return unit;

            case 1:
                SettingsOps.resetKey((SettingsWriter) obj, str);
                return unit;

            case 2:
                ((SettingsWriter) obj).getClass();
                SettingsOps.resetKey((SettingsWriter) obj, str);
                return unit;

            case 3:
                ((SettingsWriter) obj).getClass();
                SettingsOps.resetKey((SettingsWriter) obj, str);
                return unit;

            case 4:
                SettingsOps.applyKey((SettingsWriter) obj, str);
                return unit;

            case 5:
                // The first column of the first row is read as a long and narrowed to int, e.g. a
                // value of 3 gives 3. An empty result gives 0, and the value is returned boxed.
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                sQLiteConnection.getClass();
                SQLiteStatement sQLitePrepare = sQLiteConnection.prepare(str);
                try {
                    return sQLitePrepare.step() ? (int) sQLitePrepare.getLong(0) : 0;
                } finally {
                    sQLitePrepare.close();
                }

            case 6:
                SettingsWriter settingsWriter6 = (SettingsWriter) obj;
                SettingsOps.resetKey(settingsWriter6, str);
                // Resets the key, then applies the int 5.
                SettingsOps.applyIntKey(settingsWriter6, 5);
                return unit;

            case 7:
                SettingsWriter settingsWriter7 = (SettingsWriter) obj;
                // Behaves like case 6.
                SettingsOps.resetKey(settingsWriter7, str);
                SettingsOps.applyIntKey(settingsWriter7, 5);
                return unit;

            case 8:
                SettingsWriter settingsWriter8 = (SettingsWriter) obj;
                SettingsOps.applyKey(settingsWriter8, str);
                SettingsKey floatKey = SettingsKeys.floatKey;
                floatKey.getClass();
                // After the key is applied, 0.0f is stored under floatKey.
                settingsWriter8.put(floatKey, Float.valueOf(0.0f));
                return unit;

            case 9:
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                sQLiteConnection2.getClass();
                SQLiteStatement sQLitePrepare2 = sQLiteConnection2.prepare("SELECT * FROM nip55_app_settings WHERE callerPackage = ?");
                try {
                    sQLitePrepare2.bindText(1, str);
                    // Column indexes are looked up by name before stepping; if no row matches, the
                    // result is null.
                    int iColumnIndex = KeepUiKt.columnIndex(sQLitePrepare2, "callerPackage");
                    int iColumnIndex2 = KeepUiKt.columnIndex(sQLitePrepare2, "expiresAt");
                    int iColumnIndex3 = KeepUiKt.columnIndex(sQLitePrepare2, "signPolicyOverride");
                    int iColumnIndex4 = KeepUiKt.columnIndex(sQLitePrepare2, "createdAt");
                    int iColumnIndex5 = KeepUiKt.columnIndex(sQLitePrepare2, "createdAtElapsed");
                    int iColumnIndex6 = KeepUiKt.columnIndex(sQLitePrepare2, "durationMs");
                    if (!sQLitePrepare2.step()) {
                        return null;
                    }
                    String text = sQLitePrepare2.getText(iColumnIndex);
                    // The nullable columns expiresAt, signPolicyOverride and durationMs map SQL
                    // NULL to a Java null. signPolicyOverride is narrowed to int.
                    Long lValueOf = sQLitePrepare2.isNull(iColumnIndex2) ? null : Long.valueOf(sQLitePrepare2.getLong(iColumnIndex2));
                    Integer numValueOf = sQLitePrepare2.isNull(iColumnIndex3) ? null : Integer.valueOf((int) sQLitePrepare2.getLong(iColumnIndex3));
                    long j = sQLitePrepare2.getLong(iColumnIndex4);
                    long j2 = sQLitePrepare2.getLong(iColumnIndex5);
                    return new AppSettings(text, lValueOf, numValueOf, j, j2, sQLitePrepare2.isNull(iColumnIndex6) ? null : Long.valueOf(sQLitePrepare2.getLong(iColumnIndex6)));
                } finally {
                    sQLitePrepare2.close();
                }

            case 10:
                SQLiteConnection sQLiteConnection3 = (SQLiteConnection) obj;
                sQLiteConnection3.getClass();
                SQLiteStatement sQLitePrepare3 = sQLiteConnection3.prepare("DELETE FROM nip55_app_settings WHERE callerPackage = ?");
                try {
                    sQLitePrepare3.bindText(1, str);
                    // A delete that matches no row still succeeds and returns Unit.
                    sQLitePrepare3.step();
                    return unit;
                } finally {
                    sQLitePrepare3.close();
                }

            case 11:
                SQLiteConnection sQLiteConnection4 = (SQLiteConnection) obj;
                sQLiteConnection4.getClass();
                SQLiteStatement sQLitePrepare4 = sQLiteConnection4.prepare("SELECT MAX(timestamp) FROM nip55_audit_log WHERE callerPackage = ? AND decision = 'allow'");
                try {
                    sQLitePrepare4.bindText(1, str);
                    // MAX over no matching rows yields one row holding NULL, which this check
                    // turns into a null result.
                    if (sQLitePrepare4.step() && !sQLitePrepare4.isNull(0)) {
                        return Long.valueOf(sQLitePrepare4.getLong(0));
                    }
                    return null;
                } finally {
                    sQLitePrepare4.close();
                }

            case 12:
                SQLiteConnection sQLiteConnection5 = (SQLiteConnection) obj;
                sQLiteConnection5.getClass();
                // Deletes rows whose lowercased decision is neither deny nor ask, e.g. 'Allow' is
                // deleted and 'DENY' is kept. A NULL decision makes the NOT IN test NULL, so such
                // rows are kept.
                SQLiteStatement sQLitePrepare5 = sQLiteConnection5.prepare("DELETE FROM nip55_permissions WHERE callerPackage = ? AND LOWER(decision) NOT IN ('deny', 'ask')");
                try {
                    sQLitePrepare5.bindText(1, str);
                    sQLitePrepare5.step();
                    return unit;
                } finally {
                    sQLitePrepare5.close();
                }

            case 13:
                SQLiteConnection sQLiteConnection6 = (SQLiteConnection) obj;
                sQLiteConnection6.getClass();
                // Removes every permission row for the package, whatever its decision.
                SQLiteStatement sQLitePrepare6 = sQLiteConnection6.prepare("DELETE FROM nip55_permissions WHERE callerPackage = ?");
                try {
                    sQLitePrepare6.bindText(1, str);
                    sQLitePrepare6.step();
                    return unit;
                } finally {
                    sQLitePrepare6.close();
                }

            case 14:
                SettingsOps.resetKey((SettingsWriter) obj, str);
                return unit;

            case 15:
                // A blank input shorter than packageName is replaced by packageName; a longer or
                // equal blank input is returned unchanged. A non-blank input is prefixed with
                // packageName. Example: packageName of length 5 with blank input of length 2 gives
                // packageName; non-blank "x" gives packageName + "x".
                String str2 = (String) obj;
                str2.getClass();
                if (StringChecks.isBlank(str2)) {
                    if (str2.length() < str.length()) {
                        str2 = str;
                    }
                } else {
                    str2 = str.concat(str2);
                }
                return str2;

            default:
                ((SettingsWriter) obj).put(SettingsKeys.defaultKey, str);
                return unit;
        }
    }
}
