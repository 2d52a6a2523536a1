/*
 * Runs one of several actions on the ABV measurement fragment, chosen by caseIndex each time the
 * object is invoked as a no-argument function. Cases 0 and 1 run the same steps: they refresh both
 * device button sets, reset both connection views and dismiss the connecting popup. Case 2 opens
 * the bootloader dialog, case 3 shows an invalid-value info sheet, and any other index opens the
 * purchase dialog. All work goes through the captured fragment and its viewModel.
 */
package app.onboarding

import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import app.dorrorix.value

class DorroRixAction(
    val fragment: DorroRixFragment,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val fragment = fragment
                // findDevice may return null, and that result is passed on as is to the matching
                // button update.
                val easydens = fragment.viewModel.findDevice(DeviceGroup.easydens)
                fragment.updateEasydensButtons(easydens)
                val smartref = fragment.viewModel.findDevice(DeviceGroup.smartref)
                fragment.updateSmartrefButtons(smartref)

                fragment.resetConnectionView(DeviceGroup.easydens)
                fragment.resetConnectionView(DeviceGroup.smartref)

                // The popup text comes from the context, so nothing is dismissed while the
                // fragment has no context.
                fragment.context?.let {
                    fragment.dismissPopup(it.getString(R.string.connecting_dots))
                }
                return
            }

            1 -> {
                val fragment = fragment
                val easydens = fragment.viewModel.findDevice(DeviceGroup.easydens)
                fragment.updateEasydensButtons(easydens)
                val smartref = fragment.viewModel.findDevice(DeviceGroup.smartref)
                fragment.updateSmartrefButtons(smartref)

                fragment.resetConnectionView(DeviceGroup.easydens)
                fragment.resetConnectionView(DeviceGroup.smartref)

                fragment.context?.let {
                    fragment.dismissPopup(it.getString(R.string.connecting_dots))
                }
                return
            }

            2 -> {
                val fragment = fragment
                val easydens = fragment.viewModel.findDevice(DeviceGroup.easydens)
                val smartref = fragment.viewModel.findDevice(DeviceGroup.smartref)
                // EasyDens wins when both devices qualify. Its address is used only if the device
                // and address are non-null and the device is settings capable; otherwise SmartRef
                // gets the same test. If neither qualifies, macAddress is null and no navigation
                // happens.
                val macAddress = easydens?.address.takeIf {
                    easydens != null && it != null && easydens.isSettingsCapable()
                } ?: smartref?.address.takeIf {
                    smartref != null && it != null && smartref.isSettingsCapable()
                }
                if (macAddress != null) {
                    val navController = fragment.findNavController()
                    val args =
                        Bundle().apply { putString("deviceAddress", macAddress) }
                    navController.navigate(
                        R.id.action_dorroRixFragment_to_bootloaderDialog,
                        args,
                        null
                    )
                }
                return
            }

            3 -> {
                val fragment = fragment
                // Fragment.getString throws without a context, so the sheet is built only when one
                // is present.
                if (fragment.context != null) {
                    val title = fragment.getString(R.string.value_not_valid)
                    val message = fragment.getString(R.string.abv_value_not_valid_warning_sheet)
                    val url = JalreZoApp.currentApp.invalidABVMeasurementLearnMoreLink
                    fragment.navigateIfCurrent(
                        ActionGlobalInfoSheet(
                            title,
                            InfoBottomSheetType.info,
                            message,
                            fragment.getString(R.string.learn_more),
                            0,
                            DeviceType.NONE,
                            url
                        ),
                        null
                    )
                }
                return
            }

            else -> {
                val fragment = fragment
                // Reached for every caseIndex other than 0 to 3, negative ones included. The limit
                // popup closes first, and the measurement state is reset only while isFormatted is
                // true, before the paywall opens.
                fragment.dismissLimitPopup()
                if (fragment.viewModel.isFormatted.value) fragment.resetMeasurementState()
                fragment.navigateIfCurrent(
                    NavGraphActions.createPurchaseDialog(PaywallReason.none),
                    null
                )
                return
            }
        }
    }
}
