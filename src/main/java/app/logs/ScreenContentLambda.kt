/*
 * Packs the arguments of one of five screen parts into four untyped slots plus a kind number.
 * invoke() then casts the slots back and composes the logs top bar (0), the account top bar (1),
 * device group content (2), the connected-devices list (3) or, for any other kind, the unit setup
 * form. Kinds 0 and the rest are built only through the primary constructor, so callers must put
 * each argument in the slot its branch reads.
 */
package app.logs

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.actions.TargetAction
import app.callbacks.PairAction
import app.devices.group.DeviceGroupContent
import app.devices.state.DeviceGroupState
import app.devices.details.DeviceDetails
import app.logs.components.LogsTopBar
import app.navigation.AppNavigator
import app.profile.AccountAction
import app.profile.ManageAccountViewModel
import app.profile.ProfileState
import app.profile.components.AccountTopBar
import app.systemunits.SelectableSystemUnit
import app.unitpicker.InstrumentSettingsState
import app.units.UnitSelectionState
import app.units.form.UnitSetupForm
import app.util.EntryChecks
import com.jalrezo.masterapp.data.db.dao.DaoActionLambda
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingCallbacks
import com.jalrezo.masterapp.projects.recordings.composables.ConnectedDevices

/**
 * Composable content shared by several screens; [kind] selects which content is shown.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val stateHolder: Any?,
    private val kind: Int,
) {

    /**
     * Kind 3: navigator to primary, fragment to secondary, selectedDevices to tertiary, devices
     * state to stateHolder.
     */
    constructor(
        navigator: AppNavigator,
        fragment: ChooseRecordingDialogFragment,
        devices: State<List<ProjectDataWithProject>?>,
        selectedDevices: State<List<*>>,
    ) : this(navigator, fragment, selectedDevices, devices, 3)

    /**
     * Kind 2: primaryAction to primary, deviceGroup to secondary, secondaryAction to tertiary,
     * state to stateHolder.
     */
    constructor(
        deviceGroup: DeviceGroup?,
        primaryAction: (() -> Unit)?,
        secondaryAction: () -> Unit,
        state: State<DeviceGroupState>,
    ) : this(primaryAction, deviceGroup, secondaryAction, state, 2)

    /**
     * Kind 1: onBack to primary, keyboardController to secondary, viewModel to tertiary, state to
     * stateHolder.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        viewModel: ManageAccountViewModel,
        onBack: () -> Unit,
        state: State<ProfileState>,
    ) : this(onBack, keyboardController, viewModel, state, 1)

    @Composable
    operator fun invoke() {
        // A slot holding another type throws ClassCastException. Casts to generic types such as
        // State<LogsState> check only State, so a wrong value type fails later, where the value is
        // read.
        when (kind) {
            // Primary is the close callback, secondary LogViewModel, tertiary Context and
            // stateHolder State<LogsState>.
            0 -> {
                val hasEntries = EntryChecks.hasEntries((stateHolder as State<LogsState>).value.logs)
                val viewModel = secondary as LogViewModel
                // remember reuses each action object across recompositions and rebuilds it only
                // when its keys change.
                val onFirstAction = remember(viewModel) { TargetAction(viewModel, 17) }
                val context = tertiary as Context
                val onSecondAction = remember(viewModel, context) { PairAction(14, viewModel, context) }
                LogsTopBar(
                    primary as () -> Unit,
                    hasEntries,
                    onFirstAction,
                    onSecondAction,
                )
            }
            1 -> {
                val keyboardController = secondary as SoftwareKeyboardController?
                val viewModel = tertiary as ManageAccountViewModel
                // Setting onSave to null below changes only this pass's local; the remembered
                // PairAction stays cached for the next recomposition.
                var onSave: (() -> Unit)? = remember(keyboardController, viewModel) {
                    PairAction(16, keyboardController, viewModel)
                }
                val profileState = stateHolder as State<ProfileState>
                // Saving is only offered for a non-empty e-mail that differs from the signed-in user's one.
                if (profileState.value.email.isNotNullOrEmpty()) {
                    val email = profileState.value.email
                    val user = profileState.value.user
                    // With a null user, user?.email is null, so any non-empty email differs and
                    // saving stays offered.
                    if (email == user?.email) {
                        onSave = null
                    }
                } else {
                    onSave = null
                }
                val isBusy = profileState.value.isBusy
                val onSecondAction = remember(viewModel) { AccountAction(viewModel, 0) }
                AccountTopBar(
                    onSave,
                    isBusy,
                    primary as () -> Unit,
                    onSecondAction,
                )
            }
            // Emits nothing when either the device group or the primary action is null.
            2 -> {
                val deviceGroup = secondary as DeviceGroup?
                val primaryAction = primary as (() -> Unit)?
                if (deviceGroup != null && primaryAction != null) {
                    DeviceGroupContent(
                        (stateHolder as State<DeviceGroupState>).value.groups,
                        deviceGroup,
                        primaryAction,
                        tertiary as () -> Unit,
                    )
                }
            }
            3 -> {
                val recordings = (stateHolder as State<List<ProjectDataWithProject>?>).value
                // Unresolvable type ids are dropped and duplicates removed before only AP types
                // are kept. Types resolving to A, A and null give [A] when A.isApDevice, otherwise
                // an empty list; a null recordings list gives no types.
                val deviceTypes = if (recordings != null) {
                    recordings
                        .mapNotNull { DeviceType.fromId(it.project.deviceTypeId) }
                        .distinct()
                        .filter { it.isApDevice }
                } else {
                    emptyList()
                }
                val selectedDevices = (tertiary as State<List<*>>).value
                val navigator = primary as AppNavigator
                val fragment = secondary as ChooseRecordingDialogFragment
                val onDismiss = remember(navigator, fragment) { ChooseRecordingCallbacks(navigator, fragment, 0) }
                val onSelect = remember(navigator, fragment) { DaoActionLambda(3, navigator, fragment) }
                ConnectedDevices(
                    deviceTypes,
                    selectedDevices,
                    onDismiss,
                    onSelect,
                )
            }
            else -> {
                // Any other kind reads primary as DeviceDetails, secondary as
                // InstrumentSettingsState, tertiary as a plain UnitSelectionState rather than a
                // State, and stateHolder as the unit callback.
                val details = primary as DeviceDetails
                val setupUnitFormTitle = details.deviceType.setupUnitFormTitle
                val unitAlertWarning = details.deviceType.unitAlertWarning
                val selectedUnit = (tertiary as UnitSelectionState).selectedUnit
                val settingsState = secondary as InstrumentSettingsState
                // With no selected unit, the form gets the first settings unit, or null when that
                // list is empty.
                UnitSetupForm(
                    setupUnitFormTitle,
                    unitAlertWarning,
                    settingsState,
                    selectedUnit ?: settingsState.units.firstOrNull(),
                    stateHolder as (SelectableSystemUnit) -> Unit,
                )
            }
        }
    }
}
