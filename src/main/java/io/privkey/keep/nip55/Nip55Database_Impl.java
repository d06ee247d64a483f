/*
 * Wires the five DAOs, the table list and the clear operation onto the abstract database. The
 * constructor gives each DAO field its own factory with a distinct byte tag pointing back at this
 * database, and each accessor casts that holder's value to its DAO type. The same five table names
 * appear in createInvalidationTracker and clearAllTables, so a new table must be added to both. No
 * auto-migrations or type converters are declared, and opening the schema goes through
 * GeneratedSchemaDelegate.
 */
package io.privkey.keep.nip55;

import androidx.room.InvalidationTracker;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import unnamed.BunkerConfig;
import unnamed.CipherServiceHolder;
import unnamed.DatabaseSchemaDelegate;
import unnamed.GeneratedSchemaDelegate;
import unnamed.KeyServiceHolder;
import unnamed.LogDao;
import unnamed.PresetTag;
import unnamed.ServiceFactory;
import unnamed.TraceDao;

@SuppressWarnings("unchecked")
public final class Nip55Database_Impl extends Nip55Database {
  public static final int VERSION;

  public final PresetTag _permissionDao;

  public final PresetTag _auditDao;

  public final PresetTag _appSettingsDao;

  public final PresetTag _velocityDao;

  public final PresetTag _eventLogDao;

  /**
   * The fence after each database store orders that write before the holder is published in a
   * final field, so another thread reading a DAO field finds its factory already linked to this
   * database.
   */
  public Nip55Database_Impl() {
    // Tags run from 0 to 4, one per DAO; an accessor's cast depends on its field getting the
    // matching factory.
    ServiceFactory appSettingsFactory = new ServiceFactory((byte)2);
    appSettingsFactory.database = this;
    VarHandle.storeStoreFence();
    _appSettingsDao = new PresetTag(appSettingsFactory);
    ServiceFactory auditFactory = new ServiceFactory((byte)1);
    auditFactory.database = this;
    VarHandle.storeStoreFence();
    _auditDao = new PresetTag(auditFactory);
    ServiceFactory permissionFactory = new ServiceFactory((byte)0);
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
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    // The order here fixes each table's id.
    final String[] _tables = new String[] {"nip55_permissions","nip55_audit_log","nip55_app_settings","velocity_tracker","event_log"};
    // Both maps are empty, so no shadow tables or view-to-table links are tracked; only the five
    // named tables raise invalidations.
    InvalidationTracker tracker = new InvalidationTracker(this, shadowTablesMap, new HashMap<String, Set<String>>(), _tables);
    return tracker;
  }

  @Override
  public final List createAutoMigrations(final Map autoMigrationSpecs) {
    // Empty, so every schema upgrade goes through the migration chain handed to the builder.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new LinkedHashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    // LinkedHashMap keeps the order of the puts below.
    final LinkedHashMap _typeConvertersMap = new LinkedHashMap<>();
    // Every DAO class maps to the same shared empty list, with keys kept in this
    // insertion order.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CipherServiceHolder.class), EmptyList.INSTANCE);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BunkerConfig.class), EmptyList.INSTANCE);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(KeyServiceHolder.class), EmptyList.INSTANCE);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TraceDao.class), EmptyList.INSTANCE);
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(LogDao.class), EmptyList.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // false tells Room that none of these tables has foreign keys, so it doesn't switch
    // foreign-key enforcement around the deletes.
    performClear(false, "nip55_permissions", "nip55_audit_log", "nip55_app_settings", "velocity_tracker", "event_log");
  }

  @Override
  public final KeyServiceHolder permissionDao() {
    // Each accessor returns whatever its holder yields, cast to the declared DAO type; a
    // mismatched tag would fail here at runtime.
    return (KeyServiceHolder) _permissionDao.getValue();
  }

  @Override
  public final BunkerConfig auditDao() {
    return (BunkerConfig) _auditDao.getValue();
  }

  @Override
  public final CipherServiceHolder appSettingsDao() {
    return (CipherServiceHolder) _appSettingsDao.getValue();
  }

  @Override
  public final TraceDao velocityDao() {
    return (TraceDao) _velocityDao.getValue();
  }

  @Override
  public final LogDao eventLogDao() {
    return (LogDao) _eventLogDao.getValue();
  }

  static {
    VERSION = 0;
  }
}
