/*
 * Composes the coffee calculator's navigation host and the coffee type list.
 * CoffeeCalculatorScreen resolves a view model, passes a CalculatorLaunchEffect built from id and
 * navController to b_2.f, and picks the TDS recording type from the readings unit. It then builds
 * a CoffeeNavGraph starting at CoffeeTypes. CoffeeTypePicker sorts the types and hands them to
 * CoffeeTypeListContent. Both functions compute a dirty mask from changed and skip their body when
 * a mask test and x() both hold. Both end by giving r()'s result a restart lambda holding their
 * arguments.
 */
package app.coffee.ui

import android.content.Context
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.navigation.NavHostController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.CoffeeType
import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import listing.CoffeeTypeListContent
import navgraph.CoffeeNavGraph
import restart.ScreenRestartLambda
import util.ColorUtils
import java.util.UUID

@Suppress("UNCHECKED_CAST")
fun CoffeeCalculatorScreen(
    coffeeViewModel: CoffeeViewModel?,
    navController: NavHostController,
    id: UUID,
    setNavigationTitle: (String) -> Unit,
    onCalculated: (Any?, Any?, Any?) -> Unit,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer as o_2
    composerImpl.V(1513599731)
    // Each argument owns a bit field of changed, and a field the caller left at 0 is filled from
    // an i check. Example: changed 0 with every i false gives 2|16|128|1024|8192 = 9362. With
    // every i true it gives 2|32|256|2048|16384 = 18722.
    var dirty = if (changed and 6 == 0) changed or 2 else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or if (composerImpl.i(navController)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (composerImpl.i(id)) 256 else 128
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or if (composerImpl.i(setNavigationTitle)) 2048 else 1024
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or if (composerImpl.i(onCalculated)) 16384 else 8192
    }
    var viewModel: CoffeeViewModel? = coffeeViewModel
    // 9362 masked with 0x2493 stays 9362, so the body is skipped only if x() is also true. 18722
    // masked gives 2, so the body runs.
    if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.P()
        val flags: Int
        // When bit 0 of changed is set and w() is false, the passed coffeeViewModel is kept. Both
        // branches clear bits 1 to 3 of dirty into flags.
        if (changed and 1 != 0 && !composerImpl.w()) {
            composerImpl.N()
            flags = dirty and 0xe.inv()
        } else {
            // Default view model, created through the Hilt factory of the current store owner
            composerImpl.U(1890788296)
            // Without an owner the screen fails with IllegalStateException before any view model
            // exists.
            val owner = H2.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = W9.y_2.l(owner, composerImpl)
            composerImpl.U(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else G2.a_2.b
            val created = Y0.c_2.B(CoffeeViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.p(false)
            composerImpl.p(false)
            // Here the parameter value is replaced, so the restart lambda at the end receives the
            // created view model.
            viewModel = created as CoffeeViewModel
            flags = dirty and 0xe.inv()
        }
        composerImpl.q()
        composerImpl.T(-1135607358)
        // The effect object is rebuilt only when i returns true for id or navController; both
        // calls always run.
        val effectInvalid = composerImpl.i(id) or composerImpl.i(navController)
        var launchEffect = composerImpl.H()
        val empty = k_2.a
        if (effectInvalid || launchEffect === empty) {
            launchEffect = CalculatorLaunchEffect(id, navController, null)
            composerImpl.e0(launchEffect)
        }
        composerImpl.p(false)
        androidx.compose.runtime.b_2.f(launchEffect as (Any?, Any?) -> Any?, composerImpl, id)
        // If the kept-parameter branch ran with a null coffeeViewModel, this throws
        // NullPointerException.
        val currentViewModel = viewModel!!
        val tdsUnit = bc.J_2.f(currentViewModel.readingsUnitFlow, ReadingsUnit.TotalDissolvedSolids, composerImpl)
        // Only the custom TDS unit selects tdsCustom. The initial TotalDissolvedSolids value and
        // every other unit give tds.
        val type = if (tdsUnit.value == ReadingsUnit.TotalDissolvedSolidsCustom) {
            RecordingCustomValueDefaultType.tdsCustom
        } else {
            RecordingCustomValueDefaultType.tds
        }
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val startDestination = ToolsCoffeeTypesNavigation.CoffeeTypes
        composerImpl.T(-1135578926)
        // The 2048 and 16384 tests reuse the dirty fields of setNavigationTitle and onCalculated
        // instead of calling i on them again.
        val builderInvalid = ((flags and 0x1c00) == 2048) or composerImpl.i(context) or composerImpl.i(navController) or
            composerImpl.i(currentViewModel) or composerImpl.g(tdsUnit) or ((0xe000 and flags) == 16384) or
            composerImpl.g(type)
        var graphBuilder = composerImpl.H()
        if (builderInvalid || graphBuilder === empty) {
            graphBuilder = CoffeeNavGraph(setNavigationTitle, context, navController, currentViewModel, tdsUnit, onCalculated, type)
            composerImpl.e0(graphBuilder)
        }
        composerImpl.p(false)
        // Example: if navController's field in flags is 32, shifting by 3 and masking with 0xe
        // gives 4, and or 0x30 makes 52.
        Wb.a_2.e(
            navController,
            startDestination,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            graphBuilder as (Any?) -> Any?,
            composerImpl,
            ((flags shr 3) and 0xe) or 0x30,
            0
        )
    }
    val endRestartGroup = composerImpl.r()
    // The lambda captures the resolved viewModel and the original changed, not dirty or flags.
    endRestartGroup?.updateScope(ScreenRestartLambda(viewModel, navController, id, setNavigationTitle, onCalculated, changed, 4))
}

/** Lists all coffee types sorted, with [CoffeeType.other] placed last. */
@Suppress("UNCHECKED_CAST")
fun CoffeeTypePicker(onSelected: (CoffeeType) -> Unit, composer: l_2, changed: Int) {
    val composerImpl = composer as o_2
    composerImpl.V(1531860827)
    // A low field of 0 in changed becomes 4 or 2 from i(onSelected). Example: changed 0 with i
    // false gives 2, which passes the skip test below when x() is true.
    val dirty = if (changed and 6 == 0) {
        (if (composerImpl.i(onSelected)) 4 else 2) or changed
    } else changed
    if ((dirty and 3) == 2 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        // other is removed before sorting and appended afterwards, so the comparator never places
        // it and it appears exactly once, at the end.
        val items = CoffeeType.entries.filter { it != CoffeeType.other }
        val sortedTypes = items.sortedWith(CoffeeTypeComparator(context, 1))
        val coffeeTypes = sortedTypes + CoffeeType.other
        val backgroundModifier = androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.layout.c_2.c,
            ColorUtils.colorOf(composerImpl, R.color.backgroundScreen)
        )
        val horizontalAlignment = H0.d_2.g0
        composerImpl.T(-1379323103)
        // (dirty and 0xe) == 4 holds only when the i check above returned true for onSelected.
        val contentInvalid = ((dirty and 0xe) == 4) or composerImpl.i(coffeeTypes)
        var listContent = composerImpl.H()
        if (contentInvalid || listContent === k_2.a) {
            listContent = CoffeeTypeListContent(18, coffeeTypes, onSelected)
            composerImpl.e0(listContent)
        }
        composerImpl.p(false)
        B.e_2.d(
            backgroundModifier,
            null,
            null,
            null,
            horizontalAlignment,
            null,
            false,
            null,
            listContent as (Any?) -> Any?,
            composerImpl,
            196608,
            478
        )
    }
    val endRestartGroup = composerImpl.r()
    endRestartGroup?.updateScope(RestartLambda(changed, 1, onSelected))
}
