/*
 * Uses the same real extract title as RealExtractItem, but takes its unit from
 * measurement_units_sg_short_name; higher resolution defaults to false.
 */
package app.measurement

import android.content.Context
import com.jalrezo.masterapp.R

class RealExtractSgItem(
    val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean = false
) : MeasurementItem() {
    override val title: String
        get() = context.getString(R.string.real_extract)

    override val unit: String
        get() = context.getString(R.string.measurement_units_sg_short_name)
}
