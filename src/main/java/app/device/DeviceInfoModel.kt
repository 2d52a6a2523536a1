/*
 * Holds one observable icon resource id that starts as null. Layouts bound to it redraw whenever a
 * caller sets a new value.
 */
package app.device

import androidx.databinding.ObservableField
import app.state2.BaseViewModel

/**
 * View model of the info bottom sheet's card (fragment_info_bottom_sheet, DeviceInfoCardBinding): the icon
 * it shows. Written from its callers; the tree named it also as deviceinfo.DeviceInfoModel and
 * viewmodel.DeviceInfoModel.
 */
class DeviceInfoModel : BaseViewModel() {
    val iconRes = ObservableField<Int>()
}
