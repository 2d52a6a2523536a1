/*
 * Handles operation results for BatchDetailFragment, and mode picks one of two behaviours. In mode
 * 0 a loading status opens the global loading destination. Any finished status hides the loading
 * screen first. A CsvExportResult payload is then checked for shape, written to a CSV file in the
 * external cache, turned into a FileProvider URI and offered through a share chooser. Any other
 * mode only reacts to success, by opening the batch editor.
 */
package app.loading

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.devices.OperationResult
import app.measurement.CsvExportResult
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import java.io.File

/** Result handler of BatchDetailFragment; [mode] 0 handles the CSV export, any other mode a plain success. */
class CsvExportAction(
    private val project: BatchDetailFragment,
    private val mode: Int,
) : (OperationResult) -> Unit {
    override fun invoke(status: OperationResult) {
        when (mode) {
            0 -> {
                // While loading, only the loading destination is requested; every non-loading
                // status, success or failure, goes to the else branch and hides it.
                if (status.isLoading) {
                    val text = project.getString(R.string.loading_view_text)
                    project.navigateIfCurrent(ActionGlobalLoading(text), null)
                } else {
                    project.hideLoading()

                    // The nullable cast turns null data into null, so handling ends right after
                    // the loading screen is hidden; data of another type would throw here.
                    val csvData = status.data as CsvExportResult?
                    if (csvData != null) {
                        val context = project.activity
                        val logRepository = project.getViewModel().logRepository

                        // Without a live, unfinished activity there is nothing to write to or
                        // launch from, so nothing is done.
                        if (context != null && !context.isFinishing) {
                            var createdFileUri: Uri? = null
                            if (!context.isFinishing) {
                                val rows = csvData.rows
                                // Every row needs exactly one value per header.
                                if (!rows.all { it.size == csvData.headers.size }) {
                                    // A mismatch is only logged, and createdFileUri stays null, so
                                    // no chooser opens; for example, headers [time, abv] with a
                                    // row [10] fail here.
                                    logRepository.log(
                                        "CSV Export failed - invalid input data" +
                                                "\nheaders: ${csvData.headers}" +
                                                "\nrows: $rows",
                                        LogLevel.error,
                                        "CSVExportData"
                                    )
                                } else {
                                    // The file name gets a .csv suffix; bufferedWriter truncates
                                    // any file already there with that name.
                                    val file = File(context.externalCacheDir!!.absolutePath, "/${csvData.fileName}.csv")
                                    file.setReadable(true, false)

                                    // use closes the writer even on an exception; headers [time,
                                    // abv] and row [10, 5.2] give the two lines "time,abv" and
                                    // "10,5.2".
                                    file.bufferedWriter().use { out ->
                                        out.append(csvData.headers.joinToString(separator = ",") { content -> "$content" } + "\n")
                                        rows.forEach { row ->
                                            out.append(row.joinToString(separator = ",") { value -> "$value" } + "\n")
                                        }
                                    }

                                    // getUriForFile needs this authority to match a declared
                                    // FileProvider whose paths cover the external cache; otherwise
                                    // it throws.
                                    createdFileUri = FileProvider.getUriForFile(
                                        context,
                                        "${context.applicationContext.packageName}.provider",
                                        file
                                    )
                                }
                            }

                            if (createdFileUri != null) {
                                context.runOnUiThread {
                                    val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, createdFileUri).setType("*/*")
                                    project.startActivity(Intent.createChooser(intent, project.getString(R.string.project_detail_all_save_file)))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Other modes ignore loading and failure results.
                if (status.isSuccess) project.navigateToBatchEditor()
            }
        }
    }
}
