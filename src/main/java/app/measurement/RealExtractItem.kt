/*
 * Presents a real extract reading whose unit is the percentage_w_w string; higher resolution
 * defaults to false.
 */
package app.measurement

import android.content.Context
import com.jalrezo.masterapp.R

class RealExtractItem(
    val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean = false
) : MeasurementItem() {
    override val title: String
        get() = context.getString(R.string.real_extract)

    override val unit: String
        get() = context.getString(R.string.percentage_w_w)
}
