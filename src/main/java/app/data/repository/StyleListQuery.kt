/*
 * Maps every row of the style table to a Style, ordered by category and then name. Rows are read
 * one statement step at a time. The statement is closed in finally whether the mapping succeeds or
 * throws.
 */
package app.data.repository

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The styles query StyleDaoHolder.observeStyles runs (the style DAO's "all styles by category and
 * name", branch 14 of StyleDaoTransaction, which is out of the build): every style row as a Style.
 */
class StyleListQuery : (SQLiteConnection) -> List<Style> {
    override fun invoke(connection: SQLiteConnection): List<Style> {
        val stmt = connection.prepare("SELECT * FROM style ORDER BY category ASC, name ASC")
        try {
            // Column indexes are looked up by name for each row; a missing column throws from
            // getColumnIndexOrThrow instead of reading the wrong field.
            fun col(name: String) = getColumnIndexOrThrow(stmt, name)
            // The nullable readers return null for SQL NULL. int narrows the stored long with
            // toInt, so a value outside the Int range wraps.
            fun dbl(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getDouble(it) }
            fun int(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() }
            fun text(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            val result = mutableListOf<Style>()
            while (stmt.step()) {
                // Arguments are positional and must keep Style's constructor order. name,
                // category, group and styleIcon are read as required text, while lastUsedAt is a
                // nullable long.
                result += Style(
                    stmt.getText(col("name")), stmt.getText(col("category")), stmt.getText(col("group")),
                    stmt.getText(col("styleIcon")), col("lastUsedAt").let { if (stmt.isNull(it)) null else stmt.getLong(it) },
                    dbl("minOriginalGravitySG"), dbl("maxOriginalGravitySG"), dbl("minFinalGravitySG"), dbl("maxFinalGravitySG"),
                    int("minBitternessIBU"), int("maxBitternessIBU"), int("minColorSRM"), int("maxColorSRM"),
                    dbl("minABV"), dbl("maxABV"), dbl("minHarvestBrix"), dbl("maxHarvestBrix"),
                    dbl("minSugarInHoney"), dbl("maxSugarInHoney"), dbl("minPotentialAlcohol"), dbl("maxPotentialAlcohol"),
                    dbl("minTotalAcid"), dbl("maxTotalAcid"), dbl("minPHValue"), dbl("maxPHValue"),
                    dbl("minAlreNo"), dbl("maxAlreNo"),
                    text("colorImpression"), text("clarityImpression"), text("perceivedMaltAromaAndFlavor"),
                    text("perceivedHopAromaAndFlavor"), text("perceivedBitterness"), text("fermentation"),
                    text("body"), text("notes"),
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
