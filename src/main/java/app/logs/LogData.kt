package app.logs

/** A stored app log line as the log viewer lists and exports it (date, text): the log table's entry. */
typealias LogData = app.brewing.project.LogEntry
