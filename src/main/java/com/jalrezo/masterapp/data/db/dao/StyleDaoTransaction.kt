/*
 * Runs one of many small operations, chosen by the integer id given at construction. Ids 0 to 16
 * take an androidx.sqlite SQLiteConnection and run SQL against the instruments, logEvent, project,
 * projectData and style tables, either directly or through a static helper. The ids from 17 up
 * work on other argument types. invoke is the single entry point: it matches id, casts its Any?
 * argument to the type that branch expects and returns the branch result as Any?, so the caller
 * has to know which type to cast the result back to. Query branches prepare a statement, look up
 * each column index once, step through the rows mapping each one to a Style or LogEntry, and close
 * the statement in a finally block. readStyles holds the unordered style mapping used by id 16.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenComposable
import com.jalrezo.methods_library.fermentation.FermentationEnum
import app.common2.InstrumentType2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import app.brewing.project.LogEntry

/**
 * Bundles several small functions; [id] selects which one [invoke] runs.
 */
class StyleDaoTransaction constructor(
  @JvmField val id: Int,
) : Function1<Any?, Any?> {

  /**
   * Reads every row of the style table into a new list of Style objects. The connection must be
   * open, and the statement it prepares is closed before returning, whether the read succeeds or
   * fails.
   */
  private fun readStyles(connection: SQLiteConnection): List<Style> {
    // There is no ORDER BY here, so the rows come back in whatever order SQLite returns them,
    // unlike the sorted query in id 14.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM style")
    try {
      // Indexes are looked up by column name rather than by position, so the mapping still works
      // if the table's columns are reordered. getColumnIndexOrThrow throws when a named column is
      // absent from the result set, and that happens before any row is read.
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")

      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")

      val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")

      val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")

      val _columnIndexOfLastUsedAt: Int = getColumnIndexOrThrow(_stmt, "lastUsedAt")

      val _columnIndexOfMinOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "minOriginalGravitySG")

      val _columnIndexOfMaxOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "maxOriginalGravitySG")

      val _columnIndexOfMinFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "minFinalGravitySG")

      val _columnIndexOfMaxFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "maxFinalGravitySG")

      val _columnIndexOfMinBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "minBitternessIBU")

      val _columnIndexOfMaxBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "maxBitternessIBU")

      val _columnIndexOfMinColorSRM: Int = getColumnIndexOrThrow(_stmt, "minColorSRM")

      val _columnIndexOfMaxColorSRM: Int = getColumnIndexOrThrow(_stmt, "maxColorSRM")

      val _columnIndexOfMinABV: Int = getColumnIndexOrThrow(_stmt, "minABV")

      val _columnIndexOfMaxABV: Int = getColumnIndexOrThrow(_stmt, "maxABV")

      val _columnIndexOfMinHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "minHarvestBrix")

      val _columnIndexOfMaxHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "maxHarvestBrix")

      val _columnIndexOfMinSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "minSugarInHoney")

      val _columnIndexOfMaxSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "maxSugarInHoney")

      val _columnIndexOfMinPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "minPotentialAlcohol")

      val _columnIndexOfMaxPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "maxPotentialAlcohol")

      val _columnIndexOfMinTotalAcid: Int = getColumnIndexOrThrow(_stmt, "minTotalAcid")

      val _columnIndexOfMaxTotalAcid: Int = getColumnIndexOrThrow(_stmt, "maxTotalAcid")

      val _columnIndexOfMinPHValue: Int = getColumnIndexOrThrow(_stmt, "minPHValue")

      val _columnIndexOfMaxPHValue: Int = getColumnIndexOrThrow(_stmt, "maxPHValue")

      val _columnIndexOfMinAlreNo: Int = getColumnIndexOrThrow(_stmt, "minAlreNo")

      val _columnIndexOfMaxAlreNo: Int = getColumnIndexOrThrow(_stmt, "maxAlreNo")

      val _columnIndexOfColorImpression: Int = getColumnIndexOrThrow(_stmt, "colorImpression")

      val _columnIndexOfClarityImpression: Int = getColumnIndexOrThrow(_stmt, "clarityImpression")

      val _columnIndexOfPerceivedMaltAromaAndFlavor: Int = getColumnIndexOrThrow(_stmt, "perceivedMaltAromaAndFlavor")

      val _columnIndexOfPerceivedHopAromaAndFlavor: Int = getColumnIndexOrThrow(_stmt, "perceivedHopAromaAndFlavor")

      val _columnIndexOfPerceivedBitterness: Int = getColumnIndexOrThrow(_stmt, "perceivedBitterness")

      val _columnIndexOfFermentation: Int = getColumnIndexOrThrow(_stmt, "fermentation")

      val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")

      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")

      // An empty style table leaves this list empty, and the empty list is returned rather than
      // null.
      val _result: MutableList<Style> = mutableListOf()

      // step() advances one row per call and returns false once the rows run out, which ends the
      // loop.
      while (_stmt.step()) {
        val _item: Style
        val _tmpName: String
        // The name, category, group and styleIcon columns are read without an isNull check, so
        // they are passed to Style as non-null String values.
        _tmpName = _stmt.getText(_columnIndexOfName)

        val _tmpCategory: String
        _tmpCategory = _stmt.getText(_columnIndexOfCategory)

        val _tmpGroup: String
        _tmpGroup = _stmt.getText(_columnIndexOfGroup)

        val _tmpStyleIcon: String
        _tmpStyleIcon = _stmt.getText(_columnIndexOfStyleIcon)

        // Each nullable column is tested with isNull first, because getLong and getDouble give a
        // number for a NULL column and that number would not be distinguishable from a stored
        // value.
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
          // The column is read as a Long and narrowed with toInt(), which keeps only the low 32
          // bits; for example, a stored 4294967297 becomes 1.
          _tmpMinBitternessIBU = _stmt.getLong(_columnIndexOfMinBitternessIBU).toInt()
        }

        val _tmpMaxBitternessIBU: Int?
        if (_stmt.isNull(_columnIndexOfMaxBitternessIBU)) {
          _tmpMaxBitternessIBU = null
        } else {
          _tmpMaxBitternessIBU = _stmt.getLong(_columnIndexOfMaxBitternessIBU).toInt()
        }

        val _tmpMinColorSRM: Int?
        if (_stmt.isNull(_columnIndexOfMinColorSRM)) {
          _tmpMinColorSRM = null
        } else {
          // The colour values are narrowed from Long to Int in the same way as the bitterness
          // values above.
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

        // The text columns from here to notes are all nullable and use the same isNull guard
        // before getText.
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

        // Style is built positionally with 35 arguments, so their order has to match the Style
        // constructor's parameter order exactly. A swap between two values of the same type, such
        // as two Double? values, would still compile.
        _item = Style(_tmpName,_tmpCategory,_tmpGroup,_tmpStyleIcon,_tmpLastUsedAt,_tmpMinOriginalGravitySG,_tmpMaxOriginalGravitySG,_tmpMinFinalGravitySG,_tmpMaxFinalGravitySG,_tmpMinBitternessIBU,_tmpMaxBitternessIBU,_tmpMinColorSRM,_tmpMaxColorSRM,_tmpMinABV,_tmpMaxABV,_tmpMinHarvestBrix,_tmpMaxHarvestBrix,_tmpMinSugarInHoney,_tmpMaxSugarInHoney,_tmpMinPotentialAlcohol,_tmpMaxPotentialAlcohol,_tmpMinTotalAcid,_tmpMaxTotalAcid,_tmpMinPHValue,_tmpMaxPHValue,_tmpMinAlreNo,_tmpMaxAlreNo,_tmpColorImpression,_tmpClarityImpression,_tmpPerceivedMaltAromaAndFlavor,_tmpPerceivedHopAromaAndFlavor,_tmpPerceivedBitterness,_tmpFermentation,_tmpBody,_tmpNotes)

        _result.add(_item)
      }

      return _result
    } finally {
      // Closing in finally releases the native statement even when a column lookup or a read
      // throws partway through.
      _stmt.close()
    }
  }

  /**
   * Each branch casts p0 to the type it expects, so an argument of the wrong type throws
   * ClassCastException. The result type differs per id: Unit, a List, a Long, a Long?, a String, a
   * Boolean, an Iterator, or the argument itself.
   */
  override operator fun invoke(p0: Any?): Any? = when (id) {
        0 -> {
          // One step() call executes the DELETE, which removes every row of the instruments table;
          // the returned Boolean is ignored because a DELETE yields no rows.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM instruments")
          try {
            _stmt.step()
          } finally {
            _stmt.close()
          }

          // The branch value is Unit, so invoke returns Unit for this id.
          Unit
        }

        1 -> {
          // Rows are ordered by the date column, largest value first, so the entry with the
          // highest date is at index 0.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT * FROM logEvent ORDER BY date DESC")
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")

            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")

            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")

            val _columnIndexOfFormattedDate: Int = getColumnIndexOrThrow(_stmt, "formattedDate")

            val _result: MutableList<LogEntry> = mutableListOf()

            while (_stmt.step()) {
              val _item: LogEntry
              // id is nullable, so a row with a NULL id maps to a LogEntry whose id is null.
              val _tmpId: Int?
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null
              } else {
                // The id is narrowed from Long to Int and keeps only the low 32 bits, for example
                // 4294967297 becomes 1.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              }

              val _tmpText: String
              _tmpText = _stmt.getText(_columnIndexOfText)

              val _tmpDate: Long
              // date and text are read without a null check, so they reach LogEntry as a plain
              // Long and a plain String.
              _tmpDate = _stmt.getLong(_columnIndexOfDate)

              val _tmpFormattedDate: String?
              if (_stmt.isNull(_columnIndexOfFormattedDate)) {
                _tmpFormattedDate = null
              } else {
                _tmpFormattedDate = _stmt.getText(_columnIndexOfFormattedDate)
              }

              // The arguments are passed positionally in the order id, text, date, formattedDate,
              // which has to match the LogEntry constructor.
              _item = LogEntry(_tmpId, _tmpText, _tmpDate, _tmpFormattedDate)

              _result.add(_item)
            }

            // The list is the value of the try expression, and therefore of this branch; a table
            // with no rows yields an empty list.
            _result
          } finally {
            _stmt.close()
          }
        }

        2 -> {
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM logEvent")
          try {
            _stmt.step()
          } finally {
            _stmt.close()
          }

          Unit
        }

        3 -> {
          // Runs the same query and the same row mapping as id 1 and returns an equal list for the
          // same table contents.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT * FROM logEvent ORDER BY date DESC")
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")

            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")

            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")

            val _columnIndexOfFormattedDate: Int = getColumnIndexOrThrow(_stmt, "formattedDate")

            val _result: MutableList<LogEntry> = mutableListOf()

            while (_stmt.step()) {
              val _item: LogEntry
              val _tmpId: Int?
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
              }

              val _tmpText: String
              _tmpText = _stmt.getText(_columnIndexOfText)

              val _tmpDate: Long
              _tmpDate = _stmt.getLong(_columnIndexOfDate)

              val _tmpFormattedDate: String?
              if (_stmt.isNull(_columnIndexOfFormattedDate)) {
                _tmpFormattedDate = null
              } else {
                _tmpFormattedDate = _stmt.getText(_columnIndexOfFormattedDate)
              }

              _item = LogEntry(_tmpId, _tmpText, _tmpDate, _tmpFormattedDate)

              _result.add(_item)
            }

            _result
          } finally {
            _stmt.close()
          }
        }

        4 -> {
          // Removes only projects that have been archived or deleted. A project with both
          // archivedAt and deletedAt NULL is kept.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM project WHERE archivedAt IS NOT NULL OR deletedAt IS NOT NULL")
          try {
            _stmt.step()
          } finally {
            _stmt.close()
          }

          Unit
        }

        5 -> {
          // Counts projects that are not archived, whatever their deletedAt value. For example,
          // the rows (archivedAt NULL, deletedAt NULL), (archivedAt NULL, deletedAt set) and
          // (archivedAt set) give 2.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT COUNT(*) FROM project WHERE archivedAt IS NULL")
          try {
            val _result: Long
            // Column 0 is the single COUNT(*) value in the result row.
            if (_stmt.step()) {
              val _tmp: Long
              _tmp = _stmt.getLong(0)
              _result = _tmp
            } else {
              // If step() yields no row, the branch returns 0 instead of failing.
              _result = 0
            }

            _result
          } finally {
            _stmt.close()
          }
        }

        6 -> {
          // Runs the same count query as id 5 but returns a nullable Long.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT COUNT(*) FROM project WHERE archivedAt IS NULL")
          try {
            val _result: Long?
            if (_stmt.step()) {
              val _tmp: Long?
              if (_stmt.isNull(0)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(0)
              }
              _result = _tmp
            } else {
              // If there is no row at all, this branch returns null, whereas id 5 returns 0 in the
              // same case.
              _result = null
            }

            _result
          } finally {
            _stmt.close()
          }
        }

        7 -> {
          // Has no WHERE clause, so it removes every project, including the ones id 4 would keep.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM project")
          try {
            _stmt.step()
          } finally {
            _stmt.close()
          }

          Unit
        }

        8 -> {
          // Counts every row of projectData, falling back to 0 in the same way as id 5.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT COUNT(*) FROM projectData")
          try {
            val _result: Long
            if (_stmt.step()) {
              val _tmp: Long
              _tmp = _stmt.getLong(0)
              _result = _tmp
            } else {
              _result = 0
            }

            _result
          } finally {
            _stmt.close()
          }
        }

        9 -> {
          // Removes every projectData row, using a single step() in the same way as the other
          // deletes.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("DELETE FROM projectData")
          try {
            _stmt.step()
          } finally {
            _stmt.close()
          }

          Unit
        }

        // Hands the connection to RecipeDaoImpl.deleteAllRecipes and returns whatever that call
        // returns.
        10 -> RecipeDaoImpl.deleteAllRecipes(p0 as SQLiteConnection)

        // Hands the connection to RecipeDaoImpl.countRecipes and returns its result unchanged.
        11 -> RecipeDaoImpl.countRecipes(p0 as SQLiteConnection)

        // Hands the connection to RecordingCustomValueDaoImpl.deleteAllCustomAction and returns
        // its result.
        12 -> RecordingCustomValueDaoImpl.deleteAllCustomAction(p0 as SQLiteConnection)

        // Hands the connection to RecordingLabelDaoImpl.deleteUntyped and returns its result.
        13 -> RecordingLabelDaoImpl.deleteUntyped(p0 as SQLiteConnection)

        14 -> {
          // Sorts by category and then by name, both ascending, so styles that share a category
          // are listed alphabetically by name.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT * FROM style ORDER BY category ASC, name ASC")
          try {
            // The column lookups and the row mapping below are the same as in readStyles; only the
            // ORDER BY differs. Any change to the Style columns has to be made in both places.
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")

            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")

            val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")

            val _columnIndexOfStyleIcon: Int = getColumnIndexOrThrow(_stmt, "styleIcon")

            val _columnIndexOfLastUsedAt: Int = getColumnIndexOrThrow(_stmt, "lastUsedAt")

            val _columnIndexOfMinOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "minOriginalGravitySG")

            val _columnIndexOfMaxOriginalGravitySG: Int = getColumnIndexOrThrow(_stmt, "maxOriginalGravitySG")

            val _columnIndexOfMinFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "minFinalGravitySG")

            val _columnIndexOfMaxFinalGravitySG: Int = getColumnIndexOrThrow(_stmt, "maxFinalGravitySG")

            val _columnIndexOfMinBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "minBitternessIBU")

            val _columnIndexOfMaxBitternessIBU: Int = getColumnIndexOrThrow(_stmt, "maxBitternessIBU")

            val _columnIndexOfMinColorSRM: Int = getColumnIndexOrThrow(_stmt, "minColorSRM")

            val _columnIndexOfMaxColorSRM: Int = getColumnIndexOrThrow(_stmt, "maxColorSRM")

            val _columnIndexOfMinABV: Int = getColumnIndexOrThrow(_stmt, "minABV")

            val _columnIndexOfMaxABV: Int = getColumnIndexOrThrow(_stmt, "maxABV")

            val _columnIndexOfMinHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "minHarvestBrix")

            val _columnIndexOfMaxHarvestBrix: Int = getColumnIndexOrThrow(_stmt, "maxHarvestBrix")

            val _columnIndexOfMinSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "minSugarInHoney")

            val _columnIndexOfMaxSugarInHoney: Int = getColumnIndexOrThrow(_stmt, "maxSugarInHoney")

            val _columnIndexOfMinPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "minPotentialAlcohol")

            val _columnIndexOfMaxPotentialAlcohol: Int = getColumnIndexOrThrow(_stmt, "maxPotentialAlcohol")

            val _columnIndexOfMinTotalAcid: Int = getColumnIndexOrThrow(_stmt, "minTotalAcid")

            val _columnIndexOfMaxTotalAcid: Int = getColumnIndexOrThrow(_stmt, "maxTotalAcid")

            val _columnIndexOfMinPHValue: Int = getColumnIndexOrThrow(_stmt, "minPHValue")

            val _columnIndexOfMaxPHValue: Int = getColumnIndexOrThrow(_stmt, "maxPHValue")

            val _columnIndexOfMinAlreNo: Int = getColumnIndexOrThrow(_stmt, "minAlreNo")

            val _columnIndexOfMaxAlreNo: Int = getColumnIndexOrThrow(_stmt, "maxAlreNo")

            val _columnIndexOfColorImpression: Int = getColumnIndexOrThrow(_stmt, "colorImpression")

            val _columnIndexOfClarityImpression: Int = getColumnIndexOrThrow(_stmt, "clarityImpression")

            val _columnIndexOfPerceivedMaltAromaAndFlavor: Int = getColumnIndexOrThrow(_stmt, "perceivedMaltAromaAndFlavor")

            val _columnIndexOfPerceivedHopAromaAndFlavor: Int = getColumnIndexOrThrow(_stmt, "perceivedHopAromaAndFlavor")

            val _columnIndexOfPerceivedBitterness: Int = getColumnIndexOrThrow(_stmt, "perceivedBitterness")

            val _columnIndexOfFermentation: Int = getColumnIndexOrThrow(_stmt, "fermentation")

            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")

            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")

            val _result: MutableList<Style> = mutableListOf()

            while (_stmt.step()) {
              val _item: Style
              val _tmpName: String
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
                // The integer columns are narrowed from Long to Int here too, keeping the low 32
                // bits.
                _tmpMinBitternessIBU = _stmt.getLong(_columnIndexOfMinBitternessIBU).toInt()
              }

              val _tmpMaxBitternessIBU: Int?
              if (_stmt.isNull(_columnIndexOfMaxBitternessIBU)) {
                _tmpMaxBitternessIBU = null
              } else {
                _tmpMaxBitternessIBU = _stmt.getLong(_columnIndexOfMaxBitternessIBU).toInt()
              }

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

              // The positional argument order has to match the Style constructor, exactly as in
              // readStyles.
              _item = Style(_tmpName,_tmpCategory,_tmpGroup,_tmpStyleIcon,_tmpLastUsedAt,_tmpMinOriginalGravitySG,_tmpMaxOriginalGravitySG,_tmpMinFinalGravitySG,_tmpMaxFinalGravitySG,_tmpMinBitternessIBU,_tmpMaxBitternessIBU,_tmpMinColorSRM,_tmpMaxColorSRM,_tmpMinABV,_tmpMaxABV,_tmpMinHarvestBrix,_tmpMaxHarvestBrix,_tmpMinSugarInHoney,_tmpMaxSugarInHoney,_tmpMinPotentialAlcohol,_tmpMaxPotentialAlcohol,_tmpMinTotalAcid,_tmpMaxTotalAcid,_tmpMinPHValue,_tmpMaxPHValue,_tmpMinAlreNo,_tmpMaxAlreNo,_tmpColorImpression,_tmpClarityImpression,_tmpPerceivedMaltAromaAndFlavor,_tmpPerceivedHopAromaAndFlavor,_tmpPerceivedBitterness,_tmpFermentation,_tmpBody,_tmpNotes)

              _result.add(_item)
            }

            _result
          } finally {
            _stmt.close()
          }
        }

        15 -> {
          // Counts the style rows, returning 0 if the statement yields no row.
          val _stmt: SQLiteStatement = (p0 as SQLiteConnection).prepare("SELECT COUNT(*) FROM style")
          try {
            val _result: Long
            if (_stmt.step()) {
              val _tmp: Long
              _tmp = _stmt.getLong(0)
              _result = _tmp
            } else {
              _result = 0
            }

            _result
          } finally {
            _stmt.close()
          }
        }

        // Returns the same Style mapping as id 14 but in unspecified row order.
        16 -> readStyles(p0 as SQLiteConnection)
        // Uppercases only the first character and leaves the rest unchanged: "lager" gives "Lager"
        // and "aBC" gives "ABC". An empty string is returned as it is, because there is no first
        // character to replace.
        17 -> (p0 as String).replaceFirstChar { char ->
      char.uppercaseChar()
    }

        // Passes the InstrumentType2 argument to RecordingsScreenComposable.instrumentTypeLabel
        // and returns its result.
        18 -> RecordingsScreenComposable.instrumentTypeLabel(p0 as InstrumentType2)

        // Passes the ProjectDataWithProject argument to RecordingsScreenComposable.recordingTitle
        // and returns its result.
        19 -> RecordingsScreenComposable.recordingTitle(p0 as ProjectDataWithProject)

        // Appends the enum value's toString() to "description_"; a value whose toString() is "X"
        // gives "description_X".
        20 -> "description_${p0 as FermentationEnum}"

        // The formula is not used; only its type is checked.
        21 -> {
          // The cast throws ClassCastException for any argument that is not a FermentationEnum,
          // and the fixed string is returned otherwise.
          p0 as FermentationEnum
          "description"
        }

        // Returns a new iterator over the sequence without consuming any elements; it throws if
        // the argument is not a Sequence.
        22 -> (p0 as Sequence<*>).iterator()

        // Returns the argument unchanged, including null.
        23 -> p0

        // Returns true only for a null argument and false for every other value.
        24 -> p0 == null

        // The first cast requires a CoroutineContext.Element and throws otherwise. The safe cast
        // then gives the element when it is a CoroutineDispatcher, and null for any other element.
        25 -> (p0 as CoroutineContext.Element) as? CoroutineDispatcher

        // No-op callbacks: the argument is only type-checked.
        26 -> {
          // A null argument or a non-Map argument makes this cast throw; a Map of any contents is
          // accepted.
          p0 as Map<*, *>
          Unit
        }

        // The argument's type (an obfuscated library class) is not in the tree; it is not read.
        27 -> {
          p0
          Unit
        }

        28 -> {
          // The argument has to be a non-null Float. A null argument or any other type, including
          // a Double, makes the cast throw.
          p0 as Float
          Unit
        }

        else -> {
          // Reached for every id not matched above; the argument's type (an obfuscated library
          // class) is not in the tree and it is not read.
          p0
          // Any id below 0 or above 28 lands here, for example -1 or 29, and invoke returns Unit
          // without reading the argument.
          Unit
        }

      }
}
