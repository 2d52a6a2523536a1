/*
 * Drives MeasureUnitConfigurationDialogFragment for one fixed reading unit through navigation,
 * types into its binding and reads the stored value back from the repository. start waits for the
 * app's own start-up coroutines and then stores 1 for the parameter, so every test begins from the
 * same value. open navigates to the dialog and waits until it shows that value. enter types and
 * applies. awaitStored polls the stored value. Because an applied value closes the dialog, open
 * first waits for the previous dialog to be gone.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The measure-unit configuration dialog stores a unit's custom parameter, clamped to its range. */
@RunWith(RobolectricTestRunner::class)
class MeasureUnitConfigurationTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so the activity is asked for only once the rule has launched it, not when the test
     * class is constructed.
     */
    private val settings get() = ((compose.activity.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
    private val unit = ReadingsUnit.CuttingOil

    /** The app's start work ends first (it writes preferences); the unit starts from its default. */
    private fun start() = runBlocking {
        (compose.activity.application as MasterApp).scope.coroutineContext[Job]!!.children.forEach { it.join() }
        // Stores 1 for the parameter, which the minus test relies on when it expects "1" and then
        // "0.99".
        settings.setFloatValue(unit.customParameterPreferenceKey, 1f)
    }

    private fun open(): MeasureUnitConfigurationDialogFragment {
        val a = compose.activity
        // An applied value closes the dialog once stored: opened again only after it has closed.
        compose.waitForState { a.navController.currentDestination?.id != R.id.measureUnitConfigurationDialog }
        compose.runOnUiThread {
            a.navController.navigate(R.id.settings_graph)
            // The unit goes to the dialog as its "unit" argument; navigating to the settings graph
            // first puts the dialog over the settings page.
            a.navController.navigate(R.id.measureUnitConfigurationDialog, bundleOf("unit" to unit))
        }
        // Open once the dialog window's first layout pass (posted for a later frame) shows the stored value.
        val shown = { a.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<MeasureUnitConfigurationDialogFragment>()?.singleOrNull()?.takeIf { it.binding?.configurationValue?.text?.isNotEmpty() == true } }
        // Polls until exactly one such dialog exists with a non-empty value, then looks it up
        // again to return it.
        compose.waitForState { shown() != null }
        return shown()!!
    }

    /**
     * Text and the apply click both run on the UI thread, in that order, so apply reads the new
     * text.
     */
    private fun enter(dialog: MeasureUnitConfigurationDialogFragment, text: String) = compose.runOnUiThread {
        dialog.binding!!.configurationValue.setText(text)
        dialog.binding!!.configurationApply.performClick()
    }

    /**
     * Compares floats exactly; for example "2,5" must reach the store as 2.5f.
     */
    private fun awaitStored(expected: Float) = compose.waitForState { runBlocking { settings.readingsFlow(unit).first() } == expected }

    @Test
    fun aValueAppliedIsStoredAndShownAgain() {
        start()
        // A comma decimal is accepted: "2,5" is stored as 2.5, and the reopened dialog shows it
        // with a dot.
        enter(open(), "2,5")
        awaitStored(2.5f)
        assertEquals("2.5", open().binding!!.configurationValue.text.toString())
    }

    /** A value beyond the parameter's range is stored clamped (cutting oil: 0.5..3), not as typed. */
    @Test
    fun aValueOutOfRangeIsStoredClamped() {
        start()
        val dialog = open()
        enter(dialog, "7")
        // 7 lies above the upper bound 3, so 3.0 is stored; 0.1 lies below 0.5, so 0.5 is stored.
        awaitStored(3.0f)
        enter(open(), "0.1")
        awaitStored(0.5f)
    }

    /** Minus steps down from the stored value; text that is no number saves nothing. */
    @Test
    fun minusStepsAndInvalidTextSavesNothing() {
        start()
        val dialog = open()
        assertEquals("1", dialog.binding!!.configurationValue.text.toString())
        compose.runOnUiThread { dialog.binding!!.configurationMinus.performClick() }
        // One minus press from the stored 1 shows 0.99, a step of 0.01, and stores nothing.
        assertEquals("0.99", dialog.binding!!.configurationValue.text.toString())
        enter(dialog, "abc") // refused at once by the apply button: nothing to wait for
        // Runs all posted main-looper work, so any save would have happened before the check; the
        // value is still 1.0 because neither the step nor "abc" was stored.
        ShadowLooper.idleMainLooper()
        assertEquals(1.0f, runBlocking { settings.readingsFlow(unit).first() })
    }
}
