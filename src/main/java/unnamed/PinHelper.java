package unnamed;

import android.util.Base64;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PinHelper {

    public static final int PIN_LENGTH = 15;

    public static final void showPinEntryScreen(PinProtectionHelper policy, CipherProvider2 onComplete, CipherProvider2 onCancel, Composer scope, int changed) {
        onComplete.getClass();
        onCancel.getClass();
        pk1 composer = (pk1) scope;
        composer.b0(821570243);
        // Changed-flag bits tell whether each argument has to be compared again.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(policy) : composer.h(policy)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onComplete) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onCancel) ? 256 : 128;
        }
        if (composer.R(dirty & 1, (dirty & 147) != 146)) {
            Object stepValue = composer.O();
            Dispatcher3 empty = ComposerEmpty.empty;
            if (stepValue == empty) {
                stepValue = StateFactory.mutableStateOf(PinStep.ENTER_PIN);
                composer.k0(stepValue);
            }
            MutableState stepState = (MutableState) stepValue;
            Object pinValue = composer.O();
            if (pinValue == empty) {
                pinValue = StateFactory.mutableStateOf("");
                composer.k0(pinValue);
            }
            MutableState pinState = (MutableState) pinValue;
            Object confirmValue = composer.O();
            if (confirmValue == empty) {
                confirmValue = StateFactory.mutableStateOf("");
                composer.k0(confirmValue);
            }
            MutableState confirmPinState = (MutableState) confirmValue;
            Object errorValue = composer.O();
            if (errorValue == empty) {
                errorValue = StateFactory.mutableStateOf(null);
                composer.k0(errorValue);
            }
            MutableState errorState = (MutableState) errorValue;
            Object disposableValue = composer.O();
            if (disposableValue == empty) {
                disposableValue = new te1();
                composer.k0(disposableValue);
            }
            te1 disposable = (te1) disposableValue;
            String pinTooShortError = StringResources.stringResource(2131690663, new Object[]{4}, composer);
            String pinRejectedError = StringResources.stringResource(2131690664, composer);
            String pinMismatchError = StringResources.stringResource(2131690662, composer);
            String pinSaveFailedError = StringResources.stringResource(2131690661, composer);
            PinStep step = (PinStep) stepState.getValue();
            Object effectValue = composer.O();
            if (effectValue == empty) {
                effectValue = new SuspendCameraLambda(disposable, null, (byte) 9);
                composer.k0(effectValue);
            }
            ComposeHelpers3.launchEffect(composer, (SuspendFunction2) effectValue, step);
            ActionLambda topBar = new ActionLambda((byte) 4);
            topBar.callback = onCancel;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl topBarContent = ComposeHelpers3.composableLambda(-1868500857, topBar, composer);
            PinEntryContent content = new PinEntryContent();
            content.pinTooShortError = pinTooShortError;
            content.policy = policy;
            content.pinRejectedError = pinRejectedError;
            content.disposable = disposable;
            content.pinMismatchError = pinMismatchError;
            content.onComplete = onComplete;
            content.pinSaveFailedError = pinSaveFailedError;
            content.stepState = stepState;
            content.pinState = pinState;
            content.errorState = errorState;
            content.confirmPinState = confirmPinState;
            VarHandle.storeStoreFence();
            Ranges.screenLayout(null, topBarContent, null, null, null, 0, 0L, 0L, null, ComposeHelpers3.composableLambda(1534849554, content, composer), composer, 805306416, 509);
        } else {
            composer.U();
        }
        ScopeUpdate update = composer.t();
        if (update != null) {
            IndexedLambdaInvoker indexedLambdaInvoker = new IndexedLambdaInvoker((byte) 17);
            indexedLambdaInvoker.arg0 = policy;
            indexedLambdaInvoker.arg1 = onComplete;
            indexedLambdaInvoker.arg2 = onCancel;
            indexedLambdaInvoker.changedBits = changed;
            VarHandle.storeStoreFence();
            update.updateBlock = indexedLambdaInvoker;
        }
    }

    public static final void submitNewPin(String pinMismatchError, PinProtectionHelper policy, CipherProvider2 onPinSet, String pinSaveFailedError, MutableState pinConfirm, MutableState newPin, MutableState pinError) {
        if (!KeepUiKt.equalsNullSafe((String) pinConfirm.getValue(), (String) newPin.getValue())) {
            pinError.setValue(pinMismatchError);
            pinConfirm.setValue("");
            return;
        }
        String pin = (String) newPin.getValue();
        boolean saved;
        synchronized (policy) {
            pin.getClass();
            saved = false;
            if (pin.length() >= 4 && pin.length() < 17) {
                boolean allDigits = true;
                int i = 0;
                while (true) {
                    if (i >= pin.length()) break;
                    if (Character.isDigit(pin.charAt(i))) {
                        i++;
                    } else {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits && !policy.isPinRejected(pin)) {
                    // Fixed-size copy of the PIN, wiped once it has been hashed.
                    char[] pinChars = new char[16];
                    for (int index = 0; index < 16; index++) {
                        pinChars[index] = index < pin.length() ? pin.charAt(index) : '\u0000';
                    }
                    try {
                        byte[] saltBytes = new byte[16];
                        new SecureRandom().nextBytes(saltBytes);
                        String salt = Base64.encodeToString(saltBytes, 2);
                        salt.getClass();
                        String hash = PinProtectionHelper.hashPin(salt, pinChars);
                        PrefsEditor edit = (PrefsEditor) policy.prefs.edit();
                        edit.putString("pin_hash", hash);
                        edit.putString("pin_salt", salt);
                        edit.putBoolean("pin_enabled", true);
                        edit.putInt("failed_attempts", 0);
                        edit.putInt("lockout_level", 0);
                        edit.putLong("lockout_set_at_elapsed", 0L);
                        edit.putLong("lockout_wall_clock", 0L);
                        edit.putLong("lockout_duration", 0L);
                        edit.putLong("last_lockout_cleared", 0L);
                        edit.remove("last_lockout_cleared_realtime");
                        edit.putInt("lockout_epoch", 0);
                        edit.putBoolean("biometric_reset_required", false);
                        saved = edit.commit();
                        if (saved) {
                            policy.onPinChanged();
                        }
                    } finally {
                        Arrays.fill(pinChars, 0, 16, (char) 0);
                    }
                }
            }
        }
        newPin.setValue("");
        pinConfirm.setValue("");
        if (saved) {
            onPinSet.invoke();
        } else {
            pinError.setValue(pinSaveFailedError);
        }
    }

    public static final void validatePinEntry(String pinTooShortError, PinProtectionHelper policy, String pinAlreadyUsedError, MutableState pinInput, MutableState pinError, MutableState next) {
        if (((String) pinInput.getValue()).length() < 4) {
            pinError.setValue(pinTooShortError);
        } else if (policy.isPinRejected((String) pinInput.getValue())) {
            pinError.setValue(pinAlreadyUsedError);
        } else {
            next.setValue(PinStep.CONFIRM_PIN);
        }
    }

    // Packs two floats into one long, the first in the high 32 bits.
    public static final long packFloats(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static void addComposableDestination(en2 builder, String route, ComposableLambdaImpl content) {
        no2 provider = builder.f;
        provider.getClass();
        on0 navigator = (on0) provider.b(we2.l(on0.class));
        pn0 destination = new pn0(navigator, route);
        destination.f = navigator;
        destination.g = content;
        VarHandle.storeStoreFence();
        builder.h.add(destination.a());
    }

    public static final void execSql(SQLiteConnection connection, String sql) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                dd.k(statement, e);
            }
        }
        dd.k(statement, null);
    }

    public static final ArrayList childList(cw1 owner) {
        owner.getClass();
        c22 node = ((v92) owner).y0();
        boolean active = isNodeStateActive(node);
        List children = node.o();
        dl2 vector = (dl2) children;
        zl2 backing = (zl2) vector.H;
        ArrayList result = new ArrayList<>(backing.L);
        int size = backing.L;
        for (int index = 0; index < size; index++) {
            c22 child = (c22) vector.get(index);
            result.add(active ? child.l() : child.m());
        }
        return result;
    }

    public static final z52 getOrCreateScope(g62 owner) {
        owner.getClass();
        k62 lifecycle = owner.h();
        lifecycle.getClass();
        fc0 holder = lifecycle.a;
        dn1 dispatchers;
        z52 scope;
        // Publishes a new scope only if no other thread has stored one first.
        do {
            z52 existing = (z52) ((AtomicReference) holder.H).get();
            if (existing != null) {
                return existing;
            }
            mx3 job = fp3.e();
            ow0 ignored = p01.a;
            dispatchers = be2.a;
            hs0 context = gv0.O(job, dispatchers.X);
            context.getClass();
            scope = new z52();
            scope.s = lifecycle;
            scope.H = context;
            if (lifecycle.i == s52.DESTROYED) {
                fs1.v(context, null);
            }
            VarHandle.storeStoreFence();
        } while (!((AtomicReference) holder.H).compareAndSet(null, scope));
        if0.I(scope, dispatchers.X, null, new ScopeLaunchLambda(scope, null, (byte) 16), 2);
        return scope;
    }

    // Last value reached when stepping from start towards end by step.
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endRem = end % step;
                int endMod = endRem < 0 ? endRem + step : endRem;
                int startRem = start % step;
                int diff = (endMod - (startRem < 0 ? startRem + step : startRem)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                ff3.e("Step is zero.");
                return 0;
            }
            if (start > end) {
                int negStep = -step;
                int startRem = start % negStep;
                int startMod = startRem < 0 ? startRem + negStep : startRem;
                int endRem = end % negStep;
                int diff = (startMod - (endRem < 0 ? endRem + negStep : endRem)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }

    public static final zl3 asSegment(Object value) {
        if (value != mm2.s) {
            return (zl3) value;
        }
        xh1.u("Does not contain segment");
        return null;
    }

    public static final xk selectedText(z34 value) {
        xk text = value.a;
        long selection = value.b;
        text.getClass();
        return text.subSequence(a54.g(selection), a54.f(selection));
    }

    public static final xk textAfterSelection(z34 value, int count) {
        xk text = value.a;
        xk sameText = value.a;
        long selection = value.b;
        int end = a54.f(selection);
        int selectionEnd = a54.f(selection);
        int limit = selectionEnd + count;
        // On int overflow the limit falls back to the text length.
        return text.subSequence(end, Math.min(((selectionEnd ^ limit) & (count ^ limit)) < 0 ? sameText.H.length() : limit, sameText.H.length()));
    }

    public static final xk textBeforeSelection(z34 value, int count) {
        xk text = value.a;
        long selection = value.b;
        int start = a54.g(selection);
        int limit = start - count;
        // On int overflow the limit falls back to zero.
        return text.subSequence(Math.max(0, ((count ^ start) & (start ^ limit)) < 0 ? 0 : limit), a54.g(selection));
    }

    public static final int indexAtShift(int hash, int shift) {
        return hash >> shift & 0x1f;
    }

    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        as.S(array, result, 0, index, 6);
        as.Q(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    public static final void requestUpdate(s12 node) {
        if0.V(node).F();
    }

    public static final boolean isMissingSegment(Object value) {
        return value == mm2.s;
    }

    public static final boolean isNodeStateActive(c22 node) {
        int ordinal = node.z0.d.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return false;
                }
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        c22 parent = node.u();
                        if (parent != null) {
                            return isNodeStateActive(parent);
                        }
                        ff3.e("no parent for idle node");
                        return false;
                    }
                    xh1.n();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final sp3 interpolate(sp3 start, sp3 stop, float fraction) {
        Object defaultValue = sp3.d;
        long color = KeepUiKt.lerpColor(start.a, stop.a, fraction);
        long startOffset = start.b;
        long stopOffset = stop.b;
        float x = c52.o(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (stopOffset >> 32)), fraction);
        float y = c52.o(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)), Float.intBitsToFloat((int) (stopOffset & 0xffffffffL)),
                fraction);
        long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        float radius = c52.o(start.c, stop.c, fraction);
        return new sp3(color, offset, radius);
    }

    public static final void closeGroupsUntil(hs3 writer, mp listener, int index) {
        while (true) {
            int parent = writer.v;
            if (index > parent && index < writer.u || parent == 0 && index == 0) {
                return;
            }
            writer.L();
            if (writer.x(writer.v)) {
                listener.q();
            }
            writer.i();
        }
    }

    public static i04 readTableInfo(SQLiteConnection connection, String tableName) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            if (!statement.step()) {
                columns = x51.s;
            } else {
                int nameIndex = i12.A(statement, "name");
                int typeIndex = i12.A(statement, "type");
                int notNullIndex = i12.A(statement, "notnull");
                int pkIndex = i12.A(statement, "pk");
                int defaultIndex = i12.A(statement, "dflt_value");
                le2 columnMap = new le2();
                do {
                    String name = statement.getText(nameIndex);
                    String type = statement.getText(typeIndex);
                    boolean notNull = statement.getLong(notNullIndex) != 0L;
                    int primaryKeyPosition = (int) statement.getLong(pkIndex);
                    String defaultValue = statement.isNull(defaultIndex) ? null : statement.getText(defaultIndex);
                    columnMap.put(name, new f04(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (statement.step());
                columns = columnMap.b();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                dd.k(statement, e);
            }
        }
        dd.k(statement, null);
        SQLiteStatement keyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        bp3 foreignKeys;
        try {
            int idIndex = i12.A(keyStatement, "id");
            int seqIndex = i12.A(keyStatement, "seq");
            int tableIndex = i12.A(keyStatement, "table");
            int onDeleteIndex = i12.A(keyStatement, "on_delete");
            int onUpdateIndex = i12.A(keyStatement, "on_update");
            Iterable mappings = Checks2.readForeignKeyMappings(keyStatement);
            keyStatement.reset();
            bp3 keySet = new bp3();
            while (keyStatement.step()) {
                // Only the first row of each foreign key carries its table and actions.
                if (keyStatement.getLong(seqIndex) == 0L) {
                    int id = (int) keyStatement.getLong(idIndex);
                    ArrayList columnNames = new ArrayList<>();
                    ArrayList referenceColumnNames = new ArrayList<>();
                    ArrayList matching = new ArrayList<>();
                    for (Object mapping : mappings) {
                        if (((og1) mapping).s == id) {
                            matching.add(mapping);
                        }
                    }
                    int size = matching.size();
                    int position = 0;
                    while (position < size) {
                        Object mapping = matching.get(position);
                        position++;
                        og1 entry = (og1) mapping;
                        columnNames.add(entry.L);
                        referenceColumnNames.add(entry.M);
                    }
                    String referenceTable = keyStatement.getText(tableIndex);
                    String onDelete = keyStatement.getText(onDeleteIndex);
                    String onUpdate = keyStatement.getText(onUpdateIndex);
                    referenceTable.getClass();
                    onDelete.getClass();
                    onUpdate.getClass();
                    g04 foreignKey = new g04();
                    foreignKey.a = referenceTable;
                    foreignKey.b = onDelete;
                    foreignKey.c = onUpdate;
                    foreignKey.d = columnNames;
                    foreignKey.e = referenceColumnNames;
                    VarHandle.storeStoreFence();
                    keySet.add(foreignKey);
                }
            }
            foreignKeys = fp3.h(keySet);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                dd.k(keyStatement, e);
            }
        }
        dd.k(keyStatement, null);
        SQLiteStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        bp3 indices = null;
        try {
            int nameIndex = i12.A(indexStatement, "name");
            int originIndex = i12.A(indexStatement, "origin");
            int uniqueIndex = i12.A(indexStatement, "unique");
            // Indices stay null when a column is missing or an index cannot be read.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                bp3 indexSet = new bp3();
                readIndices:
                {
                    while (indexStatement.step()) {
                        if ("c".equals(indexStatement.getText(originIndex))) {
                            h04 index = Checks2.readIndex(connection, indexStatement.getText(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                            if (index == null) {
                                break readIndices;
                            }
                            indexSet.add(index);
                        }
                    }
                    indices = fp3.h(indexSet);
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                dd.k(indexStatement, e);
            }
        }
        dd.k(indexStatement, null);
        return new i04(tableName, columns, foreignKeys, indices);
    }

    public static final sy2 readResult(ResultSource source) {
        w51 empty = w51.s;
        if (source == null) {
            Boolean flag = Boolean.FALSE;
            return new sy2(empty, flag);
        }
        Object outcome;
        try {
            outcome = source.load();
        } catch (Throwable e) {
            outcome = AppHelpers.createFailure(e);
        }
        boolean failed = outcome instanceof ke3;
        LoadFailed fallback = LoadFailed.instance;
        LoadOutcome result = (LoadOutcome) (failed ? fallback : outcome);
        sy2 pair;
        if (result instanceof LoadedValue) {
            Object value = ((LoadedValue) result).value;
            Boolean flag = Boolean.FALSE;
            pair = new sy2(value, flag);
        } else if (result.equals(fallback)) {
            Boolean flag = Boolean.TRUE;
            pair = new sy2(empty, flag);
        } else {
            if (!result.equals(LoadEmpty.instance)) {
                xh1.n();
                return null;
            }
            Boolean flag = Boolean.FALSE;
            pair = new sy2(empty, flag);
        }
        return pair;
    }

    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        as.S(array, result, 0, index, 6);
        as.Q(array, result, index, index + 2, array.length);
        return result;
    }

    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        as.S(array, result, 0, index, 6);
        as.Q(array, result, index, index + 1, array.length);
        return result;
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static final void appendPlusSeparated(StringBuilder builder, String part) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(part);
    }
}
