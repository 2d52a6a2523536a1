package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID
import kotlin.reflect.KClass
import app.brewing.project.Project
import app.brewing.project.Recipe
import app.brewing.project.RecipeWithData
import projects.ProjectStateConverter
import projects.UuidConverter

/**
 * Every method borrows its connection from __db; apart from that, the instance holds only the two
 * converters and the four adapter objects, all set once at construction and never reassigned.
 */
class RecipeDaoImpl(
    private val __db: RoomDatabase
) : RecipeDao {
  /**
   * Turns UUIDs into the text stored in the id column and parses that text back. Every write binds
   * its output and every read parses with it. The relation fetch matches project.recipeId against
   * the raw id text, so a project is found only when both columns hold the same text form.
   */
  private val __uUIDConverter: UuidConverter = UuidConverter()

  /**
   * Used only while reading project rows in the project relation fetch, to turn the projectState
   * column text into a ProjectState value.
   */
  private val __projectStateConverter: ProjectStateConverter = ProjectStateConverter()

  /**
   * Adapter behind both insert methods. Its statement uses INSERT OR IGNORE, so a recipe whose row
   * would break a constraint, such as an id that already exists, is skipped without an exception
   * and without overwriting the stored row; changing an existing recipe needs update or upsert
   * instead.
   */
  private val __insertAdapterOfRecipe: EntityInsertAdapter<Recipe> =
      object : EntityInsertAdapter<Recipe>() {
    // Twenty-four columns and twenty-four placeholders. bind() below fills them purely by
    // position, so adding, removing or reordering a column here requires the same change to the
    // index numbers in bind(), and in the update and upsert adapters, which list the columns in
    // the same order.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `recipe` (`id`,`name`,`projectCount`,`styleName`,`styleIcon`,`originalGravitySG`,`finalGravitySG`,`abv`,`bitternessIBU`,`colorSRM`,`fermentationDays`,`harvestBrix`,`sugarInHoney`,`potentialAlcohol`,`totalAcid`,`phValue`,`alreNo`,`url`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills parameters 1 to 24 in the column order of createQuery(). Nullable fields bind SQL NULL
    // when they are null, non-null numbers are bound directly, and Int fields are widened to Long
    // because SQLite integer binding takes 64-bit values.
    protected override fun bind(statement: SQLiteStatement, entity: Recipe) {
      // The id is stored as the converter's text; if the converter gives null, NULL is bound for
      // the id column instead of text.
      val _tmp: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      statement.bindText(2, entity.name)
      // A null projectCount is stored as NULL rather than 0, and every read maps NULL back to
      // null, so "no count" and "zero projects" stay distinct.
      val _tmpProjectCount: Int? = entity.projectCount
      if (_tmpProjectCount == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpProjectCount.toLong())
      }
      // styleName doubles as the key the relation reads use to find the Style row; NULL here means
      // the recipe gets no style attached when read with its data.
      val _tmpStyleName: String? = entity.styleName
      if (_tmpStyleName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpStyleName)
      }
      val _tmpStyleIcon: String? = entity.styleIcon
      if (_tmpStyleIcon == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpStyleIcon)
      }
      // Gravities, abv and colorSRM are non-null doubles and are always bound; bitternessIBU and
      // fermentationDays are Ints widened to Long, and the reads narrow them back with toInt().
      statement.bindDouble(6, entity.originalGravitySG)
      statement.bindDouble(7, entity.finalGravitySG)
      statement.bindDouble(8, entity.abv)
      statement.bindLong(9, entity.bitternessIBU.toLong())
      statement.bindDouble(10, entity.colorSRM)
      statement.bindLong(11, entity.fermentationDays.toLong())
      // The six measurement fields from harvestBrix to alreNo are nullable doubles; each null is
      // stored as NULL so that reads return null rather than 0.0.
      val _tmpHarvestBrix: Double? = entity.harvestBrix
      if (_tmpHarvestBrix == null) {
        statement.bindNull(12)
      } else {
        statement.bindDouble(12, _tmpHarvestBrix)
      }
      val _tmpSugarInHoney: Double? = entity.sugarInHoney
      if (_tmpSugarInHoney == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpSugarInHoney)
      }
      val _tmpPotentialAlcohol: Double? = entity.potentialAlcohol
      if (_tmpPotentialAlcohol == null) {
        statement.bindNull(14)
      } else {
        statement.bindDouble(14, _tmpPotentialAlcohol)
      }
      val _tmpTotalAcid: Double? = entity.totalAcid
      if (_tmpTotalAcid == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpTotalAcid)
      }
      val _tmpPhValue: Double? = entity.phValue
      if (_tmpPhValue == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpPhValue)
      }
      val _tmpAlreNo: Double? = entity.alreNo
      if (_tmpAlreNo == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpAlreNo)
      }
      // url and notes are free text and may be absent; both are bound as NULL when null.
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpUrl)
      }
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpNotes)
      }
      // createdAt and updatedAt are required longs. deletedAt and archivedAt are nullable, and a
      // NULL deletedAt is what getAll, getAllLive, numberOfRecipes and getAllLiveWithData use to
      // treat a row as not deleted; archivedAt is not filtered by any query here.
      statement.bindLong(20, entity.createdAt)
      statement.bindLong(21, entity.updatedAt)
      val _tmpDeletedAt: Long? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpDeletedAt)
      }
      val _tmpArchivedAt: Long? = entity.archivedAt
      if (_tmpArchivedAt == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmpArchivedAt)
      }
      // syncState is stored as the text returned by __SyncState_enumToString.
      // __SyncState_stringToEnum must accept every text written here, otherwise any later read of
      // this row throws.
      statement.bindText(24, __SyncState_enumToString(entity.syncState))
    }
  }

  /**
   * Adapter behind both delete methods. It matches on the id alone, so the other fields of the
   * passed Recipe play no part, and an id with no row deletes nothing without raising an error.
   * This removes the row outright, unlike setting deletedAt, which the read queries only filter
   * out.
   */
  private val __deleteAdapterOfRecipe: EntityDeleteOrUpdateAdapter<Recipe> =
      object : EntityDeleteOrUpdateAdapter<Recipe>() {
    protected override fun createQuery(): String = "DELETE FROM `recipe` WHERE `id` = ?"

    // Binds only the id, the single parameter of the WHERE clause, in the same text form the
    // insert adapter wrote.
    protected override fun bind(statement: SQLiteStatement, entity: Recipe) {
      val _tmp: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
    }
  }

  /**
   * Adapter behind both update methods and updateAll. UPDATE OR ABORT rewrites every column of the
   * row whose id matches; a recipe with no stored row changes nothing, and a constraint violation
   * aborts the statement with an exception.
   */
  private val __updateAdapterOfRecipe: EntityDeleteOrUpdateAdapter<Recipe> =
      object : EntityDeleteOrUpdateAdapter<Recipe>() {
    // Parameters 1 to 24 carry the new values in column order and parameter 25 is the id of the
    // WHERE clause, so the id is bound twice; because both come from the same field, the row keeps
    // its key.
    protected override fun createQuery(): String = "UPDATE OR ABORT `recipe` SET `id` = ?,`name` = ?,`projectCount` = ?,`styleName` = ?,`styleIcon` = ?,`originalGravitySG` = ?,`finalGravitySG` = ?,`abv` = ?,`bitternessIBU` = ?,`colorSRM` = ?,`fermentationDays` = ?,`harvestBrix` = ?,`sugarInHoney` = ?,`potentialAlcohol` = ?,`totalAcid` = ?,`phValue` = ?,`alreNo` = ?,`url` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?"

    // Bindings 1 to 24 follow the insert adapter exactly; only the trailing WHERE parameter is
    // new.
    protected override fun bind(statement: SQLiteStatement, entity: Recipe) {
      val _tmp: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      // name is non-null in Recipe and is bound without a null check.
      statement.bindText(2, entity.name)
      val _tmpProjectCount: Int? = entity.projectCount
      if (_tmpProjectCount == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpProjectCount.toLong())
      }
      val _tmpStyleName: String? = entity.styleName
      if (_tmpStyleName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpStyleName)
      }
      val _tmpStyleIcon: String? = entity.styleIcon
      if (_tmpStyleIcon == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpStyleIcon)
      }
      statement.bindDouble(6, entity.originalGravitySG)
      statement.bindDouble(7, entity.finalGravitySG)
      statement.bindDouble(8, entity.abv)
      statement.bindLong(9, entity.bitternessIBU.toLong())
      statement.bindDouble(10, entity.colorSRM)
      statement.bindLong(11, entity.fermentationDays.toLong())
      val _tmpHarvestBrix: Double? = entity.harvestBrix
      if (_tmpHarvestBrix == null) {
        statement.bindNull(12)
      } else {
        statement.bindDouble(12, _tmpHarvestBrix)
      }
      val _tmpSugarInHoney: Double? = entity.sugarInHoney
      if (_tmpSugarInHoney == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpSugarInHoney)
      }
      val _tmpPotentialAlcohol: Double? = entity.potentialAlcohol
      if (_tmpPotentialAlcohol == null) {
        statement.bindNull(14)
      } else {
        statement.bindDouble(14, _tmpPotentialAlcohol)
      }
      val _tmpTotalAcid: Double? = entity.totalAcid
      if (_tmpTotalAcid == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpTotalAcid)
      }
      val _tmpPhValue: Double? = entity.phValue
      if (_tmpPhValue == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpPhValue)
      }
      val _tmpAlreNo: Double? = entity.alreNo
      if (_tmpAlreNo == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpAlreNo)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpUrl)
      }
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpNotes)
      }
      // The timestamps follow the same rules as on insert: two required longs, then the nullable
      // deletedAt and archivedAt.
      statement.bindLong(20, entity.createdAt)
      statement.bindLong(21, entity.updatedAt)
      val _tmpDeletedAt: Long? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpDeletedAt)
      }
      val _tmpArchivedAt: Long? = entity.archivedAt
      if (_tmpArchivedAt == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmpArchivedAt)
      }
      statement.bindText(24, __SyncState_enumToString(entity.syncState))
      // Second conversion of the same id for the WHERE clause. It must produce the same text as
      // parameter 1 and as the stored id, or the WHERE finds no row and the update silently
      // changes nothing.
      val _tmp_1: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp_1 == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmp_1)
      }
    }
  }

  /**
   * Pairs an insert statement with an update statement. Room's EntityUpsertAdapter runs the insert
   * first and, when that fails on a unique-constraint conflict, runs the update with the same
   * entity instead, so a new id is added and an existing one is overwritten column by column.
   */
  private val __upsertAdapterOfRecipe: EntityUpsertAdapter<Recipe> = EntityUpsertAdapter<Recipe>(object : EntityInsertAdapter<Recipe>() {
    // Plain INSERT without OR IGNORE: the conflict has to raise an error here so that the upsert
    // adapter can detect it and fall back to the update below.
    protected override fun createQuery(): String = "INSERT INTO `recipe` (`id`,`name`,`projectCount`,`styleName`,`styleIcon`,`originalGravitySG`,`finalGravitySG`,`abv`,`bitternessIBU`,`colorSRM`,`fermentationDays`,`harvestBrix`,`sugarInHoney`,`potentialAlcohol`,`totalAcid`,`phValue`,`alreNo`,`url`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Same 24 bindings as __insertAdapterOfRecipe; the two must change together whenever columns
    // change.
    protected override fun bind(statement: SQLiteStatement, entity: Recipe) {
      val _tmp: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      statement.bindText(2, entity.name)
      val _tmpProjectCount: Int? = entity.projectCount
      if (_tmpProjectCount == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpProjectCount.toLong())
      }
      val _tmpStyleName: String? = entity.styleName
      if (_tmpStyleName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpStyleName)
      }
      val _tmpStyleIcon: String? = entity.styleIcon
      if (_tmpStyleIcon == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpStyleIcon)
      }
      statement.bindDouble(6, entity.originalGravitySG)
      statement.bindDouble(7, entity.finalGravitySG)
      statement.bindDouble(8, entity.abv)
      statement.bindLong(9, entity.bitternessIBU.toLong())
      statement.bindDouble(10, entity.colorSRM)
      statement.bindLong(11, entity.fermentationDays.toLong())
      val _tmpHarvestBrix: Double? = entity.harvestBrix
      if (_tmpHarvestBrix == null) {
        statement.bindNull(12)
      } else {
        statement.bindDouble(12, _tmpHarvestBrix)
      }
      val _tmpSugarInHoney: Double? = entity.sugarInHoney
      if (_tmpSugarInHoney == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpSugarInHoney)
      }
      val _tmpPotentialAlcohol: Double? = entity.potentialAlcohol
      if (_tmpPotentialAlcohol == null) {
        statement.bindNull(14)
      } else {
        statement.bindDouble(14, _tmpPotentialAlcohol)
      }
      val _tmpTotalAcid: Double? = entity.totalAcid
      if (_tmpTotalAcid == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpTotalAcid)
      }
      val _tmpPhValue: Double? = entity.phValue
      if (_tmpPhValue == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpPhValue)
      }
      val _tmpAlreNo: Double? = entity.alreNo
      if (_tmpAlreNo == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpAlreNo)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpUrl)
      }
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpNotes)
      }
      statement.bindLong(20, entity.createdAt)
      statement.bindLong(21, entity.updatedAt)
      val _tmpDeletedAt: Long? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpDeletedAt)
      }
      val _tmpArchivedAt: Long? = entity.archivedAt
      if (_tmpArchivedAt == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmpArchivedAt)
      }
      // As on the other writes, syncState is stored as its text name and must be readable by
      // __SyncState_stringToEnum.
      statement.bindText(24, __SyncState_enumToString(entity.syncState))
    }
  }, object : EntityDeleteOrUpdateAdapter<Recipe>() {
    // The fallback update of the upsert. It is a plain UPDATE without OR ABORT, but otherwise has
    // the same column list and WHERE clause as the update adapter.
    protected override fun createQuery(): String = "UPDATE `recipe` SET `id` = ?,`name` = ?,`projectCount` = ?,`styleName` = ?,`styleIcon` = ?,`originalGravitySG` = ?,`finalGravitySG` = ?,`abv` = ?,`bitternessIBU` = ?,`colorSRM` = ?,`fermentationDays` = ?,`harvestBrix` = ?,`sugarInHoney` = ?,`potentialAlcohol` = ?,`totalAcid` = ?,`phValue` = ?,`alreNo` = ?,`url` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?"

    // Binds 1 to 24 like the other adapters, then the id again at 25 for the WHERE clause.
    protected override fun bind(statement: SQLiteStatement, entity: Recipe) {
      val _tmp: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      statement.bindText(2, entity.name)
      val _tmpProjectCount: Int? = entity.projectCount
      if (_tmpProjectCount == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpProjectCount.toLong())
      }
      val _tmpStyleName: String? = entity.styleName
      if (_tmpStyleName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpStyleName)
      }
      val _tmpStyleIcon: String? = entity.styleIcon
      if (_tmpStyleIcon == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpStyleIcon)
      }
      statement.bindDouble(6, entity.originalGravitySG)
      statement.bindDouble(7, entity.finalGravitySG)
      statement.bindDouble(8, entity.abv)
      statement.bindLong(9, entity.bitternessIBU.toLong())
      statement.bindDouble(10, entity.colorSRM)
      statement.bindLong(11, entity.fermentationDays.toLong())
      val _tmpHarvestBrix: Double? = entity.harvestBrix
      if (_tmpHarvestBrix == null) {
        statement.bindNull(12)
      } else {
        statement.bindDouble(12, _tmpHarvestBrix)
      }
      val _tmpSugarInHoney: Double? = entity.sugarInHoney
      if (_tmpSugarInHoney == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpSugarInHoney)
      }
      val _tmpPotentialAlcohol: Double? = entity.potentialAlcohol
      if (_tmpPotentialAlcohol == null) {
        statement.bindNull(14)
      } else {
        statement.bindDouble(14, _tmpPotentialAlcohol)
      }
      val _tmpTotalAcid: Double? = entity.totalAcid
      if (_tmpTotalAcid == null) {
        statement.bindNull(15)
      } else {
        statement.bindDouble(15, _tmpTotalAcid)
      }
      val _tmpPhValue: Double? = entity.phValue
      if (_tmpPhValue == null) {
        statement.bindNull(16)
      } else {
        statement.bindDouble(16, _tmpPhValue)
      }
      val _tmpAlreNo: Double? = entity.alreNo
      if (_tmpAlreNo == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpAlreNo)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpUrl)
      }
      val _tmpNotes: String? = entity.notes
      if (_tmpNotes == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpNotes)
      }
      statement.bindLong(20, entity.createdAt)
      statement.bindLong(21, entity.updatedAt)
      val _tmpDeletedAt: Long? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmpDeletedAt)
      }
      val _tmpArchivedAt: Long? = entity.archivedAt
      if (_tmpArchivedAt == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmpArchivedAt)
      }
      statement.bindText(24, __SyncState_enumToString(entity.syncState))
      // WHERE id of the fallback update; the row found here is the one whose insert just
      // conflicted, as long as the conflict was on the id.
      val _tmp_1: String? = __uUIDConverter.uuidToString(entity.id)
      if (_tmp_1 == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmp_1)
      }
    }
  })

  /**
   * performSuspending gets isReadOnly false and inTransaction true, so the upsert runs on a
   * writable connection inside a transaction. The result is a new row for a new id, or an existing
   * row overwritten with every field of this recipe.
   */
  public override suspend fun upsert(recipe: Recipe): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRecipe.upsert(_connection, recipe)
  }

  /**
   * Because of INSERT OR IGNORE, an existing id leaves the stored recipe as it was, and the caller
   * gets no signal whether the row was written.
   */
  public override suspend fun insert(recipe: Recipe): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecipe.insert(_connection, recipe)
  }

  /**
   * Inserts the whole list inside one transaction; each recipe that breaks a constraint is skipped
   * on its own without stopping the others, and duplicates within the list keep only the first.
   */
  public override suspend fun insert(recipes: List<Recipe>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecipe.insert(_connection, recipes)
  }

  /**
   * Removes the row with this recipe's id outright, so get(id) and getLive(id) no longer find it,
   * whatever its deletedAt value was.
   */
  public override suspend fun delete(recipe: Recipe): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRecipe.handle(_connection, recipe)
  }

  /**
   * Deletes each listed recipe by id inside one transaction, so an exception part way through
   * rolls back the deletes already made by this call.
   */
  public override suspend fun delete(recipes: List<Recipe>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRecipe.handleMultiple(_connection, recipes)
  }

  /**
   * Overwrites all columns of the row with this recipe's id; a recipe with no stored row is
   * ignored.
   */
  public override suspend fun update(recipe: Recipe): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRecipe.handle(_connection, recipe)
  }

  /**
   * Updates each listed recipe inside one transaction; an abort on any item rolls back the whole
   * list.
   */
  public override suspend fun update(recipes: List<Recipe>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRecipe.handleMultiple(_connection, recipes)
  }

  /**
   * Returns every recipe whose deletedAt is NULL, archived ones included, in the order SQLite
   * yields them, since the query has no ORDER BY. It runs read-only and outside a transaction; an
   * empty table gives an empty list.
   */
  public override suspend fun getAll(): List<Recipe> {
    val _sql: String = "SELECT * FROM recipe WHERE deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per call and reused for every row;
        // getColumnIndexOrThrow fails with an exception when the result lacks a column, for
        // example when the table schema and this mapping differ.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<Recipe> = mutableListOf<Recipe>()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          // The id text is parsed by the converter; when the result is null, error() throws an
          // IllegalStateException, so a row without a usable id makes the whole read fail rather
          // than being skipped.
          val _tmp_1: UUID? = __uUIDConverter.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          // name is read with getText and no null check, so the column is expected to hold text in
          // every row.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          // Non-null REAL columns are read with getDouble without a null check; SQLite converts a
          // NULL stored there to 0.0.
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          // The INTEGER value comes back as Long and is narrowed to Int, mirroring the toLong()
          // widening on write.
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          // createdAt and updatedAt are required and read directly as longs.
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // In this query every row has a NULL deletedAt because of the WHERE clause, but the
          // column is still read so that the Recipe reflects the row.
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          // The constructor takes 23 values and syncState is not among them, so the next line
          // assigns it on the finished object.
          val _item: Recipe = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          // Text that is not one of the six SyncState names makes __SyncState_stringToEnum throw
          // IllegalArgumentException, which aborts the whole list rather than dropping the one
          // row.
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every recipe whose syncState text is not 'synced': created, modified, archived,
   * recovered and deleted rows. Unlike getAll it does not filter on deletedAt, so soft-deleted
   * recipes are included. A row whose syncState column is NULL is left out, because NULL !=
   * 'synced' is not true in SQL. It runs read-only but inside a transaction.
   */
  public override suspend fun getAllSyncable(): List<Recipe> {
    // The literal 'synced' must stay equal to the text __SyncState_enumToString writes for
    // SyncState.synced, or this filter returns every row.
    val _sql: String = "SELECT * FROM recipe WHERE syncState != 'synced'"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Same column lookups and row mapping as getAll; only the row filter differs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<Recipe> = mutableListOf<Recipe>()
        while (_stmt.step()) {
          val _tmpId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_1: UUID? = __uUIDConverter.stringToUuid(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // deletedAt may be set in this result, since soft-deleted rows are returned too.
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          val _item: Recipe = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          // Because of the WHERE clause, the parsed value here is never SyncState.synced.
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same work as update(recipes): one transaction with UPDATE OR ABORT per item, so an abort on
   * any item rolls back the whole list.
   */
  public override suspend fun updateAll(recipes: List<Recipe>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRecipe.handleMultiple(_connection, recipes)
  }

  /**
   * Looks up one recipe by id regardless of deletedAt or archivedAt, so a soft-deleted recipe is
   * still returned; returns null when no row matches. It runs read-only, outside a transaction.
   */
  public override suspend fun get(id: UUID): Recipe? {
    val _sql: String = "SELECT * FROM recipe WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // _argIndex stays 1 because the query has a single placeholder.
        var _argIndex: Int = 1
        // The id is bound in the converter's text form, the same form the adapters write, which is
        // what lets the equality in the WHERE clause match.
        val _tmp: String? = __uUIDConverter.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Column indexes are resolved after binding; the order does not matter, since the lookups
        // read only the statement's column names.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: Recipe?
        if (_stmt.step()) {
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_2: UUID? = __uUIDConverter.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          _result = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          // syncState is assigned after construction, as in the list reads, and unknown text
          // throws here as well.
          _result.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of the recipe table, including soft-deleted and archived ones, on a writable
   * connection inside a transaction.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM recipe"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no rows, so a single step() runs it to completion and its return value
        // is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a LiveData that runs the getAll query when it becomes active and again each time the
   * invalidation tracker reports a change to the recipe table. The false flag runs each
   * computation outside a transaction.
   */
  public override fun getAllLive(): LiveData<List<Recipe>> = __db.invalidationTracker.createLiveData(arrayOf("recipe"), false) { _connection ->
    val _sql: String = "SELECT * FROM recipe WHERE deletedAt IS NULL"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The column lookups repeat on every rerun because each rerun works on a new statement.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
      val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
      val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
      val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
      val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
      val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
      val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
      val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
      val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
      val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
      val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
      val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
      val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
      val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
      val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
      val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
      // A new list is built on every rerun, so observers receive a new list object after each
      // change.
      val _result: MutableList<Recipe> = mutableListOf<Recipe>()
      while (_stmt.step()) {
        val _tmpId: UUID
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfId)
        }
        // A row without a usable id makes this computation throw instead of producing a list.
        val _tmp_1: UUID? = __uUIDConverter.stringToUuid(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        } else {
          _tmpId = _tmp_1
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpProjectCount: Int?
        if (_stmt.isNull(_columnIndexOfProjectCount)) {
          _tmpProjectCount = null
        } else {
          _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
        }
        val _tmpStyleName: String?
        if (_stmt.isNull(_columnIndexOfStyleName)) {
          _tmpStyleName = null
        } else {
          _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
        }
        val _tmpStyleIcon: String?
        if (_stmt.isNull(_columnIndexOfStyleIcon)) {
          _tmpStyleIcon = null
        } else {
          _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
        }
        val _tmpOriginalGravitySG: Double
        _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
        val _tmpFinalGravitySG: Double
        _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
        val _tmpAbv: Double
        _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
        val _tmpBitternessIBU: Int
        _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
        val _tmpColorSRM: Double
        _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
        val _tmpFermentationDays: Int
        _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
        val _tmpHarvestBrix: Double?
        if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
          _tmpHarvestBrix = null
        } else {
          _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
        }
        val _tmpSugarInHoney: Double?
        if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
          _tmpSugarInHoney = null
        } else {
          _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
        }
        val _tmpPotentialAlcohol: Double?
        if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
          _tmpPotentialAlcohol = null
        } else {
          _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
        }
        val _tmpTotalAcid: Double?
        if (_stmt.isNull(_columnIndexOfTotalAcid)) {
          _tmpTotalAcid = null
        } else {
          _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
        }
        val _tmpPhValue: Double?
        if (_stmt.isNull(_columnIndexOfPhValue)) {
          _tmpPhValue = null
        } else {
          _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
        }
        val _tmpAlreNo: Double?
        if (_stmt.isNull(_columnIndexOfAlreNo)) {
          _tmpAlreNo = null
        } else {
          _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpNotes: String?
        if (_stmt.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: Long?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
        }
        val _tmpArchivedAt: Long?
        if (_stmt.isNull(_columnIndexOfArchivedAt)) {
          _tmpArchivedAt = null
        } else {
          _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
        }
        val _item: Recipe = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
        // Unknown syncState text throws, as in getAll.
        _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map, whose keys are style names and whose values start as null, with the Style row
   * whose name equals each key. Keys with no matching style keep their null value. An empty key
   * set returns at once without preparing any statement.
   */
  private fun __fetchRelationshipstyleAscomJalrezoMasterappDataModelLocalStyle(_connection: SQLiteConnection, _map: ArrayMap<String, Style?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched recursively in smaller batches.
    if (_map.size > 999) {
      // Each key becomes one SQL parameter, and 999 matches the parameter cap of older SQLite
      // builds. The false flag marks single-valued entries, so the helper copies each batch's
      // found styles back into _map; the project fetch passes true because its list values are
      // filled in place.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipstyleAscomJalrezoMasterappDataModelLocalStyle(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column list fixes the order that the hard-coded indexes below rely on; adding or moving
    // a column here requires renumbering them.
    _stringBuilder.append("SELECT `name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minAlreNo`,`maxAlreNo`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes` FROM `style` WHERE `name` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one ? per key, separated by commas; three keys, for example, give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in key-set iteration order starting at 1; the order does not matter, because
    // each row is matched back to its key by the name read from the row.
    var _argIndex: Int = 1
    val __iterator: Iterator<String> = __mapKeySet.iterator()
    while (__iterator.hasNext()) {
      _stmt.bindText(_argIndex, __iterator.next())
      _argIndex++
    }
    try {
      // If the result has no name column, nothing is filled and the method returns; the finally
      // block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "name")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions in the SELECT list above rather than lookups by name, since this query names its
      // columns explicitly; name is at 0, the same column used as the key.
      val _columnIndexOfName: Int = 0
      val _columnIndexOfCategory: Int = 1
      val _columnIndexOfGroup: Int = 2
      val _columnIndexOfStyleIcon: Int = 3
      val _columnIndexOfLastUsedAt: Int = 4
      val _columnIndexOfMinOriginalGravitySG: Int = 5
      val _columnIndexOfMaxOriginalGravitySG: Int = 6
      val _columnIndexOfMinFinalGravitySG: Int = 7
      val _columnIndexOfMaxFinalGravitySG: Int = 8
      val _columnIndexOfMinBitternessIBU: Int = 9
      val _columnIndexOfMaxBitternessIBU: Int = 10
      val _columnIndexOfMinColorSRM: Int = 11
      val _columnIndexOfMaxColorSRM: Int = 12
      val _columnIndexOfMinABV: Int = 13
      val _columnIndexOfMaxABV: Int = 14
      val _columnIndexOfMinHarvestBrix: Int = 15
      val _columnIndexOfMaxHarvestBrix: Int = 16
      val _columnIndexOfMinSugarInHoney: Int = 17
      val _columnIndexOfMaxSugarInHoney: Int = 18
      val _columnIndexOfMinPotentialAlcohol: Int = 19
      val _columnIndexOfMaxPotentialAlcohol: Int = 20
      val _columnIndexOfMinTotalAcid: Int = 21
      val _columnIndexOfMaxTotalAcid: Int = 22
      val _columnIndexOfMinPHValue: Int = 23
      val _columnIndexOfMaxPHValue: Int = 24
      val _columnIndexOfMinAlreNo: Int = 25
      val _columnIndexOfMaxAlreNo: Int = 26
      val _columnIndexOfColorImpression: Int = 27
      val _columnIndexOfClarityImpression: Int = 28
      val _columnIndexOfPerceivedMaltAromaAndFlavor: Int = 29
      val _columnIndexOfPerceivedHopAromaAndFlavor: Int = 30
      val _columnIndexOfPerceivedBitterness: Int = 31
      val _columnIndexOfFermentation: Int = 32
      val _columnIndexOfBody: Int = 33
      val _columnIndexOfNotes: Int = 34
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose name is not a requested key are skipped; a later row with the same name
        // replaces the Style of an earlier one.
        if (_map.containsKey(_tmpKey)) {
          val _item: Style?
          val _tmpName: String
          // name, category, group and styleIcon are read without null checks, so these columns are
          // expected to hold text.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpGroup: String
          _tmpGroup = _stmt.getText(_columnIndexOfGroup)
          val _tmpStyleIcon: String
          _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          val _tmpLastUsedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedAt)) {
            _tmpLastUsedAt = null
          } else {
            _tmpLastUsedAt = _stmt.getLong(_columnIndexOfLastUsedAt)
          }
          val _tmpMinOriginalGravitySG: Double?
          if (_stmt.isNull(_columnIndexOfMinOriginalGravitySG)) {
            _tmpMinOriginalGravitySG = null
          } else {
            _tmpMinOriginalGravitySG = _stmt.getDouble(_columnIndexOfMinOriginalGravitySG)
          }
          val _tmpMaxOriginalGravitySG: Double?
          if (_stmt.isNull(_columnIndexOfMaxOriginalGravitySG)) {
            _tmpMaxOriginalGravitySG = null
          } else {
            _tmpMaxOriginalGravitySG = _stmt.getDouble(_columnIndexOfMaxOriginalGravitySG)
          }
          val _tmpMinFinalGravitySG: Double?
          if (_stmt.isNull(_columnIndexOfMinFinalGravitySG)) {
            _tmpMinFinalGravitySG = null
          } else {
            _tmpMinFinalGravitySG = _stmt.getDouble(_columnIndexOfMinFinalGravitySG)
          }
          val _tmpMaxFinalGravitySG: Double?
          if (_stmt.isNull(_columnIndexOfMaxFinalGravitySG)) {
            _tmpMaxFinalGravitySG = null
          } else {
            _tmpMaxFinalGravitySG = _stmt.getDouble(_columnIndexOfMaxFinalGravitySG)
          }
          val _tmpMinBitternessIBU: Int?
          if (_stmt.isNull(_columnIndexOfMinBitternessIBU)) {
            _tmpMinBitternessIBU = null
          } else {
            _tmpMinBitternessIBU = _stmt.getLong(_columnIndexOfMinBitternessIBU).toInt()
          }
          val _tmpMaxBitternessIBU: Int?
          if (_stmt.isNull(_columnIndexOfMaxBitternessIBU)) {
            _tmpMaxBitternessIBU = null
          } else {
            _tmpMaxBitternessIBU = _stmt.getLong(_columnIndexOfMaxBitternessIBU).toInt()
          }
          // The color bounds are read as integers here, while a recipe's colorSRM is stored and
          // read as a double.
          val _tmpMinColorSRM: Int?
          if (_stmt.isNull(_columnIndexOfMinColorSRM)) {
            _tmpMinColorSRM = null
          } else {
            _tmpMinColorSRM = _stmt.getLong(_columnIndexOfMinColorSRM).toInt()
          }
          val _tmpMaxColorSRM: Int?
          if (_stmt.isNull(_columnIndexOfMaxColorSRM)) {
            _tmpMaxColorSRM = null
          } else {
            _tmpMaxColorSRM = _stmt.getLong(_columnIndexOfMaxColorSRM).toInt()
          }
          val _tmpMinABV: Double?
          if (_stmt.isNull(_columnIndexOfMinABV)) {
            _tmpMinABV = null
          } else {
            _tmpMinABV = _stmt.getDouble(_columnIndexOfMinABV)
          }
          val _tmpMaxABV: Double?
          if (_stmt.isNull(_columnIndexOfMaxABV)) {
            _tmpMaxABV = null
          } else {
            _tmpMaxABV = _stmt.getDouble(_columnIndexOfMaxABV)
          }
          val _tmpMinHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfMinHarvestBrix)) {
            _tmpMinHarvestBrix = null
          } else {
            _tmpMinHarvestBrix = _stmt.getDouble(_columnIndexOfMinHarvestBrix)
          }
          val _tmpMaxHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfMaxHarvestBrix)) {
            _tmpMaxHarvestBrix = null
          } else {
            _tmpMaxHarvestBrix = _stmt.getDouble(_columnIndexOfMaxHarvestBrix)
          }
          val _tmpMinSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfMinSugarInHoney)) {
            _tmpMinSugarInHoney = null
          } else {
            _tmpMinSugarInHoney = _stmt.getDouble(_columnIndexOfMinSugarInHoney)
          }
          val _tmpMaxSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfMaxSugarInHoney)) {
            _tmpMaxSugarInHoney = null
          } else {
            _tmpMaxSugarInHoney = _stmt.getDouble(_columnIndexOfMaxSugarInHoney)
          }
          val _tmpMinPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfMinPotentialAlcohol)) {
            _tmpMinPotentialAlcohol = null
          } else {
            _tmpMinPotentialAlcohol = _stmt.getDouble(_columnIndexOfMinPotentialAlcohol)
          }
          val _tmpMaxPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfMaxPotentialAlcohol)) {
            _tmpMaxPotentialAlcohol = null
          } else {
            _tmpMaxPotentialAlcohol = _stmt.getDouble(_columnIndexOfMaxPotentialAlcohol)
          }
          val _tmpMinTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfMinTotalAcid)) {
            _tmpMinTotalAcid = null
          } else {
            _tmpMinTotalAcid = _stmt.getDouble(_columnIndexOfMinTotalAcid)
          }
          val _tmpMaxTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfMaxTotalAcid)) {
            _tmpMaxTotalAcid = null
          } else {
            _tmpMaxTotalAcid = _stmt.getDouble(_columnIndexOfMaxTotalAcid)
          }
          val _tmpMinPHValue: Double?
          if (_stmt.isNull(_columnIndexOfMinPHValue)) {
            _tmpMinPHValue = null
          } else {
            _tmpMinPHValue = _stmt.getDouble(_columnIndexOfMinPHValue)
          }
          val _tmpMaxPHValue: Double?
          if (_stmt.isNull(_columnIndexOfMaxPHValue)) {
            _tmpMaxPHValue = null
          } else {
            _tmpMaxPHValue = _stmt.getDouble(_columnIndexOfMaxPHValue)
          }
          val _tmpMinAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfMinAlreNo)) {
            _tmpMinAlreNo = null
          } else {
            _tmpMinAlreNo = _stmt.getDouble(_columnIndexOfMinAlreNo)
          }
          val _tmpMaxAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfMaxAlreNo)) {
            _tmpMaxAlreNo = null
          } else {
            _tmpMaxAlreNo = _stmt.getDouble(_columnIndexOfMaxAlreNo)
          }
          val _tmpColorImpression: String?
          if (_stmt.isNull(_columnIndexOfColorImpression)) {
            _tmpColorImpression = null
          } else {
            _tmpColorImpression = _stmt.getText(_columnIndexOfColorImpression)
          }
          val _tmpClarityImpression: String?
          if (_stmt.isNull(_columnIndexOfClarityImpression)) {
            _tmpClarityImpression = null
          } else {
            _tmpClarityImpression = _stmt.getText(_columnIndexOfClarityImpression)
          }
          val _tmpPerceivedMaltAromaAndFlavor: String?
          if (_stmt.isNull(_columnIndexOfPerceivedMaltAromaAndFlavor)) {
            _tmpPerceivedMaltAromaAndFlavor = null
          } else {
            _tmpPerceivedMaltAromaAndFlavor = _stmt.getText(_columnIndexOfPerceivedMaltAromaAndFlavor)
          }
          val _tmpPerceivedHopAromaAndFlavor: String?
          if (_stmt.isNull(_columnIndexOfPerceivedHopAromaAndFlavor)) {
            _tmpPerceivedHopAromaAndFlavor = null
          } else {
            _tmpPerceivedHopAromaAndFlavor = _stmt.getText(_columnIndexOfPerceivedHopAromaAndFlavor)
          }
          val _tmpPerceivedBitterness: String?
          if (_stmt.isNull(_columnIndexOfPerceivedBitterness)) {
            _tmpPerceivedBitterness = null
          } else {
            _tmpPerceivedBitterness = _stmt.getText(_columnIndexOfPerceivedBitterness)
          }
          val _tmpFermentation: String?
          if (_stmt.isNull(_columnIndexOfFermentation)) {
            _tmpFermentation = null
          } else {
            _tmpFermentation = _stmt.getText(_columnIndexOfFermentation)
          }
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          // Thirty-five values, in the column order of the SELECT list.
          _item = Style(_tmpName,_tmpCategory,_tmpGroup,_tmpStyleIcon,_tmpLastUsedAt,_tmpMinOriginalGravitySG,_tmpMaxOriginalGravitySG,_tmpMinFinalGravitySG,_tmpMaxFinalGravitySG,_tmpMinBitternessIBU,_tmpMaxBitternessIBU,_tmpMinColorSRM,_tmpMaxColorSRM,_tmpMinABV,_tmpMaxABV,_tmpMinHarvestBrix,_tmpMaxHarvestBrix,_tmpMinSugarInHoney,_tmpMaxSugarInHoney,_tmpMinPotentialAlcohol,_tmpMaxPotentialAlcohol,_tmpMinTotalAcid,_tmpMaxTotalAcid,_tmpMinPHValue,_tmpMaxPHValue,_tmpMinAlreNo,_tmpMaxAlreNo,_tmpColorImpression,_tmpClarityImpression,_tmpPerceivedMaltAromaAndFlavor,_tmpPerceivedHopAromaAndFlavor,_tmpPerceivedBitterness,_tmpFermentation,_tmpBody,_tmpNotes)
          // put replaces the null placeholder for this name; the callers then read the Style from
          // this same map.
          _map.put(_tmpKey, _item)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * For each key of _map, a recipe id text mapped to a list that starts empty, appends every
   * project row whose recipeId equals that text. The lists are the objects the callers hold, so
   * filling them in place is enough, and a recipe with no projects keeps its empty list. No
   * deletedAt or archivedAt filter applies, so every project row of the recipe is attached.
   */
  private fun __fetchRelationshipprojectAscomJalrezoMasterappDataModelLocalProject(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<Project>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched recursively in smaller batches.
    if (_map.size > 999) {
      // true marks list values: each batch's lists are the same objects as in _map, so nothing has
      // to be copied back.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipprojectAscomJalrezoMasterappDataModelLocalProject(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects the 20 project columns in the order of the hard-coded indexes below and filters by
    // recipeId with one placeholder per key.
    _stringBuilder.append("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`zalraNexFactor`,`zalvezaCorrection`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`abvRecordingsLastSyncedAt`,`recipeId`,`applicationType`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `recipeId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val __iterator: Iterator<String> = __mapKeySet.iterator()
    while (__iterator.hasNext()) {
      _stmt.bindText(_argIndex, __iterator.next())
      _argIndex++
    }
    try {
      // recipeId is the join key; if the result lacks it, no project is attached to any recipe.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "recipeId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions in the SELECT list; recipeId sits at 12, the column found above as the join key.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfNotes: Int = 2
      val _columnIndexOfOriginalGravityDataId: Int = 3
      val _columnIndexOfFinalGravityDataId: Int = 4
      val _columnIndexOfZalraNexFactor: Int = 5
      val _columnIndexOfZalvezaCorrection: Int = 6
      val _columnIndexOfProjectState: Int = 7
      val _columnIndexOfStyleIconName: Int = 8
      val _columnIndexOfBarcode: Int = 9
      val _columnIndexOfRecordingsLastSyncedAt: Int = 10
      val _columnIndexOfAbvRecordingsLastSyncedAt: Int = 11
      val _columnIndexOfRecipeId: Int = 12
      val _columnIndexOfApplicationType: Int = 13
      val _columnIndexOfCreatedAt: Int = 14
      val _columnIndexOfUpdatedAt: Int = 15
      val _columnIndexOfDeletedAt: Int = 16
      val _columnIndexOfArchivedAt: Int = 17
      val _columnIndexOfRating: Int = 18
      val _columnIndexOfSyncState: Int = 19
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // Rows with a NULL recipeId cannot belong to a requested recipe and are skipped, as are
        // rows whose recipeId has no list in _map.
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<Project>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item: Project
            val _tmpId: UUID
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfId)
            }
            // A project row without a usable id aborts the whole fetch, and with it the enclosing
            // read, with an IllegalStateException.
            val _tmp_1: UUID? = __uUIDConverter.stringToUuid(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
              _tmpId = _tmp_1
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            val _tmpOriginalGravityDataId: UUID?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfOriginalGravityDataId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfOriginalGravityDataId)
            }
            // The converter's result is taken as it is, so a null gravity data id is allowed here,
            // unlike the project's own id above.
            _tmpOriginalGravityDataId = __uUIDConverter.stringToUuid(_tmp_2)
            val _tmpFinalGravityDataId: UUID?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfFinalGravityDataId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfFinalGravityDataId)
            }
            _tmpFinalGravityDataId = __uUIDConverter.stringToUuid(_tmp_3)
            val _tmpZalraNexFactor: Double?
            if (_stmt.isNull(_columnIndexOfZalraNexFactor)) {
              _tmpZalraNexFactor = null
            } else {
              _tmpZalraNexFactor = _stmt.getDouble(_columnIndexOfZalraNexFactor)
            }
            val _tmpZalvezaCorrection: ZalvezaCorrection?
            if (_stmt.isNull(_columnIndexOfZalvezaCorrection)) {
              _tmpZalvezaCorrection = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_columnIndexOfZalvezaCorrection)
              // A NULL zalvezaCorrection stays null; text other than the four names in
              // __ZalvezaCorrection_stringToEnum throws IllegalArgumentException.
              _tmpZalvezaCorrection = __ZalvezaCorrection_stringToEnum(_tmp_4)
            }
            val _tmpProjectState: ProjectState
            val _tmp_5: String
            _tmp_5 = _stmt.getText(_columnIndexOfProjectState)
            // projectState is read without a null check and parsed by __projectStateConverter,
            // which decides how unknown text is handled.
            _tmpProjectState = __projectStateConverter.parseProjectState(_tmp_5)
            val _tmpStyleIconName: String?
            if (_stmt.isNull(_columnIndexOfStyleIconName)) {
              _tmpStyleIconName = null
            } else {
              _tmpStyleIconName = _stmt.getText(_columnIndexOfStyleIconName)
            }
            val _tmpBarcode: String?
            if (_stmt.isNull(_columnIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
            }
            val _tmpRecordingsLastSyncedAt: Long?
            if (_stmt.isNull(_columnIndexOfRecordingsLastSyncedAt)) {
              _tmpRecordingsLastSyncedAt = null
            } else {
              _tmpRecordingsLastSyncedAt = _stmt.getLong(_columnIndexOfRecordingsLastSyncedAt)
            }
            val _tmpAbvRecordingsLastSyncedAt: Long?
            if (_stmt.isNull(_columnIndexOfAbvRecordingsLastSyncedAt)) {
              _tmpAbvRecordingsLastSyncedAt = null
            } else {
              _tmpAbvRecordingsLastSyncedAt = _stmt.getLong(_columnIndexOfAbvRecordingsLastSyncedAt)
            }
            val _tmpRecipeId: UUID?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfRecipeId)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfRecipeId)
            }
            // The project's recipeId is parsed back into a UUID for the Project object; the
            // matching above used its raw text.
            _tmpRecipeId = __uUIDConverter.stringToUuid(_tmp_6)
            val _tmpApplicationType: ApplicationType?
            if (_stmt.isNull(_columnIndexOfApplicationType)) {
              _tmpApplicationType = null
            } else {
              val _tmp_7: String
              _tmp_7 = _stmt.getText(_columnIndexOfApplicationType)
              // A NULL applicationType stays null; text that is not one of the names in
              // __ApplicationType_stringToEnum throws.
              _tmpApplicationType = __ApplicationType_stringToEnum(_tmp_7)
            }
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            // Unlike Recipe, a project's updatedAt is nullable and is read with a null check.
            val _tmpUpdatedAt: Long?
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
            }
            val _tmpDeletedAt: Long?
            if (_stmt.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
            }
            val _tmpArchivedAt: Long?
            if (_stmt.isNull(_columnIndexOfArchivedAt)) {
              _tmpArchivedAt = null
            } else {
              _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
            }
            val _tmpRating: Int?
            if (_stmt.isNull(_columnIndexOfRating)) {
              _tmpRating = null
            } else {
              _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
            }
            // The constructor takes 19 values; syncState is set afterwards from column 19.
            _item = Project(_tmpId,_tmpName,_tmpNotes,_tmpOriginalGravityDataId,_tmpFinalGravityDataId,_tmpZalraNexFactor,_tmpZalvezaCorrection,_tmpProjectState,_tmpStyleIconName,_tmpBarcode,_tmpRecordingsLastSyncedAt,_tmpAbvRecordingsLastSyncedAt,_tmpRecipeId,_tmpApplicationType,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpRating)
            _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
            // Appends to the list shared with the caller's map; the order within a list follows
            // the result order of this query, which has no ORDER BY.
            _tmpRelation.add(_item)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts recipes whose deletedAt is NULL, archived ones included, on a read-only connection
   * outside a transaction.
   */
  public override suspend fun numberOfRecipes(): Long {
    val _sql: String = "SELECT COUNT(*) FROM recipe WHERE deletedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          // COUNT(*) always yields exactly one row, and column 0 is its only column; the 0L branch
          // covers a step() that returns false.
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LiveData form of get(id). It reruns after any change to the recipe table, including changes to
   * other recipes, and emits null while no row has this id, for example after the row is removed
   * by delete.
   */
  public override fun getLive(id: UUID): LiveData<Recipe?> {
    val _sql: String = "SELECT * FROM recipe WHERE id = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("recipe"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound inside the lambda, so every rerun binds it again on its new statement.
        val _tmp: String? = __uUIDConverter.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: Recipe?
        if (_stmt.step()) {
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_2: UUID? = __uUIDConverter.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          _result = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          _result.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
        } else {
          // No row with this id: the LiveData emits null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the recipe with this id together with its Style, looked up by styleName, and its
   * projects, looked up by recipeId. It reruns when style, project or recipe change, and runs each
   * computation inside a transaction so that the recipe, style and project reads see one state.
   * Emits null when no recipe row has this id.
   */
  public override fun getLiveWithStyle(id: UUID): LiveData<RecipeWithData?> {
    val _sql: String = "SELECT * FROM recipe WHERE id = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("style", "project", "recipe"), true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __uUIDConverter.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        // Per-run key maps: style names mapped to null, and recipe id texts mapped to empty lists
        // that the project fetch fills.
        val _collectionStyle: ArrayMap<String, Style?> = ArrayMap<String, Style?>()
        val _collectionProjects: ArrayMap<String, MutableList<Project>> = ArrayMap<String, MutableList<Project>>()
        // First pass: only keys are collected here; no Recipe objects are built yet.
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfStyleName)
          }
          if (_tmpKey != null) {
            // A recipe with a NULL styleName adds no key, and in the second pass it gets a null
            // style.
            _collectionStyle.put(_tmpKey, null as Style?)
          }
          val _tmpKey_1: String
          // The id text is used raw as the project key, without the UUID converter, so it has to
          // equal the text stored in project.recipeId.
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // containsKey keeps an existing list, so an id seen twice shares one list rather than
          // replacing it.
          if (!_collectionProjects.containsKey(_tmpKey_1)) {
            _collectionProjects.put(_tmpKey_1, mutableListOf<Project>())
          }
        }
        // Second pass over the rows, after the related styles and projects are loaded.
        _stmt.reset()
        // reset() has rewound the statement so step() starts again from the first row, with the
        // bound id kept. Both fetches run here, between the passes and on the same connection, so
        // by the second pass both maps hold their related rows; they fill separate maps, so their
        // order does not matter.
        __fetchRelationshipstyleAscomJalrezoMasterappDataModelLocalStyle(_connection, _collectionStyle)
        __fetchRelationshipprojectAscomJalrezoMasterappDataModelLocalProject(_connection, _collectionProjects)
        val _result: RecipeWithData?
        if (_stmt.step()) {
          val _tmpRecipe: Recipe
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_2: UUID? = __uUIDConverter.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          // The Recipe is rebuilt exactly as in get(id), including the later syncState assignment.
          val _item: Recipe = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _tmpRecipe = _item
          val _tmpStyleRelation: Style?
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfStyleName)
          }
          if (_tmpKey_2 != null) {
            // get returns the Style put by the style fetch, or null when no style row has that
            // name.
            _tmpStyleRelation = _collectionStyle.get(_tmpKey_2)
          } else {
            _tmpStyleRelation = null
          }
          val _tmpProjectsCollection: MutableList<Project>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // getValue throws NoSuchElementException for a missing key; the first pass added a list
          // for every id the second pass can read, so the key is present.
          _tmpProjectsCollection = _collectionProjects.getValue(_tmpKey_3)
          // Bundles the recipe, its Style or null, and its project list, which is empty when no
          // project row points at the recipe.
          _result = RecipeWithData(_tmpRecipe,_tmpStyleRelation,_tmpProjectsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot suspending form of getLiveWithStyle: the same query and the same two-pass relation
   * loading, run read-only inside a transaction so the recipe, style and project reads see the
   * same data.
   */
  public override suspend fun getWithStyle(id: UUID): RecipeWithData? {
    val _sql: String = "SELECT * FROM recipe WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __uUIDConverter.uuidToString(id)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        // The maps are created per call; nothing is cached between calls.
        val _collectionStyle: ArrayMap<String, Style?> = ArrayMap<String, Style?>()
        val _collectionProjects: ArrayMap<String, MutableList<Project>> = ArrayMap<String, MutableList<Project>>()
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfStyleName)
          }
          if (_tmpKey != null) {
            // null placeholder; the style fetch replaces it when a matching style row exists.
            _collectionStyle.put(_tmpKey, null as Style?)
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionProjects.containsKey(_tmpKey_1)) {
            _collectionProjects.put(_tmpKey_1, mutableListOf<Project>())
          }
        }
        // Second pass over the rows, after the related styles and projects are loaded.
        _stmt.reset()
        // As in the live form, the style and project queries run on this call's connection before
        // the second pass reads the recipe again.
        __fetchRelationshipstyleAscomJalrezoMasterappDataModelLocalStyle(_connection, _collectionStyle)
        __fetchRelationshipprojectAscomJalrezoMasterappDataModelLocalProject(_connection, _collectionProjects)
        val _result: RecipeWithData?
        if (_stmt.step()) {
          val _tmpRecipe: Recipe
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_2: UUID? = __uUIDConverter.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          val _item: Recipe = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _tmpRecipe = _item
          val _tmpStyleRelation: Style?
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfStyleName)
          }
          if (_tmpKey_2 != null) {
            _tmpStyleRelation = _collectionStyle.get(_tmpKey_2)
          } else {
            _tmpStyleRelation = null
          }
          val _tmpProjectsCollection: MutableList<Project>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // The list was created in the first pass for this id, so getValue finds it.
          _tmpProjectsCollection = _collectionProjects.getValue(_tmpKey_3)
          _result = RecipeWithData(_tmpRecipe,_tmpStyleRelation,_tmpProjectsCollection)
        } else {
          // No recipe with this id: the result is null, and both fetches had empty key sets and
          // returned at once.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all recipes with deletedAt NULL, each with its style and projects, sorted according to
   * sortOrder, and recomputes inside a transaction whenever the style, project or recipe table
   * changes.
   */
  public override fun getAllLiveWithData(sortOrder: Int): LiveData<List<RecipeWithData>> {
    // Each CASE term is non-NULL only when the bound sortOrder equals its number; otherwise it is
    // NULL for every row and adds no ordering. For sortOrder 3 only the fourth term is active, so
    // rows sort by createdAt descending; 0 and 1 sort by lower-cased name ascending and
    // descending, 2 by createdAt ascending, 4 and 5 by updatedAt. Any other value leaves every
    // term NULL and the order undefined.
    val _sql: String = "SELECT * FROM recipe WHERE deletedAt IS NULL ORDER BY CASE WHEN ? = 0 THEN LOWER(name) END ASC,CASE WHEN ? = 1 THEN LOWER(name) END DESC,CASE WHEN ? = 2 THEN createdAt END ASC,CASE WHEN ? = 3 THEN createdAt END DESC,CASE WHEN ? = 4 THEN updatedAt END ASC,CASE WHEN ? = 5 THEN updatedAt END DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("style", "project", "recipe"), true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The same sortOrder is bound to all six placeholders, one per CASE term, at indexes 1 to
        // 6.
        var _argIndex: Int = 1
        val _tmpSortOrder: Int = sortOrder
        val _tmpSortOrder_LABEL: Long = _tmpSortOrder.toLong()
        _stmt.bindLong(_argIndex, _tmpSortOrder_LABEL)
        val _tmpSortOrder_1: Int = sortOrder
        val _tmpSortOrder_1_LABEL: Long = _tmpSortOrder_1.toLong()
        _argIndex = 2
        _stmt.bindLong(_argIndex, _tmpSortOrder_1_LABEL)
        val _tmpSortOrder_2: Int = sortOrder
        val _tmpSortOrder_2_LABEL: Long = _tmpSortOrder_2.toLong()
        _argIndex = 3
        _stmt.bindLong(_argIndex, _tmpSortOrder_2_LABEL)
        val _tmpSortOrder_3: Int = sortOrder
        val _tmpSortOrder_3_LABEL: Long = _tmpSortOrder_3.toLong()
        _argIndex = 4
        _stmt.bindLong(_argIndex, _tmpSortOrder_3_LABEL)
        val _tmpSortOrder_4: Int = sortOrder
        val _tmpSortOrder_4_LABEL: Long = _tmpSortOrder_4.toLong()
        _argIndex = 5
        _stmt.bindLong(_argIndex, _tmpSortOrder_4_LABEL)
        val _tmpSortOrder_5: Int = sortOrder
        val _tmpSortOrder_5_LABEL: Long = _tmpSortOrder_5.toLong()
        _argIndex = 6
        _stmt.bindLong(_argIndex, _tmpSortOrder_5_LABEL)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectCount: Int = getColumnIndexOrThrow(_stmt, "projectCount")
        val _columnIndexOfStyleName: Int = getColumnIndexOrThrow(_stmt, "styleName")
        val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")
        val _columnIndexOfOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "originalGravitySG")
        val _columnIndexOfFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "finalGravitySG")
        val _columnIndexOfAbv: Int = getColumnIndexOrThrow(_stmt, "abv")
        val _columnIndexOfBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "bitternessIBU")
        val _columnIndexOfColorSRM: Int = getColumnIndexOrThrow(_stmt, "colorSRM")
        val _columnIndexOfFermentationDays: Int = getColumnIndexOrThrow(_stmt, "fermentationDays")
        val _columnIndexOfHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "harvestBrix")
        val _columnIndexOfSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "sugarInHoney")
        val _columnIndexOfPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "potentialAlcohol")
        val _columnIndexOfTotalAcid: Int = getColumnIndexOrThrow(_stmt, "totalAcid")
        val _columnIndexOfPhValue: Int = getColumnIndexOrThrow(_stmt, "phValue")
        val _columnIndexOfAlreNo: Int = getColumnIndexOrThrow(_stmt, "alreNo")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfArchivedAt: Int = getColumnIndexOrThrow(_stmt, "archivedAt")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        // Keys for all listed recipes are gathered in one pass, so style and project rows are
        // loaded with one IN query per batch instead of one query per recipe.
        val _collectionStyle: ArrayMap<String, Style?> = ArrayMap<String, Style?>()
        val _collectionProjects: ArrayMap<String, MutableList<Project>> = ArrayMap<String, MutableList<Project>>()
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfStyleName)
          }
          if (_tmpKey != null) {
            // Several recipes with the same styleName add a single key, since put replaces the
            // same entry.
            _collectionStyle.put(_tmpKey, null as Style?)
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionProjects.containsKey(_tmpKey_1)) {
            _collectionProjects.put(_tmpKey_1, mutableListOf<Project>())
          }
        }
        // Second pass over the rows, after the related styles and projects are loaded.
        _stmt.reset()
        __fetchRelationshipstyleAscomJalrezoMasterappDataModelLocalStyle(_connection, _collectionStyle)
        __fetchRelationshipprojectAscomJalrezoMasterappDataModelLocalProject(_connection, _collectionProjects)
        val _result: MutableList<RecipeWithData> = mutableListOf<RecipeWithData>()
        // Second pass over the same rows; reset kept the six sortOrder bindings, so the rows come
        // in the same sorted order as in the first pass.
        while (_stmt.step()) {
          val _tmpRecipe: Recipe
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          val _tmp_2: UUID? = __uUIDConverter.stringToUuid(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectCount: Int?
          if (_stmt.isNull(_columnIndexOfProjectCount)) {
            _tmpProjectCount = null
          } else {
            _tmpProjectCount = _stmt.getLong(_columnIndexOfProjectCount).toInt()
          }
          val _tmpStyleName: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpStyleName = null
          } else {
            _tmpStyleName = _stmt.getText(_columnIndexOfStyleName)
          }
          val _tmpStyleIcon: String?
          if (_stmt.isNull(_columnIndexOfStyleIcon)) {
            _tmpStyleIcon = null
          } else {
            _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)
          }
          val _tmpOriginalGravitySG: Double
          _tmpOriginalGravitySG = _stmt.getDouble(_columnIndexOfOriginalGravitySG)
          val _tmpFinalGravitySG: Double
          _tmpFinalGravitySG = _stmt.getDouble(_columnIndexOfFinalGravitySG)
          val _tmpAbv: Double
          _tmpAbv = _stmt.getDouble(_columnIndexOfAbv)
          val _tmpBitternessIBU: Int
          _tmpBitternessIBU = _stmt.getLong(_columnIndexOfBitternessIBU).toInt()
          val _tmpColorSRM: Double
          _tmpColorSRM = _stmt.getDouble(_columnIndexOfColorSRM)
          val _tmpFermentationDays: Int
          _tmpFermentationDays = _stmt.getLong(_columnIndexOfFermentationDays).toInt()
          val _tmpHarvestBrix: Double?
          if (_stmt.isNull(_columnIndexOfHarvestBrix)) {
            _tmpHarvestBrix = null
          } else {
            _tmpHarvestBrix = _stmt.getDouble(_columnIndexOfHarvestBrix)
          }
          val _tmpSugarInHoney: Double?
          if (_stmt.isNull(_columnIndexOfSugarInHoney)) {
            _tmpSugarInHoney = null
          } else {
            _tmpSugarInHoney = _stmt.getDouble(_columnIndexOfSugarInHoney)
          }
          val _tmpPotentialAlcohol: Double?
          if (_stmt.isNull(_columnIndexOfPotentialAlcohol)) {
            _tmpPotentialAlcohol = null
          } else {
            _tmpPotentialAlcohol = _stmt.getDouble(_columnIndexOfPotentialAlcohol)
          }
          val _tmpTotalAcid: Double?
          if (_stmt.isNull(_columnIndexOfTotalAcid)) {
            _tmpTotalAcid = null
          } else {
            _tmpTotalAcid = _stmt.getDouble(_columnIndexOfTotalAcid)
          }
          val _tmpPhValue: Double?
          if (_stmt.isNull(_columnIndexOfPhValue)) {
            _tmpPhValue = null
          } else {
            _tmpPhValue = _stmt.getDouble(_columnIndexOfPhValue)
          }
          val _tmpAlreNo: Double?
          if (_stmt.isNull(_columnIndexOfAlreNo)) {
            _tmpAlreNo = null
          } else {
            _tmpAlreNo = _stmt.getDouble(_columnIndexOfAlreNo)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpArchivedAt: Long?
          if (_stmt.isNull(_columnIndexOfArchivedAt)) {
            _tmpArchivedAt = null
          } else {
            _tmpArchivedAt = _stmt.getLong(_columnIndexOfArchivedAt)
          }
          // Each recipe is built exactly as in getAll, with syncState assigned afterwards.
          val _item: Recipe = Recipe(_tmpId,_tmpName,_tmpProjectCount,_tmpStyleName,_tmpStyleIcon,_tmpOriginalGravitySG,_tmpFinalGravitySG,_tmpAbv,_tmpBitternessIBU,_tmpColorSRM,_tmpFermentationDays,_tmpHarvestBrix,_tmpSugarInHoney,_tmpPotentialAlcohol,_tmpTotalAcid,_tmpPhValue,_tmpAlreNo,_tmpUrl,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt)
          _item.syncState = __SyncState_stringToEnum(_stmt.getText(_columnIndexOfSyncState))
          _tmpRecipe = _item
          val _tmpStyleRelation: Style?
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfStyleName)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfStyleName)
          }
          if (_tmpKey_2 != null) {
            // Recipes with the same styleName receive the same Style object from the shared map.
            _tmpStyleRelation = _collectionStyle.get(_tmpKey_2)
          } else {
            _tmpStyleRelation = null
          }
          val _tmpProjectsCollection: MutableList<Project>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // Present for every row, since the first pass created a list for each recipe id.
          _tmpProjectsCollection = _collectionProjects.getValue(_tmpKey_3)
          // One RecipeWithData per recipe row, added in the sorted order of the query.
          val _item_1: RecipeWithData = RecipeWithData(_tmpRecipe,_tmpStyleRelation,_tmpProjectsCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts the whole list inside one transaction: existing ids are overwritten, new ones
   * inserted.
   */
  public override suspend fun upsert(recipes: List<Recipe>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRecipe.upsert(_connection, recipes)
  }

  /**
   * Maps each SyncState to the text stored in the syncState column. The when has no else, so a new
   * enum value fails to compile until a text is added here, and that text must also be added to
   * __SyncState_stringToEnum.
   */
  private fun __SyncState_enumToString(_value: SyncState): String = when(_value) {
      SyncState.created -> "created"
      SyncState.modified -> "modified"
      SyncState.synced -> "synced"
      SyncState.archived -> "archived"
      SyncState.recovered -> "recovered"
      SyncState.deleted -> "deleted"
  }

  /**
   * Reverse of __SyncState_enumToString. Matching is exact and case-sensitive, so, for example,
   * 'Synced' with a capital letter throws IllegalArgumentException and fails the whole read.
   */
  private fun __SyncState_stringToEnum(_value: String): SyncState = when(_value) {
      "created" -> SyncState.created
      "modified" -> SyncState.modified
      "synced" -> SyncState.synced
      "archived" -> SyncState.archived
      "recovered" -> SyncState.recovered
      "deleted" -> SyncState.deleted
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
              + _value)
  }

  /**
   * Parses the applicationType column of project rows by exact, case-sensitive name; only the
   * project relation fetch calls it. NULL is handled by the caller, and any unlisted text throws
   * IllegalArgumentException, failing the whole fetch.
   */
  private fun __ApplicationType_stringToEnum(_value: String): ApplicationType = when(_value) {
      "brandy" -> ApplicationType.brandy
      "gin" -> ApplicationType.gin
      "rum" -> ApplicationType.rum
      "vodka" -> ApplicationType.vodka
      "grappa" -> ApplicationType.grappa
      "absinthe" -> ApplicationType.absinthe
      "whiskey" -> ApplicationType.whiskey
      "liqueur" -> ApplicationType.liqueur
      "tequila" -> ApplicationType.tequila
      "generic" -> ApplicationType.generic
      "lungo" -> ApplicationType.lungo
      "ristretto" -> ApplicationType.ristretto
      "espresso" -> ApplicationType.espresso
      "frenchPress" -> ApplicationType.frenchPress
      "filterCoffee" -> ApplicationType.filterCoffee
      "swimmingPool" -> ApplicationType.swimmingPool
      "coralsAquarium" -> ApplicationType.coralsAquarium
      "riffAquarium" -> ApplicationType.riffAquarium
      "fishAquarium" -> ApplicationType.fishAquarium
      "cat" -> ApplicationType.cat
      "dog" -> ApplicationType.dog
      "largeMammal" -> ApplicationType.largeMammal
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
              + _value)
  }

  /**
   * Parses the project's zalvezaCorrection text; only the four names listed are accepted, exactly
   * as written, and any other text throws.
   */
  private fun __ZalvezaCorrection_stringToEnum(_value: String): ZalvezaCorrection = when(_value) {
      "BeerStandard" -> ZalvezaCorrection.BeerStandard
      "WineStandard" -> ZalvezaCorrection.WineStandard
      "SeanTerrill" -> ZalvezaCorrection.SeanTerrill
      "None" -> ZalvezaCorrection.None
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
              + _value)
  }

  /**
   * Members callable without an instance of the class; the two statement helpers take their
   * connection from the caller.
   */
  public companion object {
    /**
     * Returns an empty list: no converter class has to be supplied from outside, since the two
     * converters used here are created as fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** deleteAll's statement on a given connection (StyleDaoTransaction 10). */
    public fun deleteAllRecipes(_connection: SQLiteConnection) {
      // Deletes every recipe row, soft-deleted and archived ones included, on the passed
      // connection; it opens no transaction of its own, so it runs inside whatever transaction the
      // caller holds.
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM recipe")
      try {
        // A single step runs the DELETE to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /** numberOfRecipes' count on a given connection (StyleDaoTransaction 11). */
    public fun countRecipes(_connection: SQLiteConnection): Long {
      // The same count as numberOfRecipes, rows with a NULL deletedAt only, but run on the
      // caller's connection.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM recipe WHERE deletedAt IS NULL")
      try {
        // COUNT(*) yields one row; 0L is returned only if step() reports none.
        return if (_stmt.step()) _stmt.getLong(0) else 0L
      } finally {
        // finally closes the statement even after the return inside the try.
        _stmt.close()
      }
    }
  }
}
