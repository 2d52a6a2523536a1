/*
 * Renders one lazy-list row titled with the R.string.model resource and showing
 * device.modelNumber, or "N/A" when that is null.
 */
package app.device.info

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.lazylist.LazyItemScope
import app.modifiers.ComposeHelpers
import alreno.StringResources
import app.rows.TitleRows
import app.ui.ContentParams
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

class DeviceModelItem(@JvmField val device: BaseBluetoothDevice) : (LazyItemScope, l_2, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: l_2, i: Int) {
        // With i = 16 and composer.x() true, N() is called and Title is not. With i = 0 or i = 17,
        // the mask gives 0 or 17, so Title is always drawn.
        if ((i and 17) != 16 || !(composer as o_2).x()) {
            TitleRows.Title(
                StringResources.stringResource(composer, R.string.model),
                device.modelNumber ?: "N/A",
                ComposeHelpers.itemModifier(4, 5, ContentParams.contentModifier, composer),
                composer,
                0,
            )
        } else {
            (composer as o_2).N()
        }
    }
}
