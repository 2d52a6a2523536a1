/*
 * Returns the fragment it was given, as a no-argument function; both kind branches return the same
 * fragment, so kind has no effect.
 */
package app.connecteddevice

import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment

class FragmentProvider(
    private val fragment: ConnectedDeviceFragment,
    private val kind: Int,
) : () -> ConnectedDeviceFragment {

    override fun invoke(): ConnectedDeviceFragment {
        when (kind) {
            0 -> {
                val fragment = fragment
                return fragment
            }
            else -> {
                val fragment = fragment
                return fragment
            }
        }
    }
}
