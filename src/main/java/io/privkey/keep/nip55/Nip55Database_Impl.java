package io.privkey.keep.nip55;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AppSettingsDao;
import unnamed.ArrayUtil;
import unnamed.AuditDao;
import unnamed.CapacityCalculator;
import unnamed.ClassReflector;
import unnamed.DatabaseSchemaDelegate;
import unnamed.DefaultValueFactory;
import unnamed.DelegatingHolder;
import unnamed.EmptyApproverState;
import unnamed.EventLogDao;
import unnamed.GeneratedSchemaDelegate;
import unnamed.KeepDatabaseHolder;
import unnamed.MethodReference;
import unnamed.PermissionDao;
import unnamed.PresetTag;
import unnamed.ServiceFactory;
import unnamed.TableVersions;
import unnamed.TrackerCallback;
import unnamed.TrackerLinker;
import unnamed.TrackerState;
import unnamed.VelocityDao;

@SuppressWarnings("unchecked")
public final class Nip55Database_Impl extends Nip55Database {
  public static final int VERSION;

  public final PresetTag _permissionDao;

  public final PresetTag _auditDao;

  public final PresetTag _appSettingsDao;

  public final PresetTag _velocityDao;

  public final PresetTag _eventLogDao;

  public Nip55Database_Impl() {
    // Each factory gets a back-reference to this database before being wrapped. The fence
    // publishes that reference before the holder can hand the factory out.
    ServiceFactory appSettingsFactory = new ServiceFactory((byte)0);
    appSettingsFactory.database = this;
    VarHandle.storeStoreFence();
    _appSettingsDao = new PresetTag(appSettingsFactory);
    ServiceFactory auditFactory = new ServiceFactory((byte)1);
    auditFactory.database = this;
    VarHandle.storeStoreFence();
    _auditDao = new PresetTag(auditFactory);
    ServiceFactory permissionFactory = new ServiceFactory((byte)2);
    permissionFactory.database = this;
    VarHandle.storeStoreFence();
    _permissionDao = new PresetTag(permissionFactory);
    ServiceFactory velocityFactory = new ServiceFactory((byte)3);
    velocityFactory.database = this;
    VarHandle.storeStoreFence();
    _velocityDao = new PresetTag(velocityFactory);
    ServiceFactory eventLogFactory = new ServiceFactory((byte)4);
    eventLogFactory.database = this;
    VarHandle.storeStoreFence();
    _eventLogDao = new PresetTag(eventLogFactory);
  }

  @Override
  public final DatabaseSchemaDelegate createOpenDelegate() {
    final DatabaseSchemaDelegate _delegate = new GeneratedSchemaDelegate(this);
    return _delegate;
  }

