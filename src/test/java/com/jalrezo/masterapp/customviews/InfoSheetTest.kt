package com.jalrezo.masterapp.customviews

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.SmartRefStandIn

/** An out-of-range reading's popup "learn more" opens the info sheet with its title and text; its learn-more button opens the link and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class InfoSheetTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = SmartRefStandIn(address = "11:22:33:44:57:A0")

    @After fun close() {
        standIn.close()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    @Test
    fun outOfRangePopupOpensTheInfoSheetAndItsLink() {
        val a = compose.activity
        standIn.reading = 1.62f to 22.5f // beyond the refractometer's range
        // Measure tab: connect, the SmartRef's page, its measure line.
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        // The adapter is switched on through Robolectric's shadow, so the app sees Bluetooth as
        // available when connect is tapped.
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        waitForState { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitForState { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitForState { root.getCurrentFragment() != null }
        // The pager index comes from the adapter's group list. Passing false jumps there without a
        // smooth scroll.
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(DeviceGroup.smartref), false) }
        waitForState { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == DeviceGroup.smartref }
        val page = root.getCurrentFragment() as MeasurementFragment
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        // A lambda, so each poll re-reads the popups registered for this page's view name and
        // picks the one tagged with the out-of-range string.
        val popup = { a.popupsByView[page.viewName].orEmpty().firstOrNull { it.tag == a.getString(R.string.home_values_out_of_range) } }
        waitForState { popup() != null }
        compose.runOnUiThread { popup()!!.root.findViewById<TextView>(R.id.titleText)!!.performClick() }

        // The sheet is looked up among the child fragments of the primary navigation fragment. The
        // lambda returns the sheet's view, or null until it is created.
        val sheet = { a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<InfoBottomSheetFragment>().firstOrNull()?.view }
        waitForState { sheet() != null }
        val view = sheet()!!
        assertEquals(a.getString(R.string.out_of_range), view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(a.getString(R.string.out_of_range_info_sheet_description), view.findViewById<TextView>(R.id.description)!!.text.toString())
        compose.runOnUiThread { view.findViewById<TextView>(R.id.primaryButton)!!.performClick() }
        // Leaving the infoSheet destination shows that the button closed the sheet. The intent the
        // button started is then taken from the activity's shadow.
        waitForState { a.navController.currentDestination?.id != R.id.infoSheet }
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(DeviceType.SMARTREF1.valuesOutOfRangeUrlString, started.dataString)
    }
}
