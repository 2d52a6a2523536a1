/*
 * Picks reading units on the display units page and checks what the repository stores. A free unit
 * other than the default must be stored. A premium unit must instead open the purchase dialog and
 * leave the stored name unchanged. The "More units" entry must open the apps promotion dialog.
 * pick navigates to the page and clicks the unit's row, found by its list title.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import app.di.waitForState
import app.settings3.PreferenceKeys
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getListItemTitle
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the units page a reading unit picked for the app's devices is stored. */
@RunWith(RobolectricTestRunner::class)
class ReadingUnitsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Getters, so the activity and the app configuration are read when a test runs rather than
     * when the class is constructed.
     */
    private val settings get() = ((compose.activity.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
    private val config get() = JalreZoApp.currentApp.appConfig

    /**
     * Takes the first clickable node with the unit's title, in case that title appears more than
     * once on the page.
     */
    private fun row(unit: ReadingsUnit) = compose.onAllNodes(hasText(compose.activity.getString(unit.getListItemTitle())) and hasClickAction())[0]

    private fun pick(unit: ReadingsUnit) {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.settings_display_units)).performClick()
        row(unit).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aReadingUnitPickedIsStored() {
        // Excluding the default makes sure that the stored value actually changes after the pick.
        val unit = config.availableReadingsUnits.first { !it.isPremium && it != config.defaultReadingsUnit }
        pick(unit)
        compose.waitForState { runBlocking { settings.readingsUnitFlow.first() } == unit }
    }

    /** Premium units stay behind the premium check: without premium the pick is not stored. */
    @Test
    fun aPremiumUnitIsNotStoredWithoutPremium() {
        val unit = config.availableReadingsUnits.first { it.isPremium }
        pick(unit)
        // The premium check opens the purchase dialog, so reaching it means the pick was handled
        // before the stored value is compared.
        compose.waitForState { compose.activity.navController.currentDestination?.id == R.id.purchaseDialog } // the premium check's answer
        // Compares the raw stored string with the unit's name, which works whether the key was
        // written before or is missing.
        assertNotEquals(unit.name, runBlocking { settings.dataStore.data.first()[PreferenceKeys.definedReadingsUnit] })
    }

    /** "More units" on the units page opens the apps promotion, a card for each Meister app. */
    @Test
    fun moreUnitsOpensTheAppsPromotion() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.settings_display_units)).performClick()
        compose.onNodeWithText(a.getString(R.string.more_units)).performSemanticsAction(SemanticsActions.OnClick)
        val description = a.getString(R.string.apps_promotion_proof_meister_description)
        // The dialog's cards compose after navigation, so the test polls up to 5000 ms for the
        // description text before checking the destination.
        compose.waitUntil(5000) { compose.onAllNodesWithText(description).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.appsPromotionDialog, a.navController.currentDestination?.id)
    }
}
