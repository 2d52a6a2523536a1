/*
 * Tests the ABV calculation method picker by delegating to a DorroRixTest instance, which owns the
 * activity rule, the simulated devices and the teardown. The rule is exposed through a getter, so
 * JUnit applies DorroRixTest's compose rule, and close() forwards to its cleanup. pickMethod opens
 * the method dialog from the button beside the ABV and taps the row of a given method. shownCards
 * reads the texts of each info card by scrolling the card list, titles gives the expected card
 * titles per method, and cardsShown compares the two and checks the last two cards against a
 * density and a refractive index.
 */
package com.jalrezo.masterapp.measurement.abv

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.dorrorix.abvCalculationMethod
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ABV calculation method from the ABV screen (reached and measured as in DorroRixTest, whose setup
 * this uses): the button by the shown ABV opens the calculation method picker; the method picked is
 * stored and, handed back to the screen, the shown ABV is computed again with it.
 */
@RunWith(RobolectricTestRunner::class)
class AbvCalculationMethodTest {
    private val abvScreen = DorroRixTest()
    /**
     * JUnit reads the rule through this getter, so the activity rule that runs is the one held by
     * the helper.
     */
    @get:Rule val compose get() = abvScreen.compose

    @After fun close() = abvScreen.close()

    // The button by the shown ABV opens the method picker, where a tap on its row picks [method].
    private fun pickMethod(screen: DorroRixFragment, method: ABVCalculationMethod) {
        val button = screen.binding.measureResultBinding.beerButton
        // Asserted first so that a missing button fails here, not as a timeout waiting for the
        // dialog.
        assertTrue(button.isShown)
        compose.runOnUiThread { button.performClick() }
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager
        // The dialog lives in the nav host's child fragment manager; a resumed fragment has its
        // binding and list ready.
        abvScreen.waitFor(10_000) { host.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().firstOrNull()?.isResumed == true }
        val list = host.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().single().binding.formSelectionInclude.recyclerView
        // The row position is taken as the method's index in availableValues().
        val index = ABVCalculationMethod.availableValues().indexOf(method)
        abvScreen.waitFor(10_000) { list.findViewHolderForAdapterPosition(index) != null }
        compose.runOnUiThread { list.findViewHolderForAdapterPosition(index)!!.itemView.performClick() }
    }

    @Test
    fun theMethodPickedIsStoredAndTheAbvComputedAgain() {
        val vm = abvScreen.measureAbv()
        val a = compose.activity
        val screen = a.currentScreen() as DorroRixFragment
        val shown = screen.binding.measureResultBinding.statusText
        val before = shown.text.toString()
        // The expected ABV per method, computed from the four readings the view model holds after
        // the measurement.
        val abv = { m: ABVCalculationMethod -> m.abv(vm.refractValue, vm.refractTemperature, vm.densityValue, vm.densityTemperature) }
        val methods = ABVCalculationMethod.availableValues()
        // Picks the first method whose ABV differs from the shown one by more than 0.1, so the
        // text must visibly change; for example, shown 3.3 against 4.1 qualifies. If no method
        // qualifies, index is -1 and methods[index] throws.
        val index = methods.indexOfFirst { Math.abs(abv(it) - before.toDouble()) > 0.1 }
        pickMethod(screen, methods[index])

        // Waiting for a changed text, as well as for the return to the ABV screen, shows the
        // recomputation has happened.
        abvScreen.waitFor(10_000) { a.navController.currentDestination?.id == R.id.dorroRixFragment && shown.text.toString() != before }
        val settings = abvScreen.component.dataStoreRepositoryProvider.get()
        assertEquals(methods[index], runBlocking { settings.abvCalculationMethod.first() })
        // The 0.06 tolerance leaves room for the rounding of the displayed ABV.
        assertEquals(abv(methods[index]), shown.text.toString().toDouble(), 0.06)
    }

