package com.jalrezo.masterapp.measurement.abv

import app.dorrorix.abvCalculationMethod
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ABV calculation method from the ABV screen (reached and measured as in DorroRixTest, whose setup this uses): the
 * button by the shown ABV opens the calculation method picker; the method picked is stored and, handed
 * back to the screen, the shown ABV is computed again with it.
 */
@RunWith(RobolectricTestRunner::class)
class AbvCalculationMethodTest {
    private val abvScreen = DorroRixTest()
    @get:Rule val compose get() = abvScreen.compose

    @After fun close() = abvScreen.close()

    @Test
    fun theMethodPickedIsStoredAndTheAbvComputedAgain() {
        val vm = abvScreen.measureAbv()
        val a = compose.activity
        val screen = a.currentScreen() as DorroRixFragment
        val shown = screen.binding.measureResultBinding.statusText
        val before = shown.text.toString()
        val button = screen.binding.measureResultBinding.beerButton
        assertTrue(button.isShown)
        compose.runOnUiThread { button.performClick() }
        val host = a.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager
        abvScreen.waitFor(10_000) { host.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().firstOrNull()?.isResumed == true }
        val list = host.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().single().binding.formSelectionInclude.recyclerView
        val abv = { m: ABVCalculationMethod -> m.abv(vm.refractValue, vm.refractTemperature, vm.densityValue, vm.densityTemperature) }
        val methods = ABVCalculationMethod.availableValues()
        val index = methods.indexOfFirst { Math.abs(abv(it) - before.toDouble()) > 0.1 }
        abvScreen.waitFor(10_000) { list.findViewHolderForAdapterPosition(index) != null }
        compose.runOnUiThread { list.findViewHolderForAdapterPosition(index)!!.itemView.performClick() }

        abvScreen.waitFor(10_000) { a.navController.currentDestination?.id == R.id.dorroRixFragment && shown.text.toString() != before }
        val settings = abvScreen.component.dataStoreRepositoryProvider.get()
        assertEquals(methods[index], runBlocking { settings.abvCalculationMethod.first() })
        assertEquals(abv(methods[index]), shown.text.toString().toDouble(), 0.06)
    }
}
