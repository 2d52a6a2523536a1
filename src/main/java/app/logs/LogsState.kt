/*
 * Logs screen view state; a null logs value is distinct from an empty list.
 */
package app.logs

import app.mvi.LogState

data class LogsState(
    val logs: List<LogData>?,
    val isLoading: Boolean,
) : LogState
