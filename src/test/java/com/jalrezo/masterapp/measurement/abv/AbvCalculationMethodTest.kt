package com.jalrezo.masterapp.measurement.abv

import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.di.AppComponent
import app.di.InjectedApplication
import app.dorrorix.abvCalculationMethod
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2.10: the method picked in the ABV calculation method dialog is stored (the ABV measurement reads it) and handed back. */
@RunWith(RobolectricTestRunner::class)
class AbvCalculationMethodTest {
    @get:Rule val rule = ActivityScenarioRule(MainActivity::class.java)

    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, condition = condition)

    @Test
    fun theMethodPickedIsStoredAndReturned() {
        rule.scenario.onActivity { a ->
            val settings = ((a.application as InjectedApplication).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
            val before = runBlocking { settings.abvCalculationMethod.first() }
            // By id: the ABV screen's only opener, measureSubtitleView, is never shown (GONE while isMeasureButtonVisible, which nothing sets false).
            a.navController.navigate(R.id.abvCalculationMethodDialog)
            val opener = a.navController.previousBackStackEntry!!
            val host = a.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager
            waitFor(20_000) { host.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().firstOrNull()?.isResumed == true }
            val list = host.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().single().binding.formSelectionInclude.recyclerView
            val methods = ABVCalculationMethod.availableValues()
            val index = methods.indexOfFirst { it != before }
            waitFor(10_000) { list.findViewHolderForAdapterPosition(index) != null }
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()

            waitFor(10_000) { a.navController.currentDestination?.id != R.id.abvCalculationMethodDialog }
            assertEquals(methods[index], runBlocking { settings.abvCalculationMethod.first() })
            assertEquals(methods[index], opener.savedStateHandle.get<ABVCalculationMethod>("updatedABVCalculationMethod"))
        }
    }
}
