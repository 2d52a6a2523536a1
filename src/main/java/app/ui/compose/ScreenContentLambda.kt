/*
 * A single composable lambda class renders one of eight screen bodies, chosen by an integer type
 * tag fixed at construction. Each typed constructor stores its arguments in four untyped fields
 * and sets the tag. Types 0, 1 and 5 can only be built through the general constructor, which
 * takes the tag directly. invoke casts the fields back to whatever its branch expects and, in five
 * of the branches, reads its argument as the scaffold's PaddingValues. Field roles differ per
 * type, so a constructor and its branch in invoke must be changed together.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.constraintlayout.compose.ConstraintLayout

import com.jalrezo.masterapp.data.db.dao.StatusActionCallback
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.iap.PaywallReason

import app.core.SetupState
import app.ui.callbacks.InstrumentEventHandler
import app.ui.callbacks.ListContent
import app.ui.connection.ConnectionUiState
import app.ui.devices.DeviceGroupUiState
import app.ui.devices.DeviceGroupViewModel
import app.ui.instrument.DeviceGroupContent
import app.ui.instrument.InstrumentContent
import app.ui.instrument.InstrumentViewModel
import app.ui.instrument.SelectGroupAction
import app.ui.lists.SelectableList
import app.ui.lists.SelectableListWithAction
import app.ui.overview.OverviewContent
import app.ui.overview.OverviewUiState
import app.ui.rows.SetupUnitRow
import app.ui.screens.InstrumentLayout
import app.ui.settings.ListViewModel
import app.ui.setup.SetupItem
import app.ui.status.ConnectionStatusCard
import app.constants.Dimens
import app.ui.widgets.SectionCard

class ScreenContentLambda : @Composable (Any?) -> Unit {

    // Selects which of the screen contents this instance renders.
    val type: Int
    /**
     * These fields mean different things per type: onClick holds a Context for type 3, a
     * one-argument callback for type 1 and a no-argument callback elsewhere.
     */
    val onClick: Any?
    val state: Any?
    val data: Any?
    val data2: Any?

    constructor(data: ListViewModel, onClick: () -> Unit, data2: () -> Unit, state: MutableState<*>) {
        this.type = 2
        this.onClick = onClick
        this.state = state
        this.data = data
        this.data2 = data2
    }

    constructor(data: ConnectionUiState, onClick: () -> Unit, data2: (Any?) -> Unit, state: MutableState<*>) {
        this.type = 6
        this.data = data
        this.onClick = onClick
        this.data2 = data2
        this.state = state
    }

    constructor(data: DeviceGroup, data2: DeviceGroupViewModel, onClick: () -> Unit, state: MutableState<*>) {
        this.type = 4
        this.data = data
        this.data2 = data2
        this.onClick = onClick
        this.state = state
    }

    constructor(data: InstrumentType, state: MutableState<*>, data2: InstrumentViewModel, onClick: Context) {
        this.type = 3
        this.data = data
        this.state = state
        this.data2 = data2
        this.onClick = onClick
    }

    /**
     * No checks happen here, so a type tag that doesn't match the argument kinds only fails as a
     * ClassCastException when invoke runs.
     */
    constructor(state: Any?, data: Any?, data2: Any?, onClick: Function<*>, type: Int) {
        this.type = type
        this.state = state
        this.data = data
        this.data2 = data2
        this.onClick = onClick
    }

    /**
     * invoke has no case for 7, so this type is drawn by the else branch, which every unlisted tag
     * also reaches.
     */
    constructor(state: OverviewUiState, onClick: () -> Unit, data: PaddingValues, data2: (Any?) -> Unit) {
        this.type = 7
        this.state = state
        this.onClick = onClick
        this.data = data
        this.data2 = data2
    }

    /**
     * Casts to generic function types can't check their parameter types at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p0: Any?) {
        when (this.type) {
            0 -> {
                val paddingValues = p0 as PaddingValues
                val viewModel = data as PaywallViewModel
                val uiState = state as MutableState<*>
                val reason = data2 as PaywallReason
                val onClose = onClick as () -> Unit
                // The MutableState itself is passed on rather than its value, together with the
                // paywall reason and onClick as the close action.
                ConstraintLayout(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    PaywallLayout(uiState, viewModel, reason, onClose)
                }
            }

            // Two lists share one selection callback held in data: state holds the plain list and
            // data2 the list with an action, whose action is onClick taking one argument.
            1 -> {
                val contentPadding = p0 as PaddingValues
                Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
                    val onSelect = data as (Any?) -> Unit
                    SelectableList(state as List<*>, onSelect)
                    SelectableListWithAction(data2 as List<*>, onSelect, onClick as (Any?) -> Unit)
                }
            }

            2 -> {
                val contentPadding = p0 as PaddingValues
                val layoutDirection = LocalLayoutDirection.current
                // Adds the screen padding on every side to the scaffold insets. Start and end are
                // resolved with the current layout direction, so right-to-left layouts pad the
                // correct sides. For example, a top inset of 56.dp with a screenPadding of 16.dp
                // would start the list 72.dp down.
                val listPadding = PaddingValues(
                    start = contentPadding.calculateStartPadding(layoutDirection) + Dimens.screenPadding,
                    top = contentPadding.calculateTopPadding() + Dimens.screenPadding,
                    end = contentPadding.calculateEndPadding(layoutDirection) + Dimens.screenPadding,
                    bottom = contentPadding.calculateBottomPadding() + Dimens.screenPadding
                )
                val primaryAction = onClick as () -> Unit
                val uiState = state as MutableState<*>
                val viewModel = data as ListViewModel
                val secondaryAction = data2 as () -> Unit
                // remember keeps one ListContent across recompositions and rebuilds it only when
                // one of the four keys changes, so LazyColumn doesn't get a new content lambda on
                // each pass.
                val listContent = remember(primaryAction, uiState, viewModel, secondaryAction) {
                    ListContent(viewModel, primaryAction, secondaryAction, uiState)
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = listPadding,
                    content = listContent
                )
            }

            3 -> {
                val paddingValues = p0 as PaddingValues
                val instrumentType = data as InstrumentType
                val uiState = state as MutableState<*>
                val viewModel = data2 as InstrumentViewModel
                // The handler keeps its identity across recompositions until the instrument type,
                // state or view model changes.
                val onEvent = remember(instrumentType, uiState, viewModel) {
                    InstrumentEventHandler(instrumentType, uiState, viewModel, 8)
                }
                // For this type onClick carries a Context rather than a callback, matching the
                // fourth parameter of its constructor.
                val context = onClick as Context
                InstrumentLayout(Modifier.padding(paddingValues), onEvent) {
                    InstrumentContent(viewModel, context, uiState)
                }
            }

            4 -> {
                val contentPadding = p0 as PaddingValues
                // Reading the MutableState value during composition means a change to the group UI
                // state recomposes this branch.
                val isEnabled = ((state as MutableState<*>).value as DeviceGroupUiState).isEnabled
                val viewModel = data2 as DeviceGroupViewModel
                val group = data as DeviceGroup
                // The cached action is keyed on view model and group only, while onClick is passed
                // straight through.
                val onSelect = remember(viewModel, group) {
                    SelectGroupAction(0, viewModel, group)
                }
                DeviceGroupContent(
                    isEnabled,
                    group,
                    onSelect,
                    onClick as () -> Unit,
                    Modifier.padding(contentPadding).padding(Dimens.screenPadding)
                )
            }

            5 -> {
                // This branch ignores the invoke argument and wraps a single SetupUnitRow in a
                // SectionCard titled by the setup unit. Here state holds the SetupItem, not a
                // MutableState.
                val setupItem = state as SetupItem
                val setupState = data as SetupState
                val connectionState = data2 as ConnectionUiState
                val onEvent = onClick as (Any?) -> Unit
                SectionCard(
                    setupItem.setupUnit.setupUnitTitle,
                    mutableListOf<@Composable () -> Unit>({
                        SetupUnitRow(setupItem, setupState, connectionState, onEvent)
                    })
                )
            }

            6 -> {
                // This branch also ignores the argument: the connection state comes from the
                // MutableState value, and the loading flag comes from the ConnectionUiState in
                // data.
                val connectionState = (state as MutableState<*>).value as InstrumentConnectionState
                val isLoading = (data as ConnectionUiState).isLoading
                val onAction = onClick as () -> Unit
                val onEvent = data2 as (Any?) -> Unit
                // The combined status callback is rebuilt only when either function changes.
                val onStatusAction = remember(onAction, onEvent) {
                    StatusActionCallback(5, onAction, onEvent)
                }
                ConnectionStatusCard(connectionState, isLoading, onStatusAction)
            }

            else -> {
                // Here state is a plain OverviewUiState fixed at construction, not a MutableState,
                // so showing a newer state needs a new instance of this class.
                val uiState = state as OverviewUiState
                val onRefresh = onClick as () -> Unit
                val contentPadding = data as PaddingValues
                val onEvent = data2 as (Any?) -> Unit
                // The animation runs when isLoading flips, but the content lambda ignores its
                // target value and draws from the captured uiState in both states.
                AnimatedContent(targetState = uiState.isLoading) {
                    OverviewContent(uiState, onRefresh, contentPadding, onEvent)
                }
            }
        }
    }
}
