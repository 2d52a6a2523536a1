/*
 * Draws a single header row that shows the current unit and a change-unit action, followed by a
 * divider, as a three-argument item body.
 */
package app.bluetooth.collectors

import androidx.compose.runtime.Composer
import app.ui.widgets.FormComponents
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.getListItemTitle
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

class UnitItemLambda(
    val unit: ReadingsUnit,
    val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val lazyItemScope = p0 as e0.c_2
        val composer = p1 as Composer
        val n = (p2 as Number).toInt()
        // With n = 16, 16 and 0x11 is 16, so x() decides whether the row is skipped through N();
        // with n = 17 the masked value is 17 and the row is always drawn.
        if ((n and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).x()) {
            (composer as androidx.compose.runtime.o_2).N()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.g(H0.q_2.b, 30f, 0f, 2)
            val changeUnit: Int = R.string.change_unit
            val listItemTitle = unit.getListItemTitle()
            UnitRows.changeUnitRow(modifier, onClick, changeUnit, listItemTitle, composer, 6)
            FormComponents.divider(0, 1, null, composer)
        }
        return Unit
    }
}
