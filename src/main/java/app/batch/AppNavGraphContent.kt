/*
 * Holds one block of code, chosen by the constructor that ran, and runs it against whatever
 * receiver is passed to invoke. The first constructor treats the receiver as a NavGraphBuilder. It
 * registers the main add-batch route, then seven step routes that share one enter and exit
 * transition pair, each given the nav controller and one of the step states. The second
 * constructor treats the receiver as a LazyListScope and appends the settings rows in fixed order,
 * each with a key and a content-type string, reading uiState when the block runs. The receiver
 * must match the constructor used, or the cast throws.
 */
package app.batch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions.ActionButtonContent
import app.contenttypes.IndexedItemContentType
import app.keys.MoreItemKey
import app.lazylist.IndexedItemKey
import app.moreitems.MoreItemRow
import app.rows.ListRowContent
import app.settings.CalculationsItem
import app.settings.DisplayUnitsItem
import app.settings.ManageDevicesItem
import app.settings.MeasurementSectionTitle
import app.settings.ModeItem
import app.settings.SettingsSectionTitles
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.settings.ThemeItem
import app.steps.StepDialogContent
import com.jalrezo.masterapp.extensions.AnimatedDestinationContent
import com.jalrezo.masterapp.extensions.NavTransition
import java.util.UUID

/**
 * Content block that either builds the add-batch navigation graph (NavHost receiver)
 * or fills the settings list (LazyColumn receiver), depending on the constructor used.
 */
class AppNavGraphContent : (Any?) -> Unit {
    /**
     * This is set once by whichever constructor ran; invoke only forwards to it, so the instance
     * holds no other state.
     */
    private val content: (Any?) -> Unit

