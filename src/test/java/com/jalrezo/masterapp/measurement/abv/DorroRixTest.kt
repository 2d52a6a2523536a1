package com.jalrezo.masterapp.measurement.abv

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.EasyDensStandIn
import stubs.ble.SmartRefStandIn

/** Job 2.9 with the EasyDens and SmartRef stand-ins: both connect from the Measure tab. */
@RunWith(RobolectricTestRunner::class)
class DorroRixTest {
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val suffix = "%02X".format(0xB0 + n++) // addresses of their own: the mock engine keeps servers across tests
    private val easyDens = EasyDensStandIn(address = "22:33:44:55:66:$suffix")
    private var smartRef: SmartRefStandIn? = null
    private val component get() = (compose.activity.application as InjectedApplication).generatedComponent() as AppComponent

    @After fun close() {
        easyDens.close(); smartRef?.close()
        component.bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    private fun waitFor(ms: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out at ${compose.activity.navController.currentDestination?.label}" }
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Connects the EasyDens from the Measure tab and returns the measure page of [group].
    private fun connectEasyDens(): MeasurementRootFragment {
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitFor(10_000) { component.bluetoothDeviceManagerProvider.get().findDeviceByGroup(DeviceGroup.easydens)?.connected == true }
        return root
    }

    private fun page(root: MeasurementRootFragment, group: DeviceGroup): MeasurementFragment {
        waitFor(5_000) { root.getCurrentFragment() != null }
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(group), false) }
        waitFor(5_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == group }
        return root.getCurrentFragment() as MeasurementFragment
    }

    @Test
    fun easyDensMeasuresTheStandInsDensity() {
        easyDens.reading = 1.0100f to 20f
        val page = page(connectEasyDens(), DeviceGroup.easydens)
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { page.viewModel.primaryValue != null }
        assertEquals(1.0100, page.viewModel.primaryValue!!, 1e-4)
        assertEquals(20.0, page.viewModel.secondaryValue!!, 1e-4)
    }
}
