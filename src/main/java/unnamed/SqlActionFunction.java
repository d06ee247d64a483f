/*
 * Bundles many unrelated one-argument functions behind one callback, with the kind byte choosing
 * which one runs. Several kinds read tree nodes, semantics receivers, contexts or strings. The
 * rest run single SQL statements against the app-settings and audit-log tables on a supplied
 * connection. Each SQL kind prepares a statement, steps it, and closes it in a finally block, so
 * the statement is released even when a step or column read throws.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.privkey.keep.nip55.Nip55Activity;
import io.privkey.keep.uniffi.Keep_mobileKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class SqlActionFunction implements ResultCallback {
    public final byte kind;

    public SqlActionFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte kind = this.kind;
            UnitResult unit = UnitResult.INSTANCE;
            switch (kind) {
                case 0:
                case 1: {
                    ((Boolean) obj).getClass();
                    return unit;
                }
                case 2: {
                    FilterEntry entry = (FilterEntry) obj;
                    // Accepts every entry.
                    return Boolean.TRUE;
                }
                case 3:
                    SemanticsHelpers.applyDefaults((SemanticsReceiver) obj);
                    return unit;
                case 4: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    PropertyRef[] properties = SemanticsHelpers.PROPERTIES;
                    // Marks the receiver by setting the marker key to the unit value.
                    receiver.set(SemanticsKeys.MARKER, unit);
                    return unit;
                }
                case 5: {
                    IntervalRange range = (IntervalRange) obj;
                    // Formats a half-open range, so values 2 and 5 become "[2, 5)".
                    return CommonHelpers.concat("[", range.start, ", ", range.end, ")");
                }
                case 6: {
                    SourceSpec spec = (SourceSpec) obj;
                    spec.getClass();
                    // Cases 6 and 7 run the same conversion but wrap the result differently, and
                    // only case 6 checks the spec for null first.
                    return new ConvertedSpec(SpecConverter.convert(spec));
                }
                case 7: {
                    SourceSpec spec = (SourceSpec) obj;
                    return new ConvertedBox(SpecConverter.convert(spec));
                }
                case 8: {
                    Context context = (Context) obj;
                    context.getClass();
                    // Unwraps only one wrapper level; a context that is not a wrapper gives null.
                    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                }
                case 9:
                case 10: {
                    TreeNode node = (TreeNode) obj;
                    node.getClass();
                    TreeGroup group = node.parent;
                    // Returns the parent only when its builder type equals the node's descriptor
                    // id, otherwise null; a node with no parent also gives null.
                    return group != null && group.builder.type == node.descriptor.id ? group : null;
                }
                case 11: {
                    TreeNode node = (TreeNode) obj;
                    node.getClass();
                    // Returns the node's own descriptor id, with no parent check.
                    return node.descriptor.id;
                }
                case 12: {
                    TreeNode node = (TreeNode) obj;
                    node.getClass();
                    return node.parent;
                }
                case 13: {
                    TreeNode node = (TreeNode) obj;
                    node.getClass();
                    Object found = null;
                    // Only groups carry a builder; the lookup uses the builder's own type as the
                    // key, and any other node yields null.
                    if (node instanceof TreeGroup) {
                        ConfigBuilder builder = ((TreeGroup) node).builder;
                        found = builder.get(builder.type);
                    }
                    return found;
                }
                case 14: {
                    TreeNode node = ((NodeEntry) ((ValueHolder) obj).getValue()).node;
                    node.getClass();
                    NodeSource source = (NodeSource) node;
                    int defaultId = TreeNode.DEFAULT_ID;
                    for (Iterator iterator = SharedHelpers.walk(source).iterator(); iterator.hasNext();) {
                        TreeNode child = (TreeNode) iterator.next();
                    }
                    return null;
                }
                case 15:
                    return ((NodeEntry) obj).payload;
                case 16: {
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    return unit;
                }
                case 17: {
                    Action action = ((ActionHolder) obj).action;
                    // The action is optional; a holder without one does nothing.
                    if (action != null) {
                        action.run();
                    }
                    return unit;
                }
                case 18:
                case 21: {
                    ((String) obj).getClass();
                    return unit;
                }
                case 19: {
                    PendingRequest pendingRequest = (PendingRequest) obj;
                    ActivityLogTag activityLogTag = Nip55Activity.LOG_TAG;
                    pendingRequest.getClass();
                    // Yields the request type of the pending request.
                    return pendingRequest.request.getRequestType();
                }
                case 20: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Reads every settings row into a list of entries, in whatever order the table
                    // returns them.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM nip55_app_settings");
                    ArrayList arrayList;
                    try {
                        // Column indices are resolved once by name, before any row is stepped, so
                        // each row read uses fixed positions.
                        int callerPackageIndex = BitUtils.getColumnIndexOrThrow(statement, "callerPackage");
                        int expiresAtIndex = BitUtils.getColumnIndexOrThrow(statement, "expiresAt");
                        int signPolicyOverrideIndex = BitUtils.getColumnIndexOrThrow(statement, "signPolicyOverride");
                        int createdAtIndex = BitUtils.getColumnIndexOrThrow(statement, "createdAt");
                        int createdAtElapsedIndex = BitUtils.getColumnIndexOrThrow(statement, "createdAtElapsed");
                        int durationMsIndex = BitUtils.getColumnIndexOrThrow(statement, "durationMs");
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            String text = statement.getText(callerPackageIndex);
                            // Nullable columns become null instead of 0, which could not be told
                            // apart from a stored zero.
                            Long expiresAt = statement.isNull(expiresAtIndex) ? null : Long.valueOf(statement.getLong(expiresAtIndex));
                            // The override is stored as a long and narrowed to int.
                            Integer signPolicyOverride = statement.isNull(signPolicyOverrideIndex) ? null
                                    : Integer.valueOf((int) statement.getLong(signPolicyOverrideIndex));
                            // createdAt and createdAtElapsed are read as plain longs, so a null in
                            // either would come back as 0.
                            long createdAt = statement.getLong(createdAtIndex);
                            long createdAtElapsed = statement.getLong(createdAtElapsedIndex);
                            Long durationMs = statement.isNull(durationMsIndex) ? null : Long.valueOf(statement.getLong(durationMsIndex));
                            arrayList.add(new AppSettingsEntry(text, expiresAt, signPolicyOverride, createdAt, createdAtElapsed, durationMs));
                        }
                    } finally {
                        statement.close();
                    }
                    // An empty table yields an empty list, not null.
                    return arrayList;
                }
                case 22: {
                    ValuePair pair = (ValuePair) obj;
                    pair.getClass();
                    // The pair's first and second elements are cast to String and passed in that
                    // order to the event-id formatter.
                    return Keep_mobileKt.formatEventIdDisplay((String) pair.first, (String) pair.second);
                }
                case 23: {
                    String str = (String) obj;
                    str.getClass();
                    return Keep_mobileKt.formatPubkeyDisplay(str);
                }
                case 24: {
                    String str = (String) obj;
                    str.getClass();
                    // Prefixes a hash sign, so "abc" becomes "#abc".
                    return "#".concat(str);
                }
                case 25: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes every audit-log row in one step.
                    SQLiteStatement statement = connection.prepare("DELETE FROM nip55_audit_log");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 26: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The newest row is the one with the highest id; an empty table or a null hash
                    // gives null.
                    SQLiteStatement statement = connection.prepare("SELECT entryHash FROM nip55_audit_log ORDER BY id DESC LIMIT 1");
                    try {
                        return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Uses the same newest-row rule as the entry-hash query, but reads the
                    // previous-hash column.
                    SQLiteStatement statement = connection.prepare("SELECT previousHash FROM nip55_audit_log ORDER BY id DESC LIMIT 1");
                    try {
                        return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Lists each caller package once, in sorted order, with an empty list when the
                    // log is empty.
                    SQLiteStatement statement = connection.prepare("SELECT DISTINCT callerPackage FROM nip55_audit_log ORDER BY callerPackage");
                    ArrayList arrayList;
                    try {
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                default: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM nip55_audit_log");
                    int count;
                    try {
                        // A count query returns one row; if step reports none, the count falls
                        // back to 0. The long is narrowed to int.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
            }
        } catch (Throwable error) {
            // The catch covers every kind, so a SQL or cast failure reaches the caller as the same
            // throwable rather than a wrapped one.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
