/*
 * Draws one of seven composable bodies, chosen by kind: the account screen, a bottom sheet, the
 * readings unit picker, the recording screen, a correction panel, a PDF panel and the feed detail
 * screen. The fields first, second and third carry that body's controller, view model, state
 * object or callbacks, and invoke receives the scope, the argument, the composer and a change
 * value. Each navigation body checks its arguments, builds callback objects around the controller,
 * and keeps each one unless its inputs changed or its slot holds the empty sentinel. It then
 * passes these callbacks to the screen's content function. The two panel bodies instead take a
 * Boolean visibility argument and show a loading indicator when it is false.
 */
package app.account

import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.accountscreen.AccountScreen
import app.animation.AnimationScope
import app.back.BackLambda
import app.brewing.project.ProjectWithData
import app.common.CallbackLambda
import app.compose.ComposeOutlines
import app.compose.viewmodel.StoreOwnerLocal
import app.correction.CorrectionScreens
import app.factories.ViewModelFactories
import app.feed.FeedDetailRoute
import app.feed.FeedRoute
import app.feeddetail.FeedDetailScreen
import app.flow.ToggleNavigationLambda
import app.layout.BoxPolicies
import app.navactions.RouteCallbackLambda
import app.navactions.RouteLambda
import app.ui.navigation.BackStackEntry
import app.navigation.NavigationController
import app.node.NodeSetters
import app.options.SheetOption
import app.readings.ReadingsUnitScreen
import app.recording.RecordingRoute
import app.recording.RecordingScreen
import app.routing.Routes
import app.sheets.BottomSheetContent
import app.ui.Alignments
import app.ui.ModifierElement
import app.ui.Modifiers
import app.ui.widgets.LoadingIndicatorSection
import app.ui.widgets.PdfViewerKt
import app.ui.widgets.PdfViewerLambda
import app.ui.widgets.PdfViewerViewModel
import app.unitpicker.UnitSelectionLambda
import app.units.UnitsViewModel
import app.viewmodel.ViewModelLookup
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.io.File
import java.util.UUID

/**
 * Content bodies of several navigation destinations and animated panels, selected by [kind].
 * What [first], [second] and [third] hold depends on the selected body.
 */
class StorageMenuScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds the recording body (kind 3). The parameters arrive in the order second, first, third,
     * so the result callback comes before the controller, and the final Function0 becomes third,
     * which RecordingScreen receives as its last callback.
     */
    constructor(second: Function1<*, *>, first: NavigationController, third: Function0<*>) :
        this(first, second, third, 3)

    /**
     * Builds the feed detail body with kind 6, which invoke handles in its else branch; second
     * holds the current FeedRoute, tested there against FeedDetailRoute, and third is the close
     * callback.
     */
    constructor(second: FeedRoute, third: Function0<*>, first: NavigationController) :
        this(first, second, third, 6)

    /**
     * Every branch casts its inputs with as, so if kind does not match the types stored in first,
     * second and third, or in the scope, argument and composer, a ClassCastException results. Any
     * kind other than 0 to 5 takes the feed detail branch.
     */
    override fun invoke(scope: Any?, argument: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Account screen: after the argument check, four callbacks are built and handed to
                // AccountScreen.content in the order firstAction, syncAction, callbackAction,
                // lastAction.
                val contentScope = scope as AnimationScope
                val entry = argument as BackStackEntry
                val composerArg = composer as androidx.compose.runtime.l_2
                ComposeOutlines.checkArguments(changed as Number, contentScope, "\$this\$composable", entry, "it")
                val composerImpl = composerArg as androidx.compose.runtime.o_2
                composerImpl.T(-1183304463)
                val navController = first as NavigationController
                val navControllerChanged = composerImpl.i(navController)
                var firstRemembered = composerImpl.H()
                val empty = androidx.compose.runtime.k_2.a
                // A new RouteLambda is made only when navControllerChanged is true or
                // firstRemembered is the empty sentinel; otherwise firstRemembered is used as it
                // stands.
                if (navControllerChanged || firstRemembered === empty) {
                    firstRemembered = RouteLambda(navController, 10)
                    composerImpl.e0(firstRemembered)
                }
                val firstAction = firstRemembered as Function0<*>
                composerImpl.p(false)
                composerImpl.T(-1183301246)
                val syncViewModel = second as AccountSyncViewModel
                // The sync callback depends on three inputs: the view model, the controller and
                // third. The checks are joined with or, which evaluates both operands, so every
                // check runs even when an earlier one is already true.
                val inputsChanged = composerImpl.i(syncViewModel) or composerImpl.i(navController)
                val callback = third as Function0<*>
                val syncChanged = inputsChanged or composerImpl.g(callback)
                var syncRemembered = composerImpl.H()
                if (syncChanged || syncRemembered === empty) {
                    // AccountSyncLambda captures exactly the three values checked above, so a
                    // change in any of them yields a fresh instance.
                    syncRemembered = AccountSyncLambda(syncViewModel, navController, callback)
                    composerImpl.e0(syncRemembered)
                }
                val syncAction = syncRemembered as Function1<*, *>
                composerImpl.p(false)
                composerImpl.T(-1183291744)
                val callbackChanged = composerImpl.g(callback)
                var callbackRemembered = composerImpl.H()
                if (callbackChanged || callbackRemembered === empty) {
                    callbackRemembered = CallbackLambda(7, callback)
                    composerImpl.e0(callbackRemembered)
                }
                val callbackAction = callbackRemembered as Function0<*>
                // The Boolean from endGroupAndStartChanged takes the place of the other change
                // checks here: together with the sentinel test, it decides whether lastRemembered
                // is rebuilt for navController.
                val restartChanged = ComposeOutlines.endGroupAndStartChanged(composerImpl, false, -1183288952, navController)
                var lastRemembered = composerImpl.H()
                if (restartChanged || lastRemembered === empty) {
                    // Both firstAction and lastAction are RouteLambda over the same controller and
                    // differ only in their selector number.
                    lastRemembered = RouteLambda(navController, 11)
                    composerImpl.e0(lastRemembered)
                }
                val lastAction = lastRemembered as Function0<*>
                composerImpl.p(false)
                AccountScreen.content(null, firstAction, syncAction, callbackAction, lastAction, composerImpl, 0)
            }
            1 -> {
                // Bottom sheet: one callback is built from the controller, the SheetOption in
                // second and the state object in third. Only the controller and the option are
                // checked for change, so a different state object in third alone does not rebuild
                // onResult.
                val contentScope = scope as AnimationScope
                val entry = argument as BackStackEntry
                val composerArg = composer as androidx.compose.runtime.l_2
                ComposeOutlines.checkArguments(changed as Number, contentScope, "\$this\$bottomSheet", entry, "it")
                val composerImpl = composerArg as androidx.compose.runtime.o_2
                composerImpl.T(-1617619104)
                val navController = first as NavigationController
                val navControllerChanged = composerImpl.i(navController)
                val option = second as SheetOption
                val anyChanged = navControllerChanged or composerImpl.g(option)
                var remembered = composerImpl.H()
                if (anyChanged || remembered === androidx.compose.runtime.k_2.a) {
                    remembered = RouteCallbackLambda(navController, option, third as androidx.compose.runtime.a0_2<*>, 3)
                    composerImpl.e0(remembered)
                }
                val onResult = remembered as Function1<*, *>
                composerImpl.p(false)
                BottomSheetContent.content(null, onResult, composerImpl, 0, 1)
            }
            2 -> {
                // Readings unit picker: UnitsViewModel is looked up from the current
                // ViewModelStoreOwner, the selected project id is written into it, and unit
                // selection is routed through third.
                val contentScope = scope as AnimationScope
                val entry = argument as BackStackEntry
                val composerArg = composer as androidx.compose.runtime.l_2
                ComposeOutlines.checkArguments(changed as Number, contentScope, "\$this\$composable", entry, "it")
                val composerImpl = composerArg as androidx.compose.runtime.o_2
                composerImpl.U(1890788296)
                // Without an owner there is no store to hold the view model, so this branch stops
                // with IllegalStateException.
                val owner = StoreOwnerLocal.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(owner, composerImpl)
                composerImpl.U(1729797275)
                // Owners that have a default factory supply their own creation extras; any other
                // owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelLookup.get(UnitsViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                val unitsViewModel = viewModel as UnitsViewModel
                val selectedProjectId = unitsViewModel.selectedProjectId
                val projectState = first as androidx.compose.runtime.a0_2<*>
                val project = projectState.value as ProjectWithData?
                selectedProjectId.setValue(if (project != null) project.project.id else null)
                composerImpl.T(802730697)
                val onUnitSelected = third as Function2<*, *, *>
                val callbackChanged = composerImpl.g(onUnitSelected)
                var remembered = composerImpl.H()
                if (callbackChanged || remembered === androidx.compose.runtime.k_2.a) {
                    // Only onUnitSelected is checked for change; projectState is captured as the
                    // state object itself, not as its current value.
                    remembered = UnitSelectionLambda(projectState, onUnitSelected)
                    composerImpl.e0(remembered)
                }
                val onSelect = remembered as Function1<*, *>
                composerImpl.p(false)
                ReadingsUnitScreen.content(unitsViewModel, second as ReadingsUnit, onSelect, composerImpl, 6)
            }
            3 -> {
                // Recording screen: the route is read from entry, and its optional id string
                // becomes the UUID passed to RecordingScreen.
                val contentScope = scope as AnimationScope
                val entry = argument as BackStackEntry
                val composerArg = composer as androidx.compose.runtime.l_2
                ComposeOutlines.checkArguments(changed as Number, contentScope, "\$this\$composable", entry, "backStackEntry")
                val recordingId = (Routes.toRoute(entry, RecordingRoute::class) as RecordingRoute).id
                // A null id gives a null uuid. A non-null string that is not in UUID form makes
                // UUID.fromString throw IllegalArgumentException.
                val uuid = if (recordingId != null) UUID.fromString(recordingId) else null
                val composerImpl = composerArg as androidx.compose.runtime.o_2
                composerImpl.T(-2130063419)
                val navController = first as NavigationController
                val navControllerChanged = composerImpl.i(navController)
                var remembered = composerImpl.H()
                if (navControllerChanged || remembered === androidx.compose.runtime.k_2.a) {
                    // BackLambda wraps the controller and is rebuilt only on a controller change,
                    // or when remembered is the empty sentinel.
                    remembered = BackLambda(navController, 3)
                    composerImpl.e0(remembered)
                }
                val onBack = remembered as Function0<*>
                composerImpl.p(false)
                // The arguments follow the secondary constructor: the Function1 from second, then
                // onBack, then the Function0 from third.
                RecordingScreen.content(null, uuid, second as Function1<*, *>, onBack, third as Function0<*>, composerImpl, 0)
            }
            4 -> {
                // Correction panel: argument is the visibility flag. The scope is only cast and
                // the change value is only converted; neither is used further.
                scope as AnimationScope
                val visible = argument as Boolean
                val composerArg = composer as androidx.compose.runtime.l_2
                (changed as Number).toInt()
                if (visible) {
                    val composerImpl = composerArg as androidx.compose.runtime.o_2
                    composerImpl.T(358826340)
                    // When visible is true, the state in first must hold a ZalvezaCorrection. A
                    // null value makes !! throw NullPointerException, and a value of another type
                    // causes a ClassCastException.
                    val correction = (first as androidx.compose.runtime.a0_2<*>).value
                    // second and third are passed straight through as the Function1 and Function0
                    // arguments.
                    CorrectionScreens.content(
                        null,
                        null,
                        null,
                        correction!! as ZalvezaCorrection,
                        second as Function1<*, *>,
                        third as Function0<*>,
                        composerImpl,
                        0,
                        7
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl = composerArg as androidx.compose.runtime.o_2
                    composerImpl.T(359057693)
                    LoadingIndicatorSection.content(0, 1, null, composerImpl)
                    composerImpl.p(false)
                }
            }
            5 -> {
                // PDF panel: when visible is true and first holds a file, the viewer is shown.
                // When visible is true and there is no file, nothing is drawn. When visible is
                // false, a full-size box holding the loading indicator is shown.
                scope as AnimationScope
                val visible = argument as Boolean
                val composerArg = composer as androidx.compose.runtime.l_2
                (changed as Number).toInt()
                if (visible) {
                    val composerImpl = composerArg as androidx.compose.runtime.o_2
                    composerImpl.T(986427847)
                    val file = first as File?
                    if (file != null) {
                        composerImpl.T(1558090885)
                        val viewerViewModel = third as PdfViewerViewModel
                        val viewModelChanged = composerImpl.i(viewerViewModel)
                        var remembered = composerImpl.H()
                        if (viewModelChanged || remembered === androidx.compose.runtime.k_2.a) {
                            // The viewer action wraps the PdfViewerViewModel from third and is
                            // rebuilt only when that view model changes or remembered is the empty
                            // sentinel.
                            remembered = PdfViewerLambda(viewerViewModel, 1)
                            composerImpl.e0(remembered)
                        }
                        val onViewerAction = remembered as Function1<*, *>
                        composerImpl.p(false)
                        // second supplies the modifier, and file is passed to the viewer.
                        PdfViewerKt.content(second as ModifierElement, file, onViewerAction, composerImpl, 0)
                    }
                    composerImpl.p(false)
                } else {
                    val composerImpl = composerArg as androidx.compose.runtime.o_2
                    composerImpl.T(986729818)
                    // The box is assembled by hand: a fill modifier, a box measure policy with the
                    // default alignment, then a layout node given the measure policy, the local
                    // map, the key hash and the modifier, in that order, before the indicator is
                    // drawn inside it. The key hash is written only when composerImpl.P is true or
                    // the value found differs from keyHash.
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, false)
                    val keyHash = composerImpl.Q
                    val localMap = composerImpl.m()
                    val modifier = Modifiers.materialize(fill, composerImpl)
                    val nodeFactory = NodeSetters.nodeFactory
                    composerImpl.X()
                    // Creates the layout node when inserting, otherwise reuses the existing one.
                    if (composerImpl.P) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.v(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
                    androidx.compose.runtime.b_2.v(NodeSetters.setLocalMap, composerImpl, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composerImpl.P || composerImpl.H() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.v(NodeSetters.setModifier, composerImpl, modifier)
                    LoadingIndicatorSection.content(0, 1, null, composerImpl)
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
            }
            else -> {
                // Feed detail screen: the route read from entry gives the id, and isDetail records
                // whether second, the current FeedRoute, is a FeedDetailRoute.
                val contentScope = scope as AnimationScope
                val entry = argument as BackStackEntry
                val composerArg = composer as androidx.compose.runtime.l_2
                ComposeOutlines.checkArguments(changed as Number, contentScope, "\$this\$composable", entry, "backStackEntry")
                val route = Routes.toRoute(entry, FeedDetailRoute::class) as FeedDetailRoute
                // A null second gives false, because null is never an instance of FeedDetailRoute.
                // A FeedDetailRoute in second gives true, and any other route gives false.
                val isDetail = (second as FeedRoute?) is FeedDetailRoute
                val id = route.id
                val composerImpl = composerArg as androidx.compose.runtime.o_2
                composerImpl.T(1424137255)
                // The callback depends on isDetail, onClose and the controller. All three checks
                // run, because or evaluates both sides.
                val flagChanged = composerImpl.h(isDetail)
                val onClose = third as Function0<*>
                val callbackChanged = flagChanged or composerImpl.g(onClose)
                val navController = first as NavigationController
                val anyChanged = callbackChanged or composerImpl.i(navController)
                var remembered = composerImpl.H()
                if (anyChanged || remembered === androidx.compose.runtime.k_2.a) {
                    // ToggleNavigationLambda captures the flag as a plain value, so a change in
                    // isDetail has to rebuild it; that is why the flag is part of the check.
                    remembered = ToggleNavigationLambda(isDetail, onClose, navController, 2)
                    composerImpl.e0(remembered)
                }
                val onNavigate = remembered as Function0<*>
                composerImpl.p(false)
                // The same isDetail goes both to the screen and into onNavigate, so both see one
                // flag value for this invocation.
                FeedDetailScreen.content(id, isDetail, null, null, onNavigate, composerImpl, 0)
            }
        }
        // Every branch draws through the composer instead of returning content, so the result is
        // always Unit.
        return Unit
    }
}