  @Override
  public final KeepDatabaseHolder createInvalidationTracker() {
    // This map is empty, so the shadow loop below never runs, and each resolved name is the
    // lowercased table name.
    final Map<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    // The order here fixes each table's id. The sizes 5 used below for names, counts, flags and
    // the linker must match this array's length.
    final String[] _tables = new String[] {"nip55_permissions","nip55_audit_log","nip55_app_settings","velocity_tracker","event_log"};
    KeepDatabaseHolder tracker = new KeepDatabaseHolder();
    tracker.database = this;
    Object sharedState = TrackerState.DEFAULT;
    boolean mainThreadQueries = this.allowMainThreadQueries;
    MethodReference onInvalidated = new MethodReference(1, tracker, KeepDatabaseHolder.class, "notifyInvalidatedObservers",
        "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte)5);
    final TrackerState _config = new TrackerState();
    _config.database = this;
    _config.allowMainThreadQueries = mainThreadQueries;
    _config.onInvalidated = onInvalidated;
    _config.pendingRefresh = new AtomicBoolean(false);
    // Placeholder handler; it is replaced near the end once the tracker exists to delegate to.
    _config.refreshHandler = new DefaultValueFactory((byte)27);
    LinkedHashMap tableIds = new LinkedHashMap<>();
    String[] resolvedNames = new String[5];
    for (int index = 0; index < 5; index++) {
      String table = _tables[index];
      Locale locale = Locale.ROOT;
      String lowerName = table.toLowerCase(locale);
      // The id is the position in _tables, for example "velocity_tracker" gets 3.
      tableIds.put(lowerName, index);
      String shadowName = shadowTablesMap.get(_tables[index]);
      String lowerShadow;
      if (shadowName != null) {
        lowerShadow = shadowName.toLowerCase(locale);
      } else {
        lowerShadow = null;
      }
      // A shadow name replaces the table name only in resolvedNames, while tableIds keeps the
      // original name.
      if (lowerShadow != null) {
        lowerName = lowerShadow;
      }
      resolvedNames[index] = lowerName;
    }
    _config.tableNames = resolvedNames;
    for (Map.Entry<String, String> entry : shadowTablesMap.entrySet()) {
      String value = entry.getValue();
      Locale locale = Locale.ROOT;
      String lowerValue = value.toLowerCase(locale);
      // A shadow key is mapped to the same id as the table it names, and only when that table is
      // already known.
      if (tableIds.containsKey(lowerValue)) {
        String lowerKey = entry.getKey().toLowerCase(locale);
        tableIds.put(lowerKey, CapacityCalculator.getValue(tableIds, lowerValue));
      }
    }
    TableVersions tableVersions = new TableVersions();
    tableVersions.lock = new ReentrantLock();
    tableVersions.observerCounts = new long[5];
    tableVersions.tableFlags = new boolean[5];
    tableVersions.flagLock = new ReentrantLock();
    VarHandle.storeStoreFence();
    _config.tableVersions = tableVersions;
    TrackerLinker linker = new TrackerLinker((byte)5);
    linker.values = ArrayUtil.wrap(new int[5]);
    VarHandle.storeStoreFence();
    _config.linker = linker;
    // The config is fully built before the tracker refers to it.
    VarHandle.storeStoreFence();
    tracker.trackerState = _config;
    tracker.observers = new LinkedHashMap<>();
    tracker.observerLock = new ReentrantLock();
    new AtomicInteger(0);
    TrackerCallback primaryCallback = new TrackerCallback((byte)6);
    VarHandle.storeStoreFence();
    tracker.primaryCallback = primaryCallback;
    TrackerCallback secondaryCallback = new TrackerCallback((byte)7);
    VarHandle.storeStoreFence();
    tracker.secondaryCallback = secondaryCallback;
    Collections.newSetFromMap(new IdentityHashMap<>());
    tracker.syncLock = new Object();
    DelegatingHolder refreshHandler = new DelegatingHolder((byte)28);
    // The handler needs the finished tracker, which is why it is assigned last.
    refreshHandler.tracker = tracker;
    VarHandle.storeStoreFence();
    _config.refreshHandler = refreshHandler;
    VarHandle.storeStoreFence();
    return tracker;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations are declared; this returns a new empty list on each call.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new LinkedHashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    final LinkedHashMap _typeConvertersMap = new LinkedHashMap<>();
    // Every DAO class maps to the same shared EmptyApproverState.INSTANCE, with keys kept in this
    // insertion order.
    _typeConvertersMap.put(ClassReflector.forClass(AppSettingsDao.class), EmptyApproverState.INSTANCE);
    _typeConvertersMap.put(ClassReflector.forClass(AuditDao.class), EmptyApproverState.INSTANCE);
    _typeConvertersMap.put(ClassReflector.forClass(PermissionDao.class), EmptyApproverState.INSTANCE);
    _typeConvertersMap.put(ClassReflector.forClass(VelocityDao.class), EmptyApproverState.INSTANCE);
    _typeConvertersMap.put(ClassReflector.forClass(EventLogDao.class), EmptyApproverState.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public final PermissionDao permissionDao() {
    // Each holder's value must be of the DAO type cast here, or the call throws
    // ClassCastException.
    return (PermissionDao) _permissionDao.getValue();
  }

  @Override
  public final AuditDao auditDao() {
    return (AuditDao) _auditDao.getValue();
  }

  @Override
  public final AppSettingsDao appSettingsDao() {
    return (AppSettingsDao) _appSettingsDao.getValue();
  }

  @Override
  public final VelocityDao velocityDao() {
    return (VelocityDao) _velocityDao.getValue();
  }

  @Override
  public final EventLogDao eventLogDao() {
    return (EventLogDao) _eventLogDao.getValue();
  }

  static {
    VERSION = 0;
  }
}
