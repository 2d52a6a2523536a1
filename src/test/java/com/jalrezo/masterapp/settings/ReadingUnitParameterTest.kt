/*
 * Edits a reading unit's custom parameter through its sheet on the display units page and reads
 * the result straight from the DataStore preferences under the parameter's float key. The unit is
 * the first of the current app's units that has a configurable parameter. save navigates there,
 * opens that unit's sheet by its position among such units, types and saves. One test stores the
 * midpoint of the range; the other types text and waits for the app's logged refusal before
 * checking that nothing was stored.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.floatPreferencesKey
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getConfigurableParameter
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A unit's custom parameter edited in its sheet on the units page. */
@RunWith(RobolectricTestRunner::class)
class ReadingUnitParameterTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val settings get() = ((compose.activity.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
    /**
     * The first of the current app's units that has a configurable parameter; first throws if
     * there is none, so the tests need at least one such unit.
     */
    private val unit = JalreZoApp.currentApp.appConfig.availableReadingsUnits.first { it.getConfigurableParameter() != null }
    /**
     * Reads the raw preference directly, so the check does not depend on any default the
     * repository's flows might substitute.
     */
    private val key get() = floatPreferencesKey(unit.getConfigurableParameter()!!.preferencesKey)
    /**
     * Returns null while the key has never been written, which the refusal test relies on.
     */
    private fun stored() = runBlocking { settings.dataStore.data.first()[key] }

    /** Opens the sheet of [unit], types [text] and saves. */
    private fun save(text: String) {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.settings_display_units)).performClick()
        // The position among units with a parameter picks the matching custom-parameter button,
        // assuming the page lists those buttons in the same order.
        val index = JalreZoApp.currentApp.appConfig.availableReadingsUnits.filter { it.getConfigurableParameter() != null }.indexOf(unit)
        compose.onAllNodesWithContentDescription(a.getString(R.string.custom_parameter))[index].performSemanticsAction(SemanticsActions.OnClick)
        // The sheet's text field appears asynchronously, so the test waits up to 5000 ms for a
        // text-input node.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        compose.onNodeWithText(a.getString(R.string.general_save)).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aParameterSavedInTheSheetIsStored() {
        // The midpoint lies inside the range, so no clamping changes it; for a range of 0.5 to 3
        // it would be 1.75, and it is compared exactly.
        val value = unit.getConfigurableParameter()!!.let { (it.minValue + it.maxValue) / 2 }
        save(value.toString())
        compose.waitForState { stored() == value }
    }

    /** A value that is no number is refused: nothing is stored. */
    @Test
    fun aValueThatIsNoNumberIsNotStored() {
        save("abc")
        // The refusal shows up only as a log entry under this tag; waiting for it makes sure the
        // save attempt has run before the store is checked.
        compose.waitForState { ShadowLog.getLogsForTag("SaveNewCustomParameter").isNotEmpty() } // the app's refusal
        assertNull(stored())
    }
}
