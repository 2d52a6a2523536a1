package app.onboarding

import android.view.View
import app.util.openLinkExternal
import app.marketing.EasydensUrls
import app.marketing.SmartrefUrls
import app.marketing.UrlConstants
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.extensions.navigateIfCurrent

/**
 * Click listener bound to the `OnboardingABVFragment`:
 *
 * - kind 0: navigates to the next onboarding step.
 * - otherwise: opens an external link chosen by the connected
 *   devices (easydens only, smartref only, or a general one when
 *   both or neither are connected).
 */
class OnboardingABVClickListener(
    val fragment: OnboardingABVFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.navigateIfCurrent(ActionAbvOnboardingFragmentToAbvOnboardingStepFragment(), null)
            }
            else -> {
                val dm = fragment.bluetoothDeviceManager
                // The device list is read twice, so a list that changes between the two reads may
                // give a mixed result.
                val easydensConnected = (dm.devicesState.value).any { it.deviceType?.deviceGroup == DeviceGroup.easydens }
                val dm2 = fragment.bluetoothDeviceManager
                val smartrefConnected = (dm2.devicesState.value).any { it.deviceType?.deviceGroup == DeviceGroup.smartref }
                // When both groups are connected or neither is, the flags are equal and the
                // general link is used.
                val label0 = if (easydensConnected == smartrefConnected) {
                    UrlConstants.abvLink
                } else if (easydensConnected) {
                    EasydensUrls.abvLink
                } else {
                    SmartrefUrls.abvLink
                }
                // A detached fragment has no context, and the click is then ignored after the link
                // has been chosen.
                val context = fragment.context ?: return
                context.openLinkExternal(label0, fragment.logRepository)
            }
        }
    }
}
