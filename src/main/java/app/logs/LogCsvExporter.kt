package app.logs

import android.content.Context
import androidx.core.content.FileProvider
import app.settings3.DateFormats
import java.io.File
import java.io.FileWriter
import java.util.Date

/**
 * Writes the view model's current logs as a CSV file in the external cache and hands a content URI
 * to the UI through an effect.
 */
class LogCsvExporter(
    private val context: Context,
    private val viewModel: LogViewModel,
) {

    suspend fun export() {
        try {
            val exportsDir = File(context.externalCacheDir!!.absolutePath)
            val file = File(exportsDir, "/logs.csv")

            // Written afresh, so each export holds one header and the current rows, not the
            // earlier contents of the same file.
            FileWriter(file).use { out ->
                val titles = "Timestamp, Message\n"
                out.append(titles)
                (viewModel.state.value.logs ?: emptyList()).forEach {
                    // Commas inside a value are replaced so every row keeps exactly two columns
                    val timestamp = DateFormats.isoTimestampFormat.format(Date(it.date))
                    val text = timestamp.replace(",", ".") + ", " + it.text.replace(",", ".")
                    out.append(text)
                    out.append("\n")
                }
            }

            // Grants read access to everyone, not just the owner.
            file.setReadable(true, false)

            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared for this app, or this call throws.
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file
            )
            viewModel.sendEffect(ExportLogs(uri))
        } catch (e: Exception) {
            // Any exception, including a null external cache directory, is reported as
            // ExportFailed instead of being thrown.
            viewModel.sendEffect(ExportFailed(e))
        }
    }
}
