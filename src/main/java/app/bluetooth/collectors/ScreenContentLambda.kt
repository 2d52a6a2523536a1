/*
 * Runs one of nineteen screen actions from a single one-argument function object, chosen by caseId
 * when the object is built. Each call to invoke casts the argument and the three captured values
 * to the types its case needs, so the caller must pair each caseId with matching captures. Some
 * cases pass route classes and wrapped content to I8.b_2.k, and some build list rows from a scope
 * argument. Others write state, navigate, swap LiveData sources, attach a lifecycle observer or
 * launch coroutines on a view model's scope. Nothing is kept between calls except what the
 * captured references hold.
 */
package app.bluetooth.collectors

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.j0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.account.AccountNavGraphContent
import app.batch.AddBatch
import app.brewing.project.Batch
import app.brewing.project.Recipe
import app.customtype.RecordingScreenLambda
import app.devices.add.IngestionState
import app.devices.add.IngestionViewModel
import app.devices.add.InstrumentItemLambda
import app.feed2.Feed2
import app.feed2.FeedDetail
import app.feed2.FeedListSingleton
import app.instruments.AddDevice
import app.instruments.AssociateInstrument
import app.led.LedViewModel
import app.lifecycle.ValueForwardingLambda
import app.ui.composables.ListItemsBlock
import app.data.serializers.InstrumentMeasurement
import app.model.units.MeasureUnit
import app.nav.ResultRowMapper
import app.navigation.NavDestinationContent
import app.onboarding2.ListItemContent
import app.photos.PhotoItemContent
import app.recipe.edit.AddRecipe
import app.settings.SaveFlagJob
import app.settings.SettingsViewModel
import app.settings.UiState
import app.drarefen.ChangeDrareFenViewModel
import app.subscription.ComposableLambdaConstants
import app.subscription.SubscriptionItemContent
import app.subscription.SubscriptionState
import app.subscription.SubscriptionViewModel
import app.tools.zalveza.BrixInputItemContent
import app.tools.zalveza.FermentedWortItemContent
import app.tools.zalveza.GravityMethodItemContent
import app.tools.zalveza.ZalraNexFactorItemContent
import app.ui.compose.ComposeLambda
import app.bluetooth.collectors.ItemKeyLambda
import app.ui.composables.SelectionItemsContent
import app.ui.content.ComposableLambdaProvider
import app.ui.keys.IndexedKeyLambda
import app.ui.lazy.LazyItemLambda
import app.ui.steps.StepItemContent
import app.ui.types.ItemContentTypeLambda
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.extensions.ComposableRouteLambda
import com.jalrezo.masterapp.extensions.TransitionLambda
import com.jalrezo.masterapp.projects.recordings.DeviceRecordingSync
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel3
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import java.util.Date
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Behaviour is fixed by caseId; the captured fields are untyped, and what each one means depends
 * on the case.
 */
class ScreenContentLambda : Function1<Any?, Any?> {
    /**
     * Any value other than 0 to 18, negatives included, runs the else branch, which sets up the
     * feed list and feed detail routes.
     */
    val caseId: Int
    /**
     * For example, in case 0 capturedB is the DisplayUnitsFragment, capturedC the Context and
     * capturedD the NavController.
     */
    val capturedB: Any?
    val capturedC: Any?
    val capturedD: Any?

    constructor(capturedB: Function<*>, capturedD: NavController, capturedC: Any?, caseId: Int) {
        this.caseId = caseId
        this.capturedB = capturedB
        this.capturedD = capturedD
        this.capturedC = capturedC
    }

