/*
 * Reading-aggregation modes, each tied to a label through StringResProvider, with CLASSIC as the
 * companion's default.
 */
package app.common2

import androidx.annotation.StringRes
import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.R

/**
 * How a Wi-Fi instrument's readings are grouped in time (the instrument's `aggregate`): fixed
 * intervals, or the classic hourly grouping, each with its label [stringResId]. Written from its
 * callers (the class was not in the tree).
 */
enum class InstrumentType2(@StringRes override val stringResId: Int) : StringResProvider {
    /**
     * Declaration order sets the ordinals and the order of values(), so inserting a mode shifts
     * the ordinals of every mode after it.
     */
    MODE_15_MINUTES(R.string.instrument_aggregate_15_minutes),
    MODE_30_MINUTES(R.string.instrument_aggregate_30_minutes),
    MODE_1_HOUR(R.string.instrument_aggregate_1_hour),
    MODE_6_HOURS(R.string.instrument_aggregate_6_hours),
    MODE_12_HOURS(R.string.instrument_aggregate_12_hours),
    MODE_1_DAY(R.string.instrument_aggregate_1_day),
    CLASSIC(R.string.instrument_aggregate_classic),
    ;

    /** The grouping used for readings around [timestamp]: the chosen one (CLASSIC groups hourly). */
    fun forTimestamp(timestamp: Long?): InstrumentType2 = this

    /**
     * default lives in the companion, so callers write InstrumentType2.default.
     */
    companion object {
        /** The grouping of an instrument nobody has chosen one for. */
        val default: InstrumentType2 = CLASSIC
    }
}
