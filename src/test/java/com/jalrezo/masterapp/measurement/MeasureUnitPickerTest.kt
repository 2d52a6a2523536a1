/*
 * Checks the SmartRef measure page's unit picker end to end under Robolectric, against a simulated
 * SmartRef created with the test instance. The test grants the required permissions, switches the
 * shadow Bluetooth adapter on and taps connect on the home screen. It then moves the measure
 * root's view pager to the SmartRef page, takes a reading and opens the picker from the unit
 * bubble. It picks an unselected, non-premium unit, then checks both the stored setting and the
 * bubble's title. Connection, navigation and fragment creation all happen asynchronously, so every
 * step is polled through waitFor rather than assumed. close() tears down the simulated device and
 * the Bluetooth device manager's scope.
 */
package com.jalrezo.masterapp.measurement

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.form.SettingsItem
import app.measurement.ui.MeasurementFragment
import app.measurement.ui.ReadingsUnitLayoutFormSelectionItem
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.extensions.getMeasureScreenStringPair
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.SmartRefStandIn

/** The reading's unit on the SmartRef's measure page opens the unit picker; a unit picked is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class MeasureUnitPickerTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = SmartRefStandIn(address = "11:22:33:44:55:C0")
    /**
     * A getter, so the cast chain runs on each access and only after the rule has launched the
     * activity; a plain initializer would run at construction, before any activity exists.
     */
    private val component get() = (compose.activity.application as InjectedApplication).generatedComponent() as AppComponent

    @After fun close() {
        standIn.close()
        // Cancels the coroutine scope held by the manager that the app's component provides,
        // ending work launched in it once the test is over.
        component.bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    /**
     * waitForState gets a lambda describing the current navigation destination's label, so a
     * timed-out wait can report where the app stood.
     */
    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    @Test
    fun aUnitPickedIsStoredAndTheReadingShownInIt() {
        val a = compose.activity
        // Every permission in RequiredPermissions is granted, and the adapter switched on, before
        // the connect tap, so that path is not stopped by a missing permission or by Bluetooth
        // being off.
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // The pair is the value and temperature the simulated SmartRef reports; the ABV tests read
        // the same kind of pair back as refractive index and temperature.
        standIn.reading = 1.3330f to 20f
        // Waits for a clickable node with the connect text to exist, because onNode below fails at
        // once if nothing matches yet.
        waitFor(20_000) { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitFor(20_000) { root.getCurrentFragment() != null }
        // smoothScroll is false so the page switch lands immediately; the change runs on the UI
        // thread because it touches views.
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(DeviceGroup.smartref), false) }
        waitFor(20_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == DeviceGroup.smartref }
        val page = root.getCurrentFragment() as MeasurementFragment
        waitFor(20_000) { page.getConnectedDevice()?.connected == true } // a tap before it only says "connecting"
        // The tap on the measure line starts a measurement on the connected SmartRef, which fills
        // primaryValue and shows the unit bubble.
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        val bubble = page.binding.measureUnitBubble.leftItemBinding.root
        // Both conditions are needed: the bubble is tapped next, and a tap before it is shown or
        // before a value exists would not open the picker.
        waitFor(20_000) { page.viewModel.primaryValue != null && bubble.isShown }

        // The reading's unit opens the picker, the stored unit marked.
        compose.runOnUiThread { page.binding.measureUnitBubble.leftItemBinding.root.performClick() }
        // The destination id changes before the dialog fragment is created, so the fragment itself
        // is waited for next.
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.unitPickerDialog }
        // Navigation destinations live in the nav host's child fragment manager, not the
        // activity's own.
        val host = a.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager
        // isResumed means the dialog's binding and adapter are ready; single() below then also
        // asserts exactly one picker is open.
        waitFor(20_000) { host.fragments.filterIsInstance<MeasurementUnitDialogFragment>().firstOrNull()?.isResumed == true }
        val picker = host.fragments.filterIsInstance<MeasurementUnitDialogFragment>().single()
        val items = picker.unitAdapter.currentList.map { it as SettingsItem }
        // Chooses a unit that is not already selected, so the stored value must change, and not
        // premium; if none qualifies, index is -1 and the lookup on the next line throws.
        val index = items.indexOfFirst { it is ReadingsUnitLayoutFormSelectionItem && !it.selected && !it.isPremiumUnit }
        // The item's id is taken as the name of a ReadingsUnit constant; valueOf throws on any
        // other string.
        val unit = ReadingsUnit.valueOf(items[index].id)
        val list = picker.binding.formSelection.recyclerView
        // The RecyclerView creates view holders on layout, so the row at index may not exist yet.
        waitFor(20_000) { list.findViewHolderForAdapterPosition(index) != null }
        compose.runOnUiThread { list.findViewHolderForAdapterPosition(index)!!.itemView.performClick() }

        // Stored as the refractometer's unit; back on the measure root the reading is shown in it.
        val settings = component.dataStoreRepositoryProvider.get()
        // Each poll blocks on the first value the unit flow emits, until it equals the unit
        // tapped.
        waitFor(20_000) { runBlocking { settings.zalvezaReadingsUnitFlow.first() } == unit }
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        // The expected label is the first string resource of the unit's measure-screen pair,
        // resolved through the activity.
        val label = a.getString(unit.getMeasureScreenStringPair().first)
        val title = bubble.requireViewById<TextView>(R.id.bubbleTitle)
        // The title view is looked up once; the poll rechecks both its visibility and its text,
        // since the page only shows it after returning to the measure root.
        waitFor(20_000) { title.isShown && title.text.toString() == label }
    }
}
