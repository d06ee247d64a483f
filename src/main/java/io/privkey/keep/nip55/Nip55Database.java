package io.privkey.keep.nip55;

import android.content.Context;
import android.os.Looper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppSettingsDao;
import unnamed.AuditDao;
import unnamed.CapacityCalculator;
import unnamed.ClassKey;
import unnamed.CollectionUtil;
import unnamed.ConnectionContext;
import unnamed.ConnectionHolder;
import unnamed.ConnectionManager;
import unnamed.ContextHolder;
import unnamed.Coroutines;
import unnamed.DatabaseLock;
import unnamed.DatabaseSchemaDelegate;
import unnamed.DatabaseScope;
import unnamed.EmptyApproverState;
import unnamed.EmptyCollection;
import unnamed.EventLogDao;
import unnamed.IllegalStateReporter;
import unnamed.InstanceLock;
import unnamed.KeepDatabaseHolder;
import unnamed.KeyMapping;
import unnamed.LateInit;
import unnamed.ListOps;
import unnamed.MissingImplementationError;
import unnamed.PermissionDao;
import unnamed.PresetTag;
import unnamed.SuspendCallback;
import unnamed.SuspendFunction2;
import unnamed.TaskDispatcher;
import unnamed.TransactionElement;
import unnamed.TransactionLambda;
import unnamed.TransactionState;
import unnamed.VelocityDao;
import unnamed.VersionMigration;

/**
 * Abstract base for the NIP-55 store; a subclass supplies the five DAOs, the open delegate and the
 * invalidation tracker. The static fields are shared by every instance in the process.
 */
public abstract class Nip55Database {
    public static volatile Nip55Database INSTANCE;

    // Passphrase for SQLCipher encryption
    public static volatile byte[] passphrase;

    public static volatile Context appContext;

    public static volatile KeyMapping keyMapping;

    public static final InstanceLock lock = new InstanceLock();

    // Schema migrations from version 1 up to version 10
    public static final VersionMigration[] MIGRATIONS;

    public DatabaseScope scope;
    public ContextHolder contextHolder;
    public Executor executor;
    public TaskDispatcher taskDispatcher;
    public ConnectionManager connectionManager;
    public KeepDatabaseHolder internalTracker;
    public DatabaseLock databaseLock;
    public ThreadLocal threadLocalState;
    public LinkedHashMap registry;
    public boolean allowMainThreadQueries;

    static {
        // Runs once, when the class is initialized, so the native SQLCipher library is loaded
        // before any instance can open an encrypted connection.
        System.loadLibrary("sqlcipher");
        // Steps must stay consecutive, with each end version equal to the next start version.
        // Reaching version 11 needs a new 10 to 11 entry added at the end.
        MIGRATIONS = new VersionMigration[]{new VersionMigration(1, 2, (byte) 0), new VersionMigration(2, 3, (byte) 1),
                new VersionMigration(3, 4, (byte) 2), new VersionMigration(4, 5, (byte) 3),
                new VersionMigration(5, 6, (byte) 4), new VersionMigration(6, 7, (byte) 5),
                new VersionMigration(7, 8, (byte) 6), new VersionMigration(8, 9, (byte) 7),
                new VersionMigration(9, 10, (byte) 8)};
    }

    public Nip55Database() {
        DatabaseLock closeLock = new DatabaseLock((byte) 12, false);
        closeLock.usageCount = new AtomicInteger(0);
        closeLock.closing = new AtomicBoolean(false);
        closeLock.closed = new AtomicBoolean(false);
        // Makes the counters and flags above visible before the lock is published through
        // databaseLock.
        VarHandle.storeStoreFence();
        databaseLock = closeLock;
        threadLocalState = new ThreadLocal<>();
        registry = new LinkedHashMap<>();
        // Main-thread queries are allowed unless a caller turns this off.
        allowMainThreadQueries = true;
    }

    /**
     * Returns silently on any background thread and reports a failure only when called on the main
     * looper's thread.
     */
    public final void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        IllegalStateReporter.fail("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
    }

