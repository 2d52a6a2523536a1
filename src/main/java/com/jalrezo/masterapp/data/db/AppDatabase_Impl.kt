/*
 * Concrete Room database behind AppDatabase. Each DAO accessor reads a Kotlin lazy whose
 * initializer is a DaoProvider holding this database and a distinct index from 0 to 13, then casts
 * the built object to the declared type. Room calls the remaining overrides while building and
 * opening the database. They list the fourteen tables for change tracking and clearing, declare no
 * provided type converters and no auto-migrations, and hand opening to AppDatabaseSchema, which
 * calls back into initInvalidationTracker.
 */
package com.jalrezo.masterapp.data.db

import androidx.room.InvalidationTracker
import com.jalrezo.masterapp.data.db.dao.DaoFactory
import com.jalrezo.masterapp.data.db.dao.EntityDao
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ItemDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectRecordingDao
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDaoImpl
import com.jalrezo.masterapp.data.db.dao.StyleDaoImpl
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.migration.AppDatabaseSchema
import app.data.migration.DaoProvider
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy given only an initializer uses synchronized mode, so concurrent first calls still build a
   * single DAO. The index decides which DAO DaoProvider builds and must stay unique across these
   * fields.
   */
  private val _projectDao = lazy(DaoProvider(this, 0))

  /**
   * The cast is checked on each call; if the index above yields a different class, this throws
   * ClassCastException instead of returning.
   */
  override fun projectDao(): ProjectEntityDaoImpl = _projectDao.value as ProjectEntityDaoImpl

  private val _abvRecordingDao = lazy(DaoProvider(this, 10))

  override fun abvRecordingDao(): ProjectDao = _abvRecordingDao.value as ProjectDao

  private val _recordingLabelDao = lazy(DaoProvider(this, 3))

  override fun recordingLabelDao(): RecordingLabelDaoImpl = _recordingLabelDao.value as RecordingLabelDaoImpl

  private val _instrumentAssociationDao = lazy(DaoProvider(this, 7))

  override fun instrumentAssociationDao(): RecordDao = _instrumentAssociationDao.value as RecordDao

  private val _recordingAdditionalValueDao = lazy(DaoProvider(this, 5))

  override fun recordingAdditionalValueDao(): RecordingAdditionalValueDaoImpl = _recordingAdditionalValueDao.value as RecordingAdditionalValueDaoImpl

  private val _recordingCustomValueDao = lazy(DaoProvider(this, 4))

  override fun recordingCustomValueDao(): RecordingCustomValueDaoImpl = _recordingCustomValueDao.value as RecordingCustomValueDaoImpl

  private val _instrumentDao = lazy(DaoProvider(this, 6))

  override fun instrumentDao(): InstrumentDaoImpl = _instrumentDao.value as InstrumentDaoImpl

  private val _recipeDao = lazy(DaoProvider(this, 2))

  override fun recipeDao(): RecipeDaoImpl = _recipeDao.value as RecipeDaoImpl

  private val _logEventDao = lazy(DaoProvider(this, 11))

  override fun logEventDao(): DaoFactory = _logEventDao.value as DaoFactory

  private val _projectDataDao = lazy(DaoProvider(this, 9))

  override fun projectDataDao(): ProjectRecordingDao = _projectDataDao.value as ProjectRecordingDao

  private val _deviceDao = lazy(DaoProvider(this, 12))

  override fun deviceDao(): EntityDao = _deviceDao.value as EntityDao

  private val _calibrationDao = lazy(DaoProvider(this, 8))

  override fun calibrationDao(): ItemDaoImpl = _calibrationDao.value as ItemDaoImpl

  private val _feedDao = lazy(DaoProvider(this, 13))

  override fun feedDao(): FeedDao = _feedDao.value as FeedDao

  private val _styleDao = lazy(DaoProvider(this, 1))

  override fun styleDao(): StyleDaoImpl = _styleDao.value as StyleDaoImpl

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, so no table is mapped to a shadow table and no view is tracked. Only
    // writes to the fourteen named tables notify observers.
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // These names must match the real table names and the list in clearAllTables; a table left out
    // here would not invalidate queries that read it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "project", "projectData", "abvRecording",
        "logEvent", "device", "feeds", "style", "recipe", "recordingLabels",
        "recordingCustomValues", "recordingAdditionalValues", "instruments",
        "instrumentAssociations", "calibrations")
  }

  public override fun clearAllTables() {
    // true is Room's hasForeignKeys flag; every listed table is emptied of rows, not dropped.
    super.performClear(true, "project", "projectData", "abvRecording", "logEvent", "device", "feeds",
        "style", "recipe", "recordingLabels", "recordingCustomValues", "recordingAdditionalValues",
        "instruments", "instrumentAssociations", "calibrations")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Every DAO maps to an empty list, so Room needs no provided type-converter instances when it
    // builds this database.
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ProjectEntityDaoImpl::class, emptyList())
    _typeConvertersMap.put(ProjectDao::class, emptyList())
    _typeConvertersMap.put(RecordingLabelDaoImpl::class, emptyList())
    _typeConvertersMap.put(RecordDao::class, emptyList())
    _typeConvertersMap.put(RecordingAdditionalValueDaoImpl::class, emptyList())
    _typeConvertersMap.put(RecordingCustomValueDaoImpl::class, emptyList())
    _typeConvertersMap.put(InstrumentDaoImpl::class, emptyList())
    _typeConvertersMap.put(RecipeDaoImpl::class, emptyList())
    _typeConvertersMap.put(DaoFactory::class, emptyList())
    _typeConvertersMap.put(ProjectRecordingDao::class, emptyList())
    _typeConvertersMap.put(EntityDao::class, emptyList())
    _typeConvertersMap.put(ItemDaoImpl::class, emptyList())
    _typeConvertersMap.put(FeedDao::class, emptyList())
    _typeConvertersMap.put(StyleDaoImpl::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // An empty set means no AutoMigrationSpec instance has to be supplied.
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun createAutoMigrations(
      autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
  ): List<Migration> {
    // No automatic migrations are produced, so any schema upgrade relies on Migration objects
    // supplied when the database is built.
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Passing this gives AppDatabaseSchema access to the database, including
    // initInvalidationTracker, while it opens a connection.
    val _openDelegate = AppDatabaseSchema(this)
    return _openDelegate
  }

  /** Lets the open delegate (AppDatabaseSchema) start the invalidation tracker on a new connection. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    // Forwards the connection unchanged to RoomDatabase's own tracker setup.
    internalInitInvalidationTracker(connection)
  }

  companion object {
    @JvmField
    val FIRST_INDEX: Int = 0
  }
}
