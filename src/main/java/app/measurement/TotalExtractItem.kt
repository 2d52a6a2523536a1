/*
 * Wraps a total extract reading whose unit is the grams_per_liter_short string; the caller sets
 * the value and resolution.
 */
package app.measurement

import android.content.Context
import com.jalrezo.masterapp.R

class TotalExtractItem(
    val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean
) : MeasurementItem() {
    override val title: String
        get() = context.getString(R.string.total_extract)

    override val unit: String
        get() = context.getString(R.string.grams_per_liter_short)
}
