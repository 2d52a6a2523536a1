/*
 * Export result state carrying the Uri of the exported log file.
 */
package app.logs

import android.net.Uri

data class ExportLogs(
    val fileUri: Uri,
) : ExportState()
