/*
 * Wraps a ReadingsUnit as a MeasureUnit and supplies its display string resource and API name.
 */
package app.common2

import androidx.annotation.StringRes
import app.model.units.MeasureUnit
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

class ReadingsUnitDisplay(
    val unit: ReadingsUnit,
) : MeasureUnit {

    @get:StringRes
    override val stringResId: Int? get() {
        return when (unit) {
            ReadingsUnit.Plato -> R.string.plato
            // The three specific-gravity units share one label, and any unit not listed falls back
            // to not_defined.
            ReadingsUnit.SG2020, ReadingsUnit.SG1515, ReadingsUnit.SG2004 -> {
                R.string.specific_gravity
            }
            else -> R.string.not_defined
        }
    }

    override fun apiName(): String? {
        return when (unit) {
            ReadingsUnit.Plato -> "Plato"
            // All three SG units report the same API name, and any other unit gets null.
            ReadingsUnit.SG2020, ReadingsUnit.SG1515, ReadingsUnit.SG2004 -> {
                "SpecificGravity20"
            }
            else -> null
        }
    }
}
