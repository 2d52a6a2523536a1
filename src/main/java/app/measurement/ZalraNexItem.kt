/*
 * Wraps a unitless value titled with the wort_correction string; higher resolution is always off
 * and only the value is supplied.
 */
package app.measurement

import android.content.Context
import com.jalrezo.masterapp.R

class ZalraNexItem(
    val context: Context,
    override val value: String
) : MeasurementItem() {
    override val higherResolutionActive: Boolean = false

    override val unit: String? = null

    override val title: String
        get() = context.getString(R.string.wort_correction)
}
