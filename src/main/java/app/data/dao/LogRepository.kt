/*
 * Two write-only entry points: one for exceptions, and one for messages tagged with a level, a
 * module name and an optional device type.
 */
package app.data.dao

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

/** The app log, as LogRepositoryImpl writes it and the repositories, use cases and view models call it. */
interface LogRepository {
    fun logException(exception: Exception)

    fun log(message: String, level: LogLevel, module: String, type: DeviceType? = null)
}
