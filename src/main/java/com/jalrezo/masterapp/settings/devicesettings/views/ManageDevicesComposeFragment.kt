/*
 * Shows a settings screen, built with Compose inside a fragment, that lists instrument rows, known
 * device rows, an add-device row and a menu of quick guides and backups. The screen state lives in
 * a fragment-scoped ManageDevicesViewModel, and connection status comes from a DevicesViewModel
 * shared with the activity. show() computes the enabled flags and pushes the current connected
 * devices into the screen view model. The composables collect that state and recompose. Every row
 * tap resolves a command type to a navigation direction and passes it to containerFragment, which
 * skips navigation when it is null.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.content.Context
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.CommandTypeDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

import components.ExpandableMenu
import components.ListDivider
import components.ShadCustomTextView
import components.ShadDropdownMenuItem
import components.TrailingIcon
import app.constants.rowHorizontalPadding
import app.constants.rowVerticalPadding

import devicelist.DeviceListItem

import devices.DevicesViewModel

import devicesettings.BaseComposeFragment
import devicesettings.ManageDevicesFragmentDirections

import kotlinx.coroutines.flow.update

import quickguide.easyDensQuickGuide
import quickguide.smartRefQuickGuide

import textview.ShadTextViewStyle

import theme.ThemeConstants

import typography.TextColor as BarlowTextColor
import typography.TextSize as BarlowTextSize
import typography.TextWeight as BarlowTextWeight

import viewmodels.ManageDevicesViewModel

/**
 * Screen for displaying manage device information and current status
 */
