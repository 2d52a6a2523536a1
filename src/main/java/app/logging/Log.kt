package app.logging

import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.LogLevel

/** Writes [message] at [logLevel] under [tag] to the app's log. */
fun log(logRepository: LogRepository, message: String, logLevel: LogLevel, tag: String) =
    logRepository.log(message, logLevel, tag)
