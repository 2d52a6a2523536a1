package app.measurement

/** A CSV file to write: its name (without ".csv"), the header row and one row of values per line (CsvExportAction). */
data class CsvExportResult(val fileName: String, val headers: List<String>, val rows: List<List<Any?>>)