class ManageDevicesComposeFragment : BaseComposeFragment<ManageDevicesViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so it holds only this screen's state, and
     * getViewModel() hands it to the base class.
     */
    private val manageDevicesViewModel: ManageDevicesViewModel by viewModels()

    /**
     * Scoped to the activity by activityViewModels(), so the connection state it holds is shared
     * with other fragments of the same activity rather than recreated here.
     */
    private val devicesViewModel: DevicesViewModel by activityViewModels()  // used for device connections

    /**
     * Maps a measure type to a guide and its title string and passes both to onOpen; for example
     * refraction gives smartRefQuickGuide with settings_quick_guide_smartref. Any other type
     * returns early from either when, so onOpen runs only for density or refraction.
     */
    private fun openQuickGuide(type: MeasureType, onOpen: (String, Int) -> Unit) {
        val guide = when (type) {
            MeasureType.density -> easyDensQuickGuide
            MeasureType.refraction -> smartRefQuickGuide
            else -> return
        }
        val titleId = when (type) {
            MeasureType.density -> R.string.settings_quick_guide_easydens
            MeasureType.refraction -> R.string.settings_quick_guide_smartref
            else -> return
        }
        onOpen(guide, titleId)
    }

    @Composable
    override fun ComposeView() {
        // Despite its name, this state holds the DeviceListItem list that mainContent renders as
        // device rows, and each new emission recomposes the column.
        val images by getViewModel().imagesStateFlow.collectAsState()
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))
        ) {
            // Two lazy items are emitted: the card with instrument and device rows, then the
            // expandable menu below it.
            item {
                mainContent(images)
            }
            item {
                moreMenu()
            }
        }
    }

    @Composable
    private fun mainContent(deviceItems: List<DeviceListItem>, modifier: Modifier = Modifier) {
        // Collected here as well as in showDeviceSections, because the divider decision below
        // depends on them and must recompose when they change.
        val easydensEnabled by getViewModel().easydensEnabled.collectAsState()
        val smartrefEnabled by getViewModel().smartrefEnabled.collectAsState()
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            modifier = modifier
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(ThemeConstants.RADIUS.STANDARD_PX))
                    .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                showDeviceSections()
                deviceList(deviceItems)
                // The divider separates the add-new row from the rows above it, so it is drawn
                // only when something sits above it. With no list items and both flags false, the
                // card holds only the add row and gets no divider.
                if (
                    deviceItems.isNotEmpty()
                    || easydensEnabled
                    || smartrefEnabled
                ) {
                    ListDivider()
                }
                openInNewRow(
                    stringResource(id = R.string.add_new_device),
                    ::onAddNewDeviceClick
                )
            }
        }
    }

    @Composable
    private fun showDeviceSections() {
        // The connecting flags come from the screen view model, while the connection state comes
        // from the shared view model's LiveData, observed as Compose state.
        val easydensConnecting by getViewModel().easydensConnecting.collectAsState()
        val smartrefConnecting by getViewModel().smartrefConnecting.collectAsState()
        val easydensEnabled by getViewModel().easydensEnabled.collectAsState()
        val smartrefEnabled by getViewModel().smartrefEnabled.collectAsState()
        val easyDensConnectionState by devicesViewModel.easydensConnection.observeAsState()
        val smartrefConnectionState by devicesViewModel.smartrefConnection.observeAsState()

        // Each enabled instrument row is followed by its own divider. With both flags on, two rows
        // and two dividers come before the device list.
        if (easydensEnabled) {
            // The connect label and the whole row both route to the same handler, which looks up
            // the device for the group and navigates to its command list. A null LiveData value
            // fails the `== true` check and is passed to getConnectionState as not connected.
            deviceRow(
                instrumentName = stringResource(R.string.easydens),
                connectionState = InstrumentConnectionState
                    .getConnectionState(easyDensConnectionState?.isConnected == true),
                isConnecting = easydensConnecting,
                onConnectClick = ::onAddEasyDensClick,
                onClick = ::onAddEasyDensClick
            )
            ListDivider()
        }
        if (smartrefEnabled) {
            deviceRow(
                instrumentName = stringResource(R.string.smartref),
                connectionState = InstrumentConnectionState
                    .getConnectionState(smartrefConnectionState?.isConnected == true),
                isConnecting = smartrefConnecting,
                onConnectClick = ::onAddSmartrefClick,
                onClick = ::onAddSmartrefClick
            )
            ListDivider()
        }
    }

    @Composable
    fun openInNewRow(text: String, onClick: () -> Unit) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = rowVerticalPadding)
                .padding(horizontal = rowHorizontalPadding)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_add_circle),
                contentDescription = "Open in new Icon",
                tint = colorResource(R.color.fontGhostSmallButton)
            )
            ShadCustomTextView(
                text = text
            )
        }
    }

    @Composable
    private fun moreMenu(
        modifier: Modifier = Modifier,
    ) {
        // The context is read during composition because the click lambdas below run outside it
        // and cannot read LocalContext themselves.
        val context = LocalContext.current
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            ExpandableMenu(
                titleId = R.string.more_uppercase,
                items = listOf<@Composable () -> Unit>(
                    {
                        ShadDropdownMenuItem(
                            enabled = getViewModel().easydensEnabled.collectAsState().value,
                            onClickAction = {
                                openQuickGuide(MeasureType.density) { guide, titleId ->
                                    showQuickGuide(context, guide, titleId)
                                }
                            },
                            textId = R.string.settings_quick_guide_easydens
                        )
                    },
                    {
                        ShadDropdownMenuItem(
                            enabled = getViewModel().smartrefEnabled.collectAsState().value,
                            onClickAction = {
                                openQuickGuide(MeasureType.refraction) { guide, titleId ->
                                    showQuickGuide(context, guide, titleId)
                                }
                            },
                            textId = R.string.settings_quick_guide_smartref
                        )
                    },
                    {
                        ShadDropdownMenuItem(
                            enabled = true,
                            onClickAction = {
                                containerFragment?.navigate(ManageDevicesFragmentDirections.toSettingsBackupBin())
                            },
                            textId = R.string.settings_backup_bin
                        )
                    },
                    {
                        ShadDropdownMenuItem(
                            enabled = true,
                            onClickAction = {
                                containerFragment?.navigate(ManageDevicesFragmentDirections.toSettingsBackupJson())
                            },
                            textId = R.string.settings_backup_json
                        )
                    }
                )
            )
        }
    }

    @Composable
    fun deviceRow(
        instrumentName: String,
        connectionState: InstrumentConnectionState,
        isConnecting: Boolean? = null,
        onConnectClick: (() -> Unit)? = null,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = rowVerticalPadding)
                .padding(horizontal = rowHorizontalPadding)
                .clickable(
                    enabled = !connectionState.canConnect,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShadCustomTextView(
                text = instrumentName,
                modifier = Modifier.weight(0.2f),
                maxLines = 1
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (connectionState.canConnect) {
                    // isConnecting defaults to null and is compared with `== true`, so null counts
                    // as not connecting and shows the label.
                    if (isConnecting == true) {
                        CircularProgressIndicator(
                            color = colorResource(R.color.fontGhostSmallButton),
                            modifier = Modifier.size(dimensionResource(R.dimen.image_size_form_arrow)),
                            strokeWidth = 2.dp
                        )
                    } else {
                        ShadCustomTextView(
                            text = stringResource(R.string.settings_connect),
                            style = ShadTextViewStyle(
                                weight = BarlowTextWeight.semiBold,
                                size = BarlowTextSize.small,
                                color = BarlowTextColor.ghost
                            ),
                            modifier = Modifier.clickable { onConnectClick?.invoke() }
                        )
                    }
                } else {
                    ShadCustomTextView(
                        text = stringResource(id = connectionState.title),
                        style = ShadTextViewStyle(
                            color = BarlowTextColor.light
                        )
                    )
                    TrailingIcon()
                }
            }
        }
    }

    @Composable
    private fun deviceList(
        deviceList: List<DeviceListItem>,
        modifier: Modifier = Modifier
    ) {
        Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                deviceList.forEachIndexed { index, listItem ->
                    deviceRow(
                        instrumentName = listItem.name,
                        connectionState = listItem.getConnectionState(),
                        onClick = { onDeviceListItemClick(listItem) }
                    )
                    // Dividers go only between items, so three items get two dividers. The divider
                    // below the last item comes from mainContent when it adds one before the
                    // add-new row.
                    if (index != deviceList.lastIndex) {
                        ListDivider()
                    }
                }
            }
        }
    }

    override fun getViewModel(): ManageDevicesViewModel = manageDevicesViewModel

    /**
     * Asks the shared view model for the device of a group and returns without effect if there is
     * none. Otherwise it maps the device's command type to a direction: ED1 to the old command
     * list, ED2 to the newer one, and SMARTREF1 to the refraction list. Any other type yields
     * null, and then nothing is invoked. The callback leaves the navigation step to the caller.
     */
    private fun onDeviceGroupSelected(
        deviceGroup: DeviceGroup,
        onNavigationDirectionsSelected: (NavDirections) -> Unit,
    ) {
        val deviceResult = devicesViewModel.getDevice(deviceGroup)
        if (deviceResult != null) {
            val deviceAddress = deviceResult.deviceResult.address
            val direction = when (deviceResult.commandType) {
                // The address is unwrapped with `!!` here, so a device result with a null address
                // throws instead of navigating.
                CommandTypeDevice.ED1 -> ManageDevicesFragmentDirections.toCommandListEasyDensOld(deviceAddress!!)
                CommandTypeDevice.ED2 -> ManageDevicesFragmentDirections.toCommandListEasyDens(deviceAddress!!)
                CommandTypeDevice.SMARTREF1 -> ManageDevicesFragmentDirections.toCommandListSmartRef(deviceAddress!!)
                else -> null
            }
            if (direction != null) {
                onNavigationDirectionsSelected.invoke(direction)
            }
        }
    }

    /**
     * Both connect handlers hand the direction to containerFragment, and the `?.` call skips
     * navigation when it is null.
     */
    private fun onAddEasyDensClick() {  // EasyDens connection
        onDeviceGroupSelected(DeviceGroup.EASY_DENS) { containerFragment?.navigate(it) }
    }

    private fun onAddSmartrefClick() {  // SmartRef connection
        onDeviceGroupSelected(DeviceGroup.SMART_REF) { containerFragment?.navigate(it) }
    }

    private fun onAddNewDeviceClick() {
        containerFragment?.navigate(
            ManageDevicesFragmentDirections.toAddNewDevice()
        )
    }

    /**
     * Uses the same command-type mapping as onDeviceGroupSelected, but takes the address straight
     * from the list item without an unwrap. Unmapped command types do not navigate.
     */
    private fun onDeviceListItemClick(item: DeviceListItem) {
        val deviceAddress = item.address
        val direction = when (item.commandTypeDevice) {
            CommandTypeDevice.ED1 -> ManageDevicesFragmentDirections.toCommandListEasyDensOld(deviceAddress)
            CommandTypeDevice.ED2 -> ManageDevicesFragmentDirections.toCommandListEasyDens(deviceAddress)
            CommandTypeDevice.SMARTREF1 -> ManageDevicesFragmentDirections.toCommandListSmartRef(deviceAddress)
            else -> null
        }
        if (direction != null) {
            containerFragment?.navigate(direction)
        }
    }

    /**
     * Calls initialize before observeDevices, which receives the shared view model, the view's
     * lifecycle owner and the context.
     */
    override fun setupUI(view: View) {
        getViewModel().initialize(requireContext())
        getViewModel().observeDevices(devicesViewModel, viewLifecycleOwner, requireContext())
    }

    /**
     * Recomputes the screen flags each time the screen is shown, and the collectors in the
     * composables recompose from them. For example, easyDens true and hab false gives
     * easyDensWithoutHab true and easydensEnabled true. easyDens false and hab true gives
     * easyDensWithoutHab false but still easydensEnabled true.
     */
    override fun show() {
        super.show()
        val viewModel = getViewModel()
        val featureFlags = viewModel.featureFlags
        val easyDens = featureFlags.easyDens.first()
        val hab = featureFlags.hab.first()
        val smartRef = featureFlags.smartRef.first()
        // update replaces each state value atomically, so collectors see one new value per flag.
        viewModel.easyDensWithoutHab.update { easyDens && !hab }
        viewModel.easydensEnabled.update { easyDens || hab }
        viewModel.smartrefEnabled.update { smartRef }
        // Each unit-availability field is followed by a notifyPropertyChanged call with its own
        // numeric id.
        viewModel.hasDensityUnits = UnitEnum.densityUnits().isNotEmpty()
        viewModel.notifyPropertyChanged(97)
        viewModel.hasRefractionUnits = UnitEnum.refractionUnits().isNotEmpty()
        viewModel.notifyPropertyChanged(100)
        // The shared LiveData has no value until its first post, and in that case the devices are
        // updated with an empty list instead of null.
        getViewModel().updateDevices(devicesViewModel.connectedDevices.value ?: emptyList())
    }
}
