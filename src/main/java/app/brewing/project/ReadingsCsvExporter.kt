/*
 * Turns a project's readings into a CsvExportResult: the reading unit and conversion parameters
 * are read once from the settings flows, each sorted reading becomes a six-cell row, and header
 * titles come from string resources in the same order as the cells.
 */
package app.brewing.project

import android.content.Context
import app.measurement.CsvExportResult
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.getReadableUnit
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The batch's readings as CSV rows (batch detail's export): date, value in the reading unit, unit, temperature, label, notes. */
object ReadingsCsvExporter {
    suspend fun exportCsv(project: ProjectWithData, context: Context, settings: SettingsRepository): CsvExportResult {
        val unit = settings.readingsUnitFlow.first()
        val parameters = settings.conversionParameters.first()
        val unitText = context.getString(unit.getReadableUnit())
        // Locale.US keeps the timestamp's digits and layout the same on every device locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // A reading with no value in the chosen unit gets an empty cell rather than being skipped,
        // so there is one row per reading.
        val rows = project.getSortedData().map { reading ->
            listOf(
                format.format(Date(reading.createdAt)),
                reading.getValueInUnit(unit, parameters)?.formatValue() ?: "",
                unitText, reading.temperature, reading.label ?: "", reading.notes ?: "",
            )
        }
        val headers = listOf(R.string.date_and_time, R.string.csv_header_value, R.string.csv_header_unit, R.string.temperature, R.string.csv_header_label, R.string.notes)
        return CsvExportResult(project.project.projectName, headers.map(context::getString), rows)
    }
}