    /**
     * Builds the navigation-graph variant. The six step states go to the first through sixth step
     * routes, with indexes 0 to 5. secondStepState also goes to the seventh route together with
     * startRoute and index 1. The main route receives all six states plus batchId and onResult.
     */
    constructor(
        navController: NavHostController,
        sixthStepState: State<*>,
        batchId: UUID,
        onResult: (Any?) -> Unit,
        firstStepState: State<*>,
        fourthStepState: State<*>,
        secondStepState: State<*>,
        thirdStepState: State<*>,
        fifthStepState: State<*>,
        startRoute: AddBatchMainRoute,
    ) {
        // The main route passes null in all four transition slots. Every step route below passes
        // the same enter and exit values in both pairs of slots.
        content = { receiver ->
            val builder = receiver as NavGraphBuilder
            I8.b_2.k(
                builder, AddBatchMainRoute::class, null, null, null, null,
                C0.g_2(
                    AddBatchMainContent(
                        navController, sixthStepState, batchId, onResult, firstStepState,
                        fourthStepState, secondStepState, thirdStepState, fifthStepState
                    ),
                    1823466583, true
                )
            )
            val enter = NavTransition.enter
            val exit = NavTransition.exit
            I8.b_2.k(
                builder, FirstStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(AddBatchStepContent(navController, firstStepState, 0), 81740187, true), 0),
                    367333813, true
                )
            )
            I8.b_2.k(
                builder, SecondStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(AddBatchStepContent(navController, secondStepState, 1), -503735612, true), 0),
                    367333813, true
                )
            )
            I8.b_2.k(
                builder, ThirdStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(AddBatchStepContent(navController, thirdStepState, 2), 1519763939, true), 0),
                    367333813, true
                )
            )
            I8.b_2.k(
                builder, FourthStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(AddBatchStepContent(navController, fourthStepState, 3), -751703806, true), 0),
                    367333813, true
                )
            )
            I8.b_2.k(
                builder, FifthStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(AddBatchStepContent(navController, fifthStepState, 4), 1271795745, true), 0),
                    367333813, true
                )
            )
            I8.b_2.k(
                builder, SixthStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(AddBatchStepContent(navController, sixthStepState, 5), -999672000, true), 0),
                    367333813, true
                )
            )
            I8.b_2.k(
                builder, SeventhStepRoute::class, enter, exit, enter, exit,
                C0.g_2(
                    AnimatedDestinationContent(C0.g_2(StepDialogContent(navController, startRoute, secondStepState, 1), 1023827551, true), 0),
                    367333813, true
                )
            )
        }
    }

    /**
     * Builds the settings-list variant from click callbacks, the settings uiState and the view
     * model. onUpgradeClick is wired to both the upgrade button and the higher-resolution row.
     */
    constructor(
        onUpgradeClick: () -> Unit,
        onModeClick: () -> Unit,
        onDisplayUnitsClick: () -> Unit,
        onCalculationsClick: () -> Unit,
        onManageDevicesClick: () -> Unit,
        onAddDeviceClick: () -> Unit,
        onAccountClick: (Any?) -> Unit,
        onMoreItemClick: (Any?) -> Unit,
        uiState: State<*>,
        viewModel: SettingsViewModel,
    ) {
        // The receiver is cast twice, to LazyListScope and then to e0.g_2. Either cast throws
        // ClassCastException when the receiver is of another type.
        content = { receiver ->
            val scope = receiver as LazyListScope
            val intervals = scope as e0.g_2
            intervals.p("accountSectionTitle", "SectionTitleType", SettingsSectionTitles.account)
            intervals.p(
                "accountItem", "AccountItem",
                C0.g_2(ListRowContent(viewModel, uiState, onAccountClick, 5), -706354319, true)
            )
            if (!(uiState.value as SettingsUiState).isUpgraded) {
                // This row is added only while uiState reports isUpgraded as false. The state is
                // read once per run, so the row set matches the value at that moment.
                intervals.p(
                    "upgradeButton", "ActionItemType",
                    C0.g_2(ActionButtonContent(7, onUpgradeClick), 378775189, true)
                )
            }
            intervals.p(
                "measurementSectionTitle", "SectionTitleType",
                C0.g_2(MeasurementSectionTitle(viewModel), -655669326, true)
            )
            intervals.p("mode", "ListItemType", C0.g_2(ModeItem(onModeClick, uiState), -604984333, true))
            intervals.p("displayUnits", "ListItemType", C0.g_2(DisplayUnitsItem(onDisplayUnitsClick), -554299340, true))
            intervals.p(
                "calculations", "ListItemType",
                C0.g_2(CalculationsItem(onCalculationsClick, uiState), -503614347, true)
            )
            intervals.p(
                "higherResolution", "HigherResolutionItem",
                C0.g_2(ListRowContent(uiState, viewModel, onUpgradeClick, 6), -452929354, true)
            )
            intervals.p("theme", "ThemeItem", C0.g_2(ThemeItem(viewModel, uiState), -402244361, true))
            intervals.p("deviceSectionTitle", "SectionTitleType", SettingsSectionTitles.device)
            intervals.p(
                "manageDevices", "ListItemType",
                C0.g_2(ManageDevicesItem(onManageDevicesClick), -300874375, true)
            )
            intervals.p(
                "addDeviceButton", "ActionItemType",
                C0.g_2(ActionButtonContent(6, onAddDeviceClick), -1316867789, true)
            )
            intervals.p("moreSectionTitle", "SectionTitleType", SettingsSectionTitles.more)
            val moreItems = (uiState.value as SettingsUiState).moreItems
            val itemKey = MoreItemKey(13)
            intervals.q(
                moreItems.size,
                IndexedItemKey(12, itemKey, moreItems),
                IndexedItemContentType(moreItems, 19),
                C0.g_2(MoreItemRow(moreItems, onMoreItemClick, uiState, 1), -1091073711, true)
            )
        }
    }

    /**
     * Lets the instance be passed wherever a one-argument function is expected, such as a NavHost
     * or LazyColumn builder lambda.
     */
    override fun invoke(receiver: Any?) {
        // Each call runs the whole block again against the given receiver.
        content(receiver)
    }
}
