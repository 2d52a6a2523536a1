/*
 * A fire-and-forget link opener: any exception, such as no app handling the view intent, is
 * caught.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.LogLevel

/** Opens [url] in the browser (moved here from AppUtils.kt, which is not in the build yet); a failure is logged. */
fun Context.openLinkExternal(url: String, logRepository: LogRepository?) {
    try {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        // With a null repository the failure passes without any trace.
        logRepository?.log(
            "Failed openLinkExternal: $url, error: ${e.localizedMessage}",
            LogLevel.error,
            "openLinkExternal",
            null
        )
    }
}