    // The info cards under the ABV as a user reads them, swiping along them: each card's shown texts
    // (its title, its value, then its unit and temperature).
    private fun shownCards(screen: DorroRixFragment): List<List<String>> {
        val holder = screen.binding.measureResultBinding.root.findViewById<ViewGroup>(R.id.detailResultHolder)!!
        // Without a RecyclerView in the holder there are no cards, and the result is an empty
        // list.
        val list = holder.descendants.filterIsInstance<RecyclerView>().firstOrNull() ?: return emptyList()
        // A missing adapter counts as zero items, which also yields an empty list.
        return (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            list.scrollToPosition(i)
            // Only attached view holders can be found, so each card is scrolled to and waited for
            // before its texts are read.
            abvScreen.waitFor(5_000) { list.findViewHolderForAdapterPosition(i) != null }
            (list.findViewHolderForAdapterPosition(i)!!.itemView as ViewGroup).descendants.filterIsInstance<TextView>()
                .filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }.toList()
        }
    }

    // The cards of a method: the wine must weight's total extract and density, or the others' gravities and extracts.
    private fun titles(method: ABVCalculationMethod) = if (method == ABVCalculationMethod.wineMustWeight) {
        // Six cards for wine must weight, ten for every other method; density and refractive index
        // always come last, as cardsShown expects.
        listOf(R.string.attenuation, R.string.energy, R.string.density, R.string.total_extract, R.string.density, R.string.refractive_index)
    } else {
        // Titles repeat where a value is shown twice, as with the two original gravity strings and
        // the two real extract entries.
        listOf(R.string.attenuation, R.string.energy, R.string.original_gravity, R.string.original_gravity_specific_gravity,
            R.string.real_extract, R.string.real_extract, R.string.plato, R.string.specific_gravity, R.string.density, R.string.refractive_index)
    }.map { compose.activity.getString(it) }

    // The method's cards, each with its value, the measured density and refractive index last.
    private fun cardsShown(screen: DorroRixFragment, method: ABVCalculationMethod, density: Double, ri: Double): Boolean {
        val cards = shownCards(screen)
        // The first text of each card is its title; every card also needs a second text, its
        // value, and the last two values must match density and refractive index within 1e-4.
        return cards.map { it.first() } == titles(method) && cards.all { it.size >= 2 } &&
            cards[cards.size - 2][1].toDoubleOrNull()?.let { Math.abs(it - density) < 1e-4 } == true &&
            cards.last()[1].toDoubleOrNull()?.let { Math.abs(it - ri) < 1e-4 } == true
    }

    // The cards under the ABV show the method's values of each measurement, and those of a method picked.
    @Test
    fun theInfoCardsFollowTheMeasurementAndTheMethod() {
        abvScreen.measureAbv()
        val screen = compose.activity.currentScreen() as DorroRixFragment
        // The stored method is read directly so the expected cards follow whatever method is
        // currently set; the !! fails the test if none is stored.
        val method = runBlocking { abvScreen.component.dataStoreRepositoryProvider.get().abvCalculationMethod.first() }!!
        // 1.0080 and 1.3400 are the density and refractive index that the helper's first
        // measurement sets.
        abvScreen.waitFor(10_000) { cardsShown(screen, method, 1.0080, 1.3400) }

        abvScreen.easyDens.reading = 1.0120f to 20f
        abvScreen.smartRef!!.reading = 1.3450f to 20f
        compose.runOnUiThread { screen.binding.measureActionButton.performClick() }
        // Asserted right after the tap, so the wait below is for this new measurement's result and
        // not for the previous one.
        assertFalse(screen.viewModel.isExportEnabled.get())
        abvScreen.waitFor(30_000) { screen.viewModel.isExportEnabled.get() }
        abvScreen.waitFor(10_000) { cardsShown(screen, method, 1.0120, 1.3450) }

        // The method chosen needs different card titles; since titles() has only two sets, this is
        // wineMustWeight against any other method.
        val other = ABVCalculationMethod.availableValues().first { titles(it) != titles(method) }
        pickMethod(screen, other)
        abvScreen.waitFor(10_000) { cardsShown(screen, other, 1.0120, 1.3450) }
    }
}