    /**
     * Arguments come in the order D, B, C; capturedC is typed here as a MutableState.
     */
    constructor(capturedD: NavController, capturedB: Any?, capturedC: MutableState<*>, caseId: Int) {
        this.caseId = caseId
        this.capturedD = capturedD
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Arguments are stored in their natural order B, C, D.
     */
    constructor(capturedB: Any?, capturedC: Any?, capturedD: Any?, caseId: Int) {
        this.caseId = caseId
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.capturedD = capturedD
    }

    /**
     * A capture or argument of the wrong type for the case throws ClassCastException at its cast.
     * Case 2 returns E0.i_2's result; every other case reaches the final return and yields Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (caseId) {
            // The three unit routes share one fragment and context. Only the first two receive the
            // NavController as well.
            0 -> {
                val navHost = p1 as NavGraphBuilder
                val navController = capturedD as NavController
                val displayUnitsFragment = capturedB as DisplayUnitsFragment
                val context = capturedC as Context
                I8.b_2.k(
                    navHost,
                    DisplayUnitsScreenRoute::class,
                    null,
                    null,
                    null,
                    null,
                    C0.g_2(
                        DisplayUnitsScreenContent(
                            displayUnitsFragment,
                            context,
                            navController
                        ), -1356488426, true
                    )
                )
                I8.b_2.k(
                    navHost,
                    ReadingsUnitScreenRoute::class,
                    null,
                    null,
                    null,
                    null,
                    C0.g_2(
                        ReadingsUnitScreenContent(
                            displayUnitsFragment,
                            context,
                            navController
                        ), 112790463, true
                    )
                )
                I8.b_2.k(
                    navHost,
                    MoreUnitsRoute::class,
                    null,
                    null,
                    null,
                    null,
                    C0.g_2(
                        MoreUnitsScreenContent(
                            displayUnitsFragment,
                            context
                        ), -936581538, true
                    )
                )
            }

            // Count, key, content type and row content are all built from the same entries, so
            // each row index refers to the same enum entry in all four.
            1 -> {
                val scope = p1 as e0.s_2
                val keyLambda = ItemKeyLambda(0)
                val entries = capturedB as EnumEntries<*>
                val itemCount = entries.size
                val itemKey = LazyItemLambda(4, keyLambda, entries)
                val contentType = ListItemLambda(entries, 2)
                val state = capturedC as MutableState<*>
                val onSelect = capturedD as (Any?) -> Any?
                val itemContent = SelectionItemsContent(entries, state, entries, onSelect, 0)
                (scope as e0.g_2).q(
                    itemCount, itemKey, contentType,
                    C0.g_2(itemContent, -1091073711, true)
                )
            }

            // Case 2 adds the back-stack entry to the captured collection before calling E0.i_2
            // and returns that call's result directly, skipping the shared Unit return.
            2 -> {
                p1 as DisposableEffectScope
                val backStackEntry = capturedC as NavBackStackEntry
                val entries = capturedB as F0.x_2
                entries.add(backStackEntry)
                return E0.i_2(capturedD as N2.p_2, backStackEntry, entries, 1)
            }

            // The chosen recipe is written to the state first, then navigation goes to the
            // captured AddBatch route.
            3 -> {
                val recipe = p1 as Recipe
                (capturedC as MutableState<Any?>).value = recipe
                (capturedD as NavController).navigate(capturedB as AddBatch)
            }

            // An observer is added only when the owner is non-null, the fragment's tag is not the
            // first element of any pair in navigator.g, and the view lifecycle is at least
            // CREATED. Fragment.viewLifecycleOwner throws IllegalStateException if the fragment
            // has no view.
            4 -> {
                val owner = p1 as LifecycleOwner?
                val navigator = capturedB as P2.i_2
                val fragment = capturedC as Fragment
                // A null fragment tag matches a pair whose first element is null.
                val isTagListed = navigator.g.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !isTagListed) {
                    val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(
                            navigator.i.invoke(capturedD as NavBackStackEntry) as LifecycleObserver
                        )
                    }
                }
            }

            // Rows are added in a fixed order: three action rows, a heading, then the purchases or
            // a single placeholder, and then three heading and content blocks, the last two each
            // preceded by a separator.
            5 -> {
                val scope = p1 as e0.s_2
                val onUpgrade = capturedB as () -> Unit
                val content = scope as e0.g_2
                content.p(
                    "upgrade", "ActionItem",
                    C0.g_2(ComposeLambda(4, onUpgrade), -2043758586, true)
                )
                val viewModel = capturedC as SubscriptionViewModel
                content.p(
                    "postStatus", "ActionItem",
                    C0.g_2(SubscriptionItemContent(viewModel, 0), 1612916029, true)
                )
                content.p(
                    "getStatus", "ActionItem",
                    C0.g_2(SubscriptionItemContent(viewModel, 1), -1584733378, true)
                )
                content.p("premiumStatus", "HeadingItem", ComposableLambdaConstants.premiumStatusHeading)
                // The subscription state is read once while the list is built; the three content
                // providers further down receive the state object itself.
                val state = capturedD as MutableState<*>
                // With an empty purchase list, one "noPurchases" row is added. With three
                // purchases, q gets a count of 3, and the keys and content types come from mappers
                // 6 and 7 over the same list.
                if ((state.value as SubscriptionState).purchases.isEmpty()) {
                    content.p("noPurchases", "ContentItem", ComposableLambdaConstants.noPurchasesContent)
                } else {
                    val purchases = (state.value as SubscriptionState).purchases
                    val keyMapper = ResultRowMapper(6)
                    val typeMapper = ResultRowMapper(7)
                    content.q(
                        purchases.size,
                        LazyItemLambda(17, keyMapper, purchases),
                        LazyItemLambda(18, typeMapper, purchases),
                        C0.g_2(PhotoItemContent(purchases, 2), -632812321, true)
                    )
                }
                content.p("postRequestDataHeader", "HeadingItem", ComposableLambdaConstants.postRequestDataHeader)
                content.p(
                    "postRequestDataContent", "ContentItem",
                    C0.g_2(ComposableLambdaProvider(state, 4), 1707220289, true)
                )
                content.p("separator1", "SeparatorItem", ComposableLambdaConstants.separator1)
                content.p("postResponseHeader", "HeadingItem", ComposableLambdaConstants.postResponseHeader)
                content.p(
                    "postResponseContent", "ContentItem",
                    C0.g_2(ComposableLambdaProvider(state, 5), 704206660, true)
                )
                content.p("separator2", "SeparatorItem", ComposableLambdaConstants.separator2)
                content.p("getResponseHeader", "HeadingItem", ComposableLambdaConstants.getResponseHeader)
                content.p(
                    "getResponseContent", "ContentItem",
                    C0.g_2(ComposableLambdaProvider(state, 6), 391582848, true)
                )
            }

            // AssociateInstrument gets nulls in all four transition positions; AddDevice gets the
            // enter and exit transitions, each passed twice in alternating order.
            6 -> {
                val navHost = p1 as NavGraphBuilder
                val onResult = capturedB as (Any?) -> Any?
                val navController = capturedD as NavController
                val onBack = capturedC as () -> Any?
                I8.b_2.k(
                    navHost, AssociateInstrument::class,
                    null,
                    null,
                    null,
                    null,
                    C0.g_2(
                        AccountNavGraphContent(onResult, navController, onBack),
                        -2051688548, true
                    )
                )
                // This content is wrapped again by ComposableRouteLambda before AddDevice gets it,
                // unlike the AssociateInstrument content.
                val routeContent = C0.g_2(
                    NavDestinationContent(navController, onBack, 6),
                    -1240067368, true
                )
                val enterTransition = TransitionLambda.enterTransition
                val exitTransition = TransitionLambda.exitTransition
                I8.b_2.k(
                    navHost, AddDevice::class,
                    enterTransition,
                    exitTransition,
                    enterTransition,
                    exitTransition,
                    C0.g_2(ComposableRouteLambda(routeContent, 0), 367333813, true)
                )
            }

            // The flag is cleared and the date stored before the callback runs, so the callback
            // sees the new date.
            7 -> {
                val date = p1 as Date
                (capturedB as MutableState<Any?>).value = false
                (capturedC as j0_2<Any?>).value = date
                (capturedD as () -> Any?).invoke()
            }

            // stepCounter is shared with the unit row and the step rows. When the step rows are
            // built it holds 1 if the unit row was added and 0 if it was not.
            8 -> {
                val scope = p1 as e0.s_2
                val deviceType = capturedB as InstrumentType
                e0.s_2.a(
                    scope, null, null,
                    C0.g_2(InstrumentItemLambda(deviceType), -795377761, true), 3
                )
                val stepCounter = Ref.IntRef()
                val setupUnits = deviceType.setupUnits
                val state = capturedC as MutableState<*>
                if (setupUnits != null) {
                    val selectedUnit = (state.value as IngestionState).selectedUnit
                    // With no selected unit, the first setup unit is used; an empty units list
                    // would throw NoSuchElementException here.
                    val measureUnit = selectedUnit ?: setupUnits.units.first() as MeasureUnit
                    stepCounter.element++
                    val viewModel = capturedD as IngestionViewModel
                    e0.s_2.a(
                        scope, null, null,
                        C0.g_2(
                            RecordingScreenLambda(
                                stepCounter, deviceType, setupUnits,
                                measureUnit,
                                viewModel, 1
                            ), 670603451, true
                        ), 3
                    )
                }
                // The step options come from the current ingestion state, and the number of step
                // rows equals the size of the returned list.
                val steps =
                    deviceType.setupSteps((state.value as IngestionState).setupStepOptions(deviceType.deviceType))
                (scope as e0.g_2).q(
                    steps.size, ListItemLambda(steps, 16),
                    ListItemLambda(steps, 17),
                    C0.g_2(StepItemContent(3, steps, stepCounter), -1091073711, true)
                )
            }

            // The mapped LiveData replaces the mediator's previous source. Trace: first A, so
            // nothing to remove and A is added; A again does nothing; then B removes A and adds B;
            // then null removes B and adds nothing.
            9 -> {
                val liveData = (capturedB as (Any?) -> Any?).invoke(p1) as LiveData<Any?>?
                val currentSource = capturedC as Ref.ObjectRef<Any?>
                val element = currentSource.element
                // Swap the mediator's source only when the mapped LiveData changes
                if (element !== liveData) {
                    val mediator = capturedD as MediatorLiveData<Any?>
                    if (element != null) {
                        mediator.removeSource(element as LiveData<Any?>)
                    }
                    currentSource.element = liveData
                    if (liveData != null) {
                        // The new source's values are forwarded into the mediator by
                        // ValueForwardingLambda.
                        mediator.addSource(
                            liveData,
                            androidx.lifecycle.l_2(ValueForwardingLambda(mediator, 8), 1)
                        )
                    }
                }
            }

            // The style is stored before navigating. The route state must hold an AddRecipe, or
            // the cast throws.
            10 -> {
                val style = p1 as Style
                (capturedB as MutableState<Any?>).value = style
                val route = (capturedC as MutableState<*>).value as AddRecipe
                (capturedD as NavController).navigate(route)
            }

            // With a null batch nothing is launched and the onDone callback is never run.
            11 -> {
                val measurement = p1 as InstrumentMeasurement
                val recordingsViewModel3 = capturedB as RecordingsViewModel3
                val batch = capturedC as Batch?
                if (batch != null) {
                    val onDone = capturedD as () -> Any?
                    recordingsViewModel3.viewModelScope.launch(
                        recordingsViewModel3.io,
                        block = DeviceRecordingSync(
                            recordingsViewModel3,
                            measurement, batch, onDone, null
                        )
                    )
                }
            }

            // Trace: enabling while not allowed runs the captured callback and saves nothing;
            // enabling while allowed saves true; disabling always saves false through SaveFlagJob.
            12 -> {
                val enabled = p1 as Boolean
                if (enabled && !((capturedD as MutableState<*>).value as UiState).isAllowed) {
                    (capturedC as () -> Any?).invoke()
                } else {
                    val settingsViewModel = capturedB as SettingsViewModel
                    settingsViewModel.viewModelScope.launch(
                        block = SaveFlagJob(settingsViewModel, enabled, null)
                    )
                }
            }

            // Rows get no key (null), so only the content type from ListItemsBlock and the row
            // content are supplied.
            13 -> {
                val scope = p1 as e0.s_2
                val items = capturedB as ArrayList<*>
                val itemCount = items.size
                val contentType = ListItemsBlock(10, items)
                val libraries = capturedD as List<*>
                val acknowledgeListFragment = capturedC as AcknowledgeListFragment
                val itemContent = C0.g_2(
                    ListItemContent(
                        items,
                        acknowledgeListFragment,
                        libraries, 6
                    ), -632812321, true
                )
                (scope as e0.g_2).q(itemCount, null, contentType, itemContent)
            }

            // Two input rows and the switch row are always added; the gravity-method row follows
            // only while the fermented-wort state holds true.
            14 -> {
                val scope = p1 as e0.s_2
                val toolZalvezaBrixCorrectionFragment =
                    capturedC as ToolZalvezaBrixCorrectionFragment
                e0.s_2.a(
                    scope,
                    null,
                    "input",
                    C0.g_2(BrixInputItemContent(toolZalvezaBrixCorrectionFragment), 1171314567, true),
                    1
                )
                e0.s_2.a(
                    scope,
                    null,
                    "input",
                    C0.g_2(
                        ZalraNexFactorItemContent(toolZalvezaBrixCorrectionFragment),
                        2062471102, true
                    ),
                    1
                )
                val fermentedWortState = capturedB as MutableState<*>
                e0.s_2.a(
                    scope,
                    null,
                    "switch",
                    C0.g_2(FermentedWortItemContent(fermentedWortState), 346872511, true),
                    1
                )
                // The state value must be a Boolean or this cast throws.
                if (fermentedWortState.value as Boolean) {
                    val gravityState = capturedD as MutableState<*>
                    e0.s_2.a(
                        scope,
                        null,
                        "input",
                        C0.g_2(
                            GravityMethodItemContent(gravityState, toolZalvezaBrixCorrectionFragment),
                            -1716550174, true
                        ),
                        1
                    )
                }
            }

            // The raw value goes into the FloatRef, and the value converted with the possibly null
            // colour unit goes to the callback.
            15 -> {
                val float = p1 as Float
                (capturedB as Ref.FloatRef).element = float
                val colorUnit = capturedC as ColorUnit?
                (capturedD as (Any?) -> Any?).invoke(
                    ColorUnit.convert(float, colorUnit)
                )
            }

            // Both states receive the same value before the callback runs.
            16 -> {
                val float2 = p1 as Float
                (capturedD as MutableState<Any?>).value = float2
                (capturedB as MutableState<Any?>).value = float2
                (capturedC as () -> Any?).invoke()
            }

            // Only the adjustable LED intensities are listed, with keys built from index and
            // entry.
            17 -> {
                val scope = p1 as e0.s_2
                val intensities = LedIntensityEnum.adjustableIntensities()
                val keyLambda = ItemKeyLambda(24)
                val itemCount = intensities.size
                val itemKey = IndexedKeyLambda(18, keyLambda, intensities)
                val contentType = ListItemLambda(intensities, 25)
                val itemContent = SelectionItemsContent(
                    intensities, capturedB as LedViewModel, capturedC as String,
                    capturedD as MutableState<*>
                )
                (scope as e0.g_2).q(
                    itemCount, itemKey, contentType,
                    C0.g_2(itemContent, -1091073711, true)
                )
            }

            // One row per DrareFenEnum entry, keyed by index and entry.
            18 -> {
                val scope = p1 as e0.s_2
                val entries = DrareFenEnum.entries
                val keyLambda = ItemKeyLambda(25)
                val itemCount = entries.size
                val itemKey = IndexedKeyLambda(19, keyLambda, entries)
                val contentType = ItemContentTypeLambda(entries, 15)
                val itemContent = SelectionItemsContent(
                    entries, capturedB as ChangeDrareFenViewModel,
                    capturedC as String,
                    capturedD as MutableState<*>
                )
                (scope as e0.g_2).q(
                    itemCount, itemKey, contentType,
                    C0.g_2(itemContent, -1091073711, true)
                )
            }

            else -> {
                // The captured Feed2 is used only for the detail route; the list route gets just
                // the back callback and the NavController.
                val navHost = p1 as NavGraphBuilder
                val onBack = capturedB as () -> Any?
                val navController = capturedD as NavController
                I8.b_2.k(
                    navHost, FeedListSingleton::class,
                    null,
                    null,
                    null,
                    null,
                    C0.g_2(
                        NavDestinationContent(onBack, navController, 9),
                        1256671264, true
                    )
                )
                val feed = capturedC as Feed2
                I8.b_2.k(
                    navHost, FeedDetail::class,
                    null,
                    null,
                    null,
                    null,
                    C0.g_2(
                        AccountNavGraphContent(feed, onBack, navController),
                        421818441, true
                    )
                )
            }
        }
        // Returned by every case except case 2.
        return unit
    }
}