    /**
     * Every key must be a ClassKey or the cast throws. The result is always
     * EmptyApproverState.INSTANCE, whatever the input.
     */
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Map specsByClass = new LinkedHashMap<>(CapacityCalculator.mapCapacity(autoMigrationSpecs.size()));
        for (Map.Entry entry : (Set<Map.Entry>) autoMigrationSpecs.entrySet()) {
            ClassKey key = (ClassKey) entry.getKey();
            Class specClass = key.toClass();
            specsByClass.put(specClass, entry.getValue());
        }
        return EmptyApproverState.INSTANCE;
    }

    /**
     * A subclass must override this. The base version always throws.
     */
    public DatabaseSchemaDelegate createOpenDelegate() {
        throw new MissingImplementationError(0);
    }

    public final KeepDatabaseHolder getInvalidationTracker() {
        KeepDatabaseHolder tracker = this.internalTracker;
        if (tracker == null) {
            LateInit.throwUninitialized("internalTracker");
            // Reached only if throwUninitialized returns, so the method never returns null for an
            // unset tracker.
            throw null;
        }
        return tracker;
    }

    public final SupportSQLiteOpenHelper getOpenHelper() {
        ConnectionManager manager = this.connectionManager;
        if (manager == null) {
            LateInit.throwUninitialized("connectionManager");
            throw null;
        }
        SupportSQLiteOpenHelper helper = manager.openHelper;
        if (helper != null) {
            return helper;
        }
        IllegalStateReporter.fail("Cannot return a SupportSQLiteOpenHelper since no SupportSQLiteOpenHelper.Factory was configured with Room.");
        // Returns null only if the failure report does not throw.
        return null;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return CollectionUtil.toSet(new ArrayList<>(ListOps.sizeOrDefault(EmptyCollection.INSTANCE, 10)));
    }

    public LinkedHashMap getRequiredTypeConverters() {
        int capacity = CapacityCalculator.mapCapacity(ListOps.sizeOrDefault(EmptyCollection.INSTANCE, 10));
        // The capacity is never below 16, even when the computed size is smaller.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        return new LinkedHashMap<>(initialCapacity);
    }

    public final boolean isOpenHelperConfigured() {
        ConnectionManager manager = this.connectionManager;
        if (manager == null) {
            LateInit.throwUninitialized("connectionManager");
            throw null;
        }
        return manager.openHelper != null;
    }

    public final boolean inTransaction() {
        // isOpen is checked first, so getOpenHelper, which can fail, is never reached while the
        // database is unopened.
        return isOpen() && getOpenHelper().getWritableDatabase().inTransaction();
    }

    public final boolean isOpen() {
        ConnectionManager manager = this.connectionManager;
        if (manager == null) {
            LateInit.throwUninitialized("connectionManager");
            throw null;
        }
        // Before the first open this is null, and the method answers false instead of failing.
        SupportSQLiteDatabase database = manager.database;
        if (database != null) {
            return database.isOpen();
        }
        return false;
    }

    // Runs the block in the transaction bound to the caller's context, or binds a new one to a pooled connection
    public final Object useConnection(boolean readOnly, SuspendFunction2 block, SuspendCallback continuation) {
        // Once the closed flag is set, every call reports "Database is closed" and never touches
        // the connection holder.
        if (!((AtomicBoolean) databaseLock.closed).get()) {
            ConnectionManager manager = this.connectionManager;
            if (manager == null) {
                LateInit.throwUninitialized("connectionManager");
                throw null;
            }
            ConnectionHolder holder = manager.connectionHolder;
            // A transaction element already in the caller's coroutine context means this is a
            // nested call. It reuses the outer state so both work on one connection.
            TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
            TransactionState state;
            if (element != null) {
                state = element.state;
            } else {
                state = null;
            }
            Object result;
            if (state != null) {
                result = block.invoke(state, continuation);
            } else {
                ConnectionContext connectionContext = (ConnectionContext) holder.connectionContext;
                SQLiteConnection connection = (SQLiteConnection) ((PresetTag) holder.connection).getValue();
                // A fresh state starts with its counter at 0.
                TransactionState newState = new TransactionState();
                newState.connectionContext = connectionContext;
                newState.connection = connection;
                newState.counter = new AtomicInteger(0);
                // The fences make the state's fields visible before the element, and the element
                // visible before it enters the coroutine context.
                VarHandle.storeStoreFence();
                TransactionElement newElement = new TransactionElement();
                newElement.state = newState;
                VarHandle.storeStoreFence();
                // Binding the element into the context lets useConnection calls made inside the
                // block take the nested branch above.
                result = Coroutines.withContext(newElement, new TransactionLambda(block, newState, null, (byte) 6), continuation);
            }
            return result;
        }
        IllegalStateReporter.fail("Database is closed");
        return null;
    }

    public abstract PermissionDao permissionDao();

    public abstract AuditDao auditDao();

    public abstract KeepDatabaseHolder createInvalidationTracker();

    public abstract EventLogDao eventLogDao();

    public abstract AppSettingsDao appSettingsDao();

    public abstract VelocityDao velocityDao();
}
