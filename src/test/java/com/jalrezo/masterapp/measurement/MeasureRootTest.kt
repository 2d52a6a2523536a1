/*
 * Connects one SmartRefStandIn through the Measure tab's Connect button and checks the measure
 * root that follows. It checks that the smartref group has a page and that its tab carries the
 * group's localized name. It then checks that selecting that tab shows a MeasurementFragment whose
 * connected device has the SmartRefStandIn's address. Permissions and an enabled adapter must be
 * in place before the click, and each later step waits, since connecting and paging complete
 * asynchronously.
 */
package com.jalrezo.masterapp.measurement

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
import app.di.waitForState
import com.google.android.material.tabs.TabLayout
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.SmartRefStandIn

/** After a SmartRef (stand-in) connects, the Measure tab is the measure root with a page per device group. */
@RunWith(RobolectricTestRunner::class)
class MeasureRootTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Fixed address; the test only compares the page's device with standIn.device.
     */
    private val standIn = SmartRefStandIn(address = "11:22:33:44:55:77")

    @After fun close() {
        standIn.close()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    /**
     * The description gives the whole destination object rather than just its label.
     */
    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination}" }, condition)

    @Test
    fun connectedSmartRefOpensTheMeasureRootOnItsPage() {
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // Only the Connect button, not the title or heading with the same text, has a click
        // action.
        waitFor(20_000) { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitFor(5_000) { root.getCurrentFragment() != null }
        // One page per measure type of the flavour; the tab of the SmartRef's group is shown.
        val groups = root.adapter.groups
        assertTrue(DeviceGroup.smartref in groups)
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)!!
        val smartRefTab = groups.indexOf(DeviceGroup.smartref)
        // The tab's text is checked only when there are two or more groups.
        if (groups.size > 1) assertEquals(DeviceGroup.smartref.localizedName(a), tabs.getTabAt(smartRefTab)!!.text)
        // Selecting the tab moves the pager, and the wait below confirms the current page's group.
        tabs.getTabAt(smartRefTab)?.select()
        waitFor(5_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == DeviceGroup.smartref }
        val page = root.getCurrentFragment() as MeasurementFragment
        // The page's device is the connected SmartRef.
        assertEquals(standIn.device.address, page.getConnectedDevice()?.address)
    }
}
