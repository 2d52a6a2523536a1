package app.common2

/**
 * How a Wi-Fi instrument's readings are grouped in time (the instrument's `aggregate`): fixed
 * intervals, or the classic hourly grouping. Written from its callers (the class was not in the tree).
 */
enum class InstrumentType2 {
    MODE_15_MINUTES,
    MODE_30_MINUTES,
    MODE_1_HOUR,
    MODE_6_HOURS,
    MODE_12_HOURS,
    MODE_1_DAY,
    CLASSIC,
    ;

    /** The grouping used for readings around [timestamp]: the chosen one (CLASSIC groups hourly). */
    fun forTimestamp(timestamp: Long?): InstrumentType2 = this

    companion object {
        /** The grouping of an instrument nobody has chosen one for. */
        val default: InstrumentType2 = CLASSIC
    }
}
