/*
 * Wraps an original gravity reading as a MeasurementItem; the caller supplies the value and the
 * resolution flag.
 */
package app.measurement

import android.content.Context
import com.jalrezo.masterapp.R

class OriginalGravityItem(
    private val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean
) : MeasurementItem() {
    /**
     * Title and unit are read from string resources on every access and are not cached.
     */
    override val title: String
        get() = context.getString(R.string.original_gravity)

    override val unit: String
        get() = context.getString(R.string.measurement_units_sg_short_name)
}
