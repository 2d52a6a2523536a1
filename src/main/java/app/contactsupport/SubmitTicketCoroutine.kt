/*
 * Runs the whole ticket submission. It posts a loading status, sets an anonymous Zendesk identity
 * from the form's name and email, and uploads attachments one after another before handing the
 * collected tokens to submitRequest. With analytics sharing, stored logs are flushed, pruned and
 * read, written to logs.txt in the app's files directory, and uploaded first. Each picked image is
 * then copied into a cache temp file and uploaded. A failed upload adds no token but does not stop
 * the submission; only a failure to write the log file ends it early with an error status.
 */
package app.contactsupport

import android.content.Context
import app.animation.visible.AppSettingsHolder
import core.AppContextHolder
import androidx.room.util.performSuspending
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.data.db.dao.LogDaoQuery
import app.result.OperationResult
import app.util.copyInputStreamToFile
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.LogLevel
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date

suspend fun ContactSupportViewModel.submitTicket(request: SupportFormData, devices: List<BaseBluetoothDevice>, context: Context) {
    statusLiveData.postValue(OperationResult.loading())

    val identity = AnonymousIdentity.Builder().withNameIdentifier(request.name).withEmailIdentifier(request.email).build()
    Zendesk.INSTANCE.setIdentity(identity)

    val tokens = ArrayList<String>()

    // Requires the concrete repository; any other LogRepository implementation throws
    // ClassCastException here.
    val logRepositoryImpl = logRepository as LogRepositoryImpl

    // Attach the stored app logs when the user agreed to share analytics data
    if (request.shareAnalyticsData) {
        // Flushed before pruning and querying, so pending entries are part of the uploaded file.
        logRepositoryImpl.flushLogs()

        // Drop log entries older than one week
        val cutoff = AppSettingsHolder.getEventTimestamp() - 604800000L

        logRepositoryImpl.logDao.deleteOlderThan(cutoff)

        // Runs the DAO query on the log database through Room's suspending helper; the result is
        // treated as an untyped list.
        val items = performSuspending(logRepositoryImpl.logDao.database, true, false, LogDaoQuery(1)) as List<*>

        if (items.isNotEmpty()) {
            // Each entry becomes one line through its toString.
            val logs = items.joinToString("\n") { it.toString() }

            val fileName = "logs.txt"

            var logFile: File? = null

            try {
                val file = File(AppContextHolder.getAppContext().filesDir, fileName)

                file.writeText(logs, Charsets.UTF_8)

                logFile = file
            } catch (e: IOException) {
                logRepositoryImpl.log(
                    "Failed writing string: " + logs + " to file: " + fileName + " - " + e.localizedMessage,
                    LogLevel.error,
                    "String.toFile()",
                    null
                )
            }

            // logFile stays null only when writing threw an IOException.
            if (logFile == null) {
                logRepositoryImpl.log("Contact Support - Failed writing log file", LogLevel.error, "ContactSupportViewModel", null)

                statusLiveData.postValue(OperationResult.error(Throwable("error writing file")))

                // Returning here skips the image uploads and submitRequest entirely.
                return
            }

            val logToken = uploadAttachment(logFile, "text/plain")

            if (logToken != null) {
                tokens.add(logToken)
            }
        }
    }

    for (imageUri in request.imageUris) {
        // The current time in milliseconds serves as the temp file's suffix, so the name looks
        // like "image_" + random digits + millis.
        val suffix = Date().time.toString()

        val imageFile = File.createTempFile("image_", suffix, AppContextHolder.getAppContext().cacheDir)

        val stream = try { context.contentResolver.openInputStream(imageUri) } catch (e: FileNotFoundException) { null } catch (e: SecurityException) { null }

        // A null stream, also of a picture that can no longer be opened, still uploads the empty temp file.
        if (stream != null) {
            imageFile.copyInputStreamToFile(stream)
        }

        // Every image is declared as image/jpg, whatever its source format.
        val imageToken = uploadAttachment(imageFile, "image/jpg")

        if (imageToken != null) {
            tokens.add(imageToken)
        }
    }

    // Runs only after every upload has resumed, so the token list is complete.
    submitRequest(devices, request, tokens)
}
