/*
 * Gives MeasureDevicesBaseFragment its controller: createController ignores the passed context and
 * returns a MeasureDevicesAdapter built from the fragment manager, the lifecycle and 0.
 */
package com.jalrezo.masterapp.settings.measurementunit.views

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import measureunitui.MeasureDevicesAdapter
import measureunitui.MeasureDevicesBaseFragment

class MeasureDevicesFragment : MeasureDevicesBaseFragment() {
    override fun createController(
        context: Context,
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) = MeasureDevicesAdapter(fm, lifecycle, 0)
}
