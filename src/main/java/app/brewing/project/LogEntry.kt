/*
 * A log entry with an optional id, its text, a raw date and an optional preformatted date; unlike
 * the other classes here it does not extend BaseEntity. Equality includes formattedDate, so
 * entries with the same date but differently formatted strings are unequal.
 */
package app.brewing.project

class LogEntry(
    val logId: Int?,
    val text: String,
    val date: Long,
    val formattedDate: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntry) return false
        if (logId != other.logId) return false
        if (text != other.text) return false
        if (date != other.date) return false
        if (formattedDate != other.formattedDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = logId?.hashCode() ?: 0
        result = 31 * result + text.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (formattedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with Log( and labels logId as id, unlike the class and property names.
        return "Log(id=$logId, text=$text, date=$date, formattedDate=$formattedDate)"
    }
}
