/*
 * Supplies the composable content of four destinations from one function object. Kinds 0, 1 and 2
 * each read their typed route from the back stack entry and publish its title. Each then keeps one
 * list state across passes, builds a brewing info and a CalculationHandler, and hands both to
 * BrewingCalculator.show. Any other kind draws the coffee detail column or a loading placeholder.
 * The seven constructor values are untyped and mean different things per kind, so each branch
 * casts them differently; a caller passing values that do not match the kind gets a
 * ClassCastException.
 */
package app.coffee.ui

import F0.A_2
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import brewing.ImmersionBrewingInfo
import brewing.MixedPhasesBrewingInfo
import brewing.PercolationBrewingInfo
import calculator.BrewingCalculator
import clicks.InvokeAction
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation
import com.jalrezo.masterapp.tools.items.coffee.methods.immersion.ImmersionBrewingMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase.MixedPhasesMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethod
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import components.CoffeeImage
import components.LoadingPlaceholder
import detail.CoffeeDetailSections
import detail.CoffeeDetailState
import outlined.ComposerOutlines
import app.constants.Dimens
import util.ListUtils

/**
 * Content lambdas of the brewing method destinations (kinds 0 to 2) and of the
 * animated coffee detail content (any other kind).
 */
@Suppress("UNCHECKED_CAST")
class BrewingMethodScreens(
    val onTitleChanged: Any?,
    val context: Any?,
    val viewModel: Any?,
    val unitState: Any?,
    val onCalculated: Any?,
    val payload: Any?,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * For kinds 0 to 2, receiver and argument must be an AnimatedContentScope and a
     * NavBackStackEntry. For other kinds only argument, a Boolean, is read. changed is never read.
     */
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as AnimatedContentScope
                val backStackEntry = argument as NavBackStackEntry
                // args.title is a string resource id, used both for the visible title and as the
                // first value of the brewing info.
                val args = backStackEntry.toRoute<ToolsCoffeeTypesNavigation.PercolationBrewingMethod>()
                val context = this.context as Context
                // The title is resolved and passed to onTitleChanged on every invocation, before
                // any composer call, so each recomposition repeats it.
                val title = ContextCompat.getString(context, args.title)
                (onTitleChanged as (String) -> Unit)(title)
                val composerImpl = composerArg as o_2
                composerImpl.T(-473375482)
                var remembered = composerImpl.H()
                val empty = k_2.a
                // The stored value is compared by identity with k_2.a. Only on that match is a
                // fresh A_2 made and passed to e0, so later passes reuse one instance, the
                // listState shared by the handler and the calculator.
                if (remembered === empty) {
                    remembered = A_2()
                    composerImpl.e0(remembered)
                }
                val listState = remembered as A_2
                composerImpl.p(false)
                val coffeeViewModel = viewModel as CoffeeViewModel
                // unitState must hold an a0_2 whose value is a ReadingsUnit in kinds 0 to 2.
                val readingsUnit = (unitState as a0_2).value as ReadingsUnit
                val espresso_description_content = R.string.espresso_description_content
                // Each kind pairs its own method, description and info class: percolation with the
                // espresso text here, immersion with the french text, mixed phases with the
                // aeropress text.
                val percolationBrewingMethodList = ListUtils.listOfOne(PercolationBrewingMethod)
                val coffeeBrewing = PercolationBrewingInfo(args.title, espresso_description_content, percolationBrewingMethodList)
                composerImpl.T(-473362036)
                // Kotlin's Boolean or does not short-circuit, so all four composer calls run on
                // every pass even after one returns true.
                val invalid = composerImpl.i(scope) or composerImpl.i(context) or composerImpl.g(onCalculated) or
                    composerImpl.g(payload)
                var calculationHandler = composerImpl.H()
                // The handler is rebuilt when any check is true or nothing was stored. Otherwise
                // the stored handler keeps the scope, context and callbacks it captured earlier.
                if (invalid || calculationHandler === empty) {
                    // The last argument equals the branch kind (0 here, 1 and 2 below), so the
                    // handler's kind always matches this screen's.
                    calculationHandler = CalculationHandler(
                        listState,
                        scope,
                        context,
                        onCalculated as (Any?, Any?, Any?) -> Unit,
                        payload as RecordingCustomValueDefaultType,
                        0
                    )
                    composerImpl.e0(calculationHandler)
                }
                composerImpl.p(false)
                // listState goes both here and into the handler, so both act on the same A_2
                // instance.
                BrewingCalculator.show(
                    coffeeViewModel.state,
                    readingsUnit,
                    coffeeBrewing,
                    listState,
                    calculationHandler as (Any?, Any?) -> Any?,
                    composerImpl,
                    3072
                )
            }

            // Same steps as kind 0; only the route class, the french description,
            // ImmersionBrewingMethod, ImmersionBrewingInfo and handler kind 1 differ.
            1 -> {
                val scope = receiver as AnimatedContentScope
                val backStackEntry = argument as NavBackStackEntry
                val args = backStackEntry.toRoute<ToolsCoffeeTypesNavigation.ImmersionBrewingMethod>()
                val context = this.context as Context
                val title = ContextCompat.getString(context, args.title)
                (onTitleChanged as (String) -> Unit)(title)
                val composerImpl = composerArg as o_2
                composerImpl.T(-473306556)
                var remembered = composerImpl.H()
                val empty = k_2.a
                if (remembered === empty) {
                    remembered = A_2()
                    composerImpl.e0(remembered)
                }
                val listState = remembered as A_2
                composerImpl.p(false)
                val coffeeViewModel = viewModel as CoffeeViewModel
                val readingsUnit = (unitState as a0_2).value as ReadingsUnit
                val french_description_content = R.string.french_description_content
                val immersionBrewingMethodList = ListUtils.listOfOne(ImmersionBrewingMethod)
                val coffeeBrewing = ImmersionBrewingInfo(args.title, french_description_content, immersionBrewingMethodList)
                composerImpl.T(-473293254)
                val invalid = composerImpl.i(scope) or composerImpl.i(context) or composerImpl.g(onCalculated) or
                    composerImpl.g(payload)
                var calculationHandler = composerImpl.H()
                if (invalid || calculationHandler === empty) {
                    calculationHandler = CalculationHandler(
                        listState,
                        scope,
                        context,
                        onCalculated as (Any?, Any?, Any?) -> Unit,
                        payload as RecordingCustomValueDefaultType,
                        1
                    )
                    composerImpl.e0(calculationHandler)
                }
                composerImpl.p(false)
                BrewingCalculator.show(
                    coffeeViewModel.state,
                    readingsUnit,
                    coffeeBrewing,
                    listState,
                    calculationHandler as (Any?, Any?) -> Any?,
                    composerImpl,
                    3072
                )
            }

            // Same steps as kind 0; only the route class, the aeropress description,
            // MixedPhasesMethod, MixedPhasesBrewingInfo and handler kind 2 differ.
            2 -> {
                val scope = receiver as AnimatedContentScope
                val backStackEntry = argument as NavBackStackEntry
                val args = backStackEntry.toRoute<ToolsCoffeeTypesNavigation.MixedPhasesMethod>()
                val context = this.context as Context
                val title = ContextCompat.getString(context, args.title)
                (onTitleChanged as (String) -> Unit)(title)
                val composerImpl = composerArg as o_2
                composerImpl.T(-473238657)
                var remembered = composerImpl.H()
                val empty = k_2.a
                if (remembered === empty) {
                    remembered = A_2()
                    composerImpl.e0(remembered)
                }
                val listState = remembered as A_2
                composerImpl.p(false)
                val coffeeViewModel = viewModel as CoffeeViewModel
                val readingsUnit = (unitState as a0_2).value as ReadingsUnit
                val aeropress_description_content = R.string.aeropress_description_content
                val mixedPhasesMethodList = ListUtils.listOfOne(MixedPhasesMethod)
                val coffeeBrewing = MixedPhasesBrewingInfo(args.title, aeropress_description_content, mixedPhasesMethodList)
                composerImpl.T(-473225240)
                val invalid = composerImpl.i(scope) or composerImpl.i(context) or composerImpl.g(onCalculated) or
                    composerImpl.g(payload)
                var calculationHandler = composerImpl.H()
                if (invalid || calculationHandler === empty) {
                    calculationHandler = CalculationHandler(
                        listState,
                        scope,
                        context,
                        onCalculated as (Any?, Any?, Any?) -> Unit,
                        payload as RecordingCustomValueDefaultType,
                        2
                    )
                    composerImpl.e0(calculationHandler)
                }
                composerImpl.p(false)
                BrewingCalculator.show(
                    coffeeViewModel.state,
                    readingsUnit,
                    coffeeBrewing,
                    listState,
                    calculationHandler as (Any?, Any?) -> Any?,
                    composerImpl,
                    3072
                )
            }

            else -> {
                // For this kind, argument must be a Boolean: true draws the detail column, false
                // only the loading placeholder. receiver is ignored.
                val visible = argument as Boolean
                val composerImpl = composerArg as o_2
                if (visible) {
                    composerImpl.T(1051130306)
                    val containerModifier = H0.q_2.b
                    // In this kind onTitleChanged carries a c0.a0_2 value, not a title callback.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                        J8.b_2.D(containerModifier, J8.b_2.x(composerImpl), false, 14),
                        onTitleChanged as c0.a0_2
                    )
                    // The same screenPadding goes to j for the column's modifier and to c0.o_2.g
                    // inside the measure policy.
                    val spacing = Dimens.screenPadding
                    val diagramModifier = androidx.compose.foundation.layout.a_2.j(paddedModifier, spacing)
                    val endBottomCenterAlignment = H0.d_2.h0
                    val bodyHorizontalCenteringBoxMeasurePolicy =
                        c0.A_2.a(c0.o_2.g(spacing), endBottomCenterAlignment, composerImpl, 54)
                    // Emits the layout node of the column holding the detail content
                    val compositeKeyHash = composerImpl.Q
                    val localMap = composerImpl.m()
                    val materializedModifier = H0.a_2.d(diagramModifier, composerImpl)
                    val nodeFactory = g1.i_2.b
                    composerImpl.X()
                    if (composerImpl.P) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, bodyHorizontalCenteringBoxMeasurePolicy)
                    androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, localMap)
                    val setCompositeKeyHash = g1.i_2.f
                    // The hash read into compositeKeyHash before the node was emitted goes to
                    // updateCompositeKeyHash when P is true or the value from H differs from it.
                    if (composerImpl.P || composerImpl.H() != compositeKeyHash) {
                        ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, materializedModifier)
                    // The image gets this composition-local context, because in this kind the
                    // context field holds the caption string.
                    val androidContext = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    val emptyStateImageSize = 140f
                    composerImpl.T(1339991737)
                    // In this kind viewModel holds the image click callback. The InvokeAction
                    // wrapping it is rebuilt only when g returns true for it or the stored value
                    // is k_2.a.
                    val onImageClick = viewModel as () -> Unit
                    val clickChanged = composerImpl.g(onImageClick)
                    var clickAction = composerImpl.H()
                    if (clickChanged || clickAction === k_2.a) {
                        clickAction = InvokeAction(2, onImageClick)
                        composerImpl.e0(clickAction)
                    }
                    composerImpl.p(false)
                    // The click action is attached to containerModifier, not to the padded column
                    // modifier.
                    val clickableModifier = androidx.compose.foundation.a_2.f(containerModifier, false, null, clickAction as () -> Unit, 7)
                    val caption = context as String?
                    // The image is dimmed while neither an image nor a style name is available
                    val alpha = if (caption == null) {
                        // Example: a null caption with a Style whose name is non-null gives 1.0f.
                        // A null caption with a null unitState, or with a Style whose name is
                        // null, gives 0.25f. Any non-null caption gives 1.0f.
                        if ((unitState as Style?)?.name == null) 0.25f else 1.0f
                    } else 1.0f
                    CoffeeImage.show(androidContext, caption, emptyStateImageSize, clickableModifier, alpha, true, composerImpl, 196992, 0)
                    // In this kind onCalculated holds the detail state, and payload is the
                    // callback given to the header.
                    val detailState = onCalculated as CoffeeDetailState
                    CoffeeDetailSections.header(detailState, payload as () -> Unit, composerImpl, 0)
                    // The header is drawn before and the footer after in both cases; only the
                    // middle section depends on whether selectedItem holds a value.
                    if (detailState.selectedItem.value == null) {
                        composerImpl.T(-1409572146)
                        CoffeeDetailSections.emptyContent(detailState, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(-1409482928)
                        CoffeeDetailSections.selectedContent(detailState, composerImpl, 0)
                        composerImpl.p(false)
                    }
                    CoffeeDetailSections.footer(detailState, composerImpl, 0)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.T(1052398113)
                    LoadingPlaceholder.show(0, 1, null, composerImpl)
                    composerImpl.p(false)
                }
            }
        }
    }

}
