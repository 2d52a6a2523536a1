/*
 * Base for fragments that each show one device group, read from the deviceGroup fragment argument
 * in onCreate.
 */
package app.ui.devices

import android.os.Bundle
import app.state2.BaseViewModel
import app.ui2.BaseFragment
import app.ui2.CurrentFragmentProvider
import com.jalrezo.masterapp.enums.DeviceGroup
import androidx.databinding.ViewDataBinding as BindingUtils

abstract class BaseDeviceFragment<V : BindingUtils, VM : BaseViewModel> : BaseFragment<V,VM>() {

    /**
     * False when there is no parent fragment or the parent is not a CurrentFragmentProvider.
     */
    val isHostedByParent: Boolean get() {
        val parent = parentFragment as? CurrentFragmentProvider
        return parent?.getCurrentFragment() == this
    }

    lateinit var deviceGroup: DeviceGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the argument is missing.
        deviceGroup = arguments?.get("deviceGroup") as DeviceGroup
    }
}
