/*
 * Event carrying a log list, sent by LogEventsObserver on each database emission.
 */
package app.logs

import app.mvi.LogEvent

data class UpdateLogs(
    val logs: List<LogData>,
) : LogEvent
