/*
 * Acts as a one-argument function whose kind chooses one of three jobs: kind 0 turns a transition
 * scope into a ContentTransform and keeps a z-index for each route in a SwissFloatMap, kind 1
 * registers five coffee destinations on a NavGraphBuilder, and any other kind fills a lazy list
 * with settings rows for a connected device. The first constructor always sets kind to 1 and takes
 * typed arguments. The second takes untyped arguments and any kind, so every field holds a
 * different object in each branch and is cast where it is used. The z-index map and the list
 * builder are changed in place on each call.
 */
package app.navigation.compose

import app.animation.visible.ContentTransform
import app.animation.visible.EnterTransition
import app.animation.visible.ExitTransition
import app.animation.visible.SizeTransform
import app.animation.visible.TransitionScope
import app.collections.swiss.SwissFloatMap
import app.compose.ComposableLambda
import app.compose.lazy.LazyListBuilder
import app.compose.lazy.LazyListScope
import app.ui.compose.ComposeLambda
import app.ui.navigation.NavController
import app.ui.navigation.NavGraphBuilder
import app.ui.navigation.BackStackEntry
import app.helpers.InsetsConverter
import app.connecteddevice.DeviceDiagnosisItem
import app.connecteddevice.DeviceItemContent
import app.connecteddevice.ItemContent
import app.connecteddevice.LegacyConnectionItem
import app.connecteddevice.ResetDeviceItemLambda
import app.connecteddevice.SettingsItemLambda
import app.connecteddevice.UpdateItemLambda
import app.connecteddevice.ZeroAdjustmentItem
import app.connecteddevice.DeviceController
import app.ui.widgets.ButtonContent
import app.coffee.ui.BrewingMethodScreens
import app.coffee.ui.CoffeeTypesNavGraphLambda
import app.connecteddevice.ConnectedDeviceViewModel
import app.coffee.ui.OtherCoffeeScreen
import android.content.Context
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.y1_2
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.tools.items.coffee.AeropressItem
import com.jalrezo.masterapp.tools.items.coffee.CoffeeTypesRootDestination
import com.jalrezo.masterapp.tools.items.coffee.ImmersionItem
import com.jalrezo.masterapp.tools.items.coffee.OtherDestination
import com.jalrezo.masterapp.tools.items.coffee.PercolationItem

class NavGraphLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0, 1, or anything else for the device settings list.
     */
    val kind: Int
    /**
     * Kind 0 reads it as the enter-transition factory, kind 1 as the item click handler, and the
     * device branch as the LED row click.
     */
    val onClick: Function<*>
    /**
     * Kind 0 reads it as the SwissFloatMap of z-indices, kind 1 as an Android Context, and the
     * device branch as the BaseBluetoothDevice.
     */
    val context: Any?
    val navController: Any?
    val viewModel: Any?
    val flag: a0_2<Boolean>
    /**
     * Kind 0 reads it as the size-transform factory, kind 1 as a three-argument navigation action,
     * and the device branch as the device-info row click.
     */
    val onNavigate: Function<*>
    /**
     * Kind 0 reads it as a y1_2 holding the list of entries that get a z-index, kind 1 as the
     * recording default type, and the device branch as the legacy-connection click.
     */
    val recordingType: Any?

    constructor(
        onClick: Function1<Any?, Any?>,
        context: Context,
        navController: NavController,
        viewModel: ConnectedDeviceViewModel,
        flag: a0_2<Boolean>,
        onNavigate: Function3<Any?, Any?, Any?, Unit>,
        recordingType: RecordingCustomValueDefaultType,
    ) {
        // Because kind is always 1 here, the typed parameters match exactly the casts made in the
        // coffee-graph branch.
        this.kind = 1
        this.onClick = onClick
        this.context = context
        this.navController = navController
        this.viewModel = viewModel
        this.flag = flag
        this.onNavigate = onNavigate
        this.recordingType = recordingType
    }

    /**
     * The parameter order differs from the first constructor: context and navController come first
     * and flag comes last, and the caller must pass objects that fit the casts of the chosen kind.
     */
    constructor(
        context: Any?,
        navController: Any?,
        onClick: Function<*>,
        viewModel: Function<*>,
        onNavigate: Function<*>,
        recordingType: Any?,
        flag: a0_2<Boolean>,
        kind: Int,
    ) {
        this.kind = kind
        this.context = context
        this.navController = navController
        this.onClick = onClick
        this.viewModel = viewModel
        this.onNavigate = onNavigate
        this.recordingType = recordingType
        this.flag = flag
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as TransitionScope
                val zIndices = recordingType as y1_2<*>
                val provider: Any?
                if ((zIndices.value as List<*>).contains(scope.targetState())) {
                    val target = (scope.initialState() as BackStackEntry).route
                    val zIndexMap = context as SwissFloatMap
                    // A route that is not yet in the map is inserted at 0.0f and starts there, so
                    // going back from an unseen "a" stores "b" at -1.0f.
                    val index = zIndexMap.indexOf(target)
                    var zIndexProvider = if (index >= 0) zIndexMap.values[index] else {
                        zIndexMap.put(target, 0.0f); 0.0f
                    }
                    // If both entries share a route, the value is stored unchanged, so the target
                    // keeps the initial route's z-index.
                    val isNotSameRoute = !((scope.initialState() as BackStackEntry).route ==
                            (scope.targetState() as BackStackEntry).route)
                    // Going back lowers the z-index by 1 and going forward raises it by 1.
                    // Example: the initial entry has 2.0f, so forward gives 3.0f and back gives 1.0f.
                    if (isNotSameRoute) {
                        // A step counts as going back when either the controller's
                        // isBackInProgress or the flag field is true.
                        zIndexProvider =
                            if ((navController as ReadInfoContinuation).isBackInProgress.value as Boolean || flag.value) {
                                zIndexProvider - 1.0f
                            } else zIndexProvider + 1.0f
                    }
                    // The new value is stored under the target entry's route.
                    // Example: from an unseen "a" to "b" going forward, "a" is stored as 0.0f,
                    // then "b" is stored as 1.0f and the transform uses 1.0f.
                    zIndexMap.put((scope.targetState() as BackStackEntry).route, zIndexProvider)
                    // The enter, exit and size parts come from invoking onClick, viewModel and
                    // onNavigate with the scope; the size part may be null.
                    provider = ContentTransform(
                        (onClick as Function1<Any?, EnterTransition>).invoke(scope),
                        (viewModel as Function1<Any?, ExitTransition>).invoke(scope),
                        zIndexProvider,
                        (onNavigate as Function1<Any?, Any?>).invoke(scope) as SizeTransform?,
                    )
                } else {
                    // Targets that are not in the list get EnterTransition.None and
                    // ExitTransition.None, and the z-index map is left untouched.
                    provider = androidx.compose.animation.a_2.c(
                        EnterTransition.None,
                        ExitTransition.None
                    )
                }
                return provider
            }

            // Each destination is registered through InsetsConverter.registerListener with the
            // graph, its class, four nulls and a ComposableLambda with its own fixed key.
            1 -> {
                val graph = arg as NavGraphBuilder
                val controller = navController as NavController
                val onItemClick = onClick as Function1<Any?, Any?>
                val context = context as Context
                // The root and "other" screens take the controller, while the three brewing
                // screens take the view model, flag, navigation action and recording type in its
                // place.
                val rootScreen = CoffeeTypesNavGraphLambda(onItemClick, context, controller)
                val rootContent = ComposableLambda(rootScreen, -2091604718, true)
                InsetsConverter.registerListener(
                    graph,
                    CoffeeTypesRootDestination::class,
                    null,
                    null,
                    null,
                    null,
                    rootContent,
                )
                val viewModel = viewModel as ConnectedDeviceViewModel
                val stateFlag = flag
                val onNavigateAction = onNavigate as Function3<Any?, Any?, Any?, Unit>
                val type = recordingType as RecordingCustomValueDefaultType
                // BrewingMethodScreens kinds 0, 1 and 2 give percolation, immersion and aeropress;
                // all three share the same arguments.
                val percolationScreen =
                    BrewingMethodScreens(onItemClick, context, viewModel, stateFlag, onNavigateAction, type, 0)
                val percolationContent = ComposableLambda(percolationScreen, 369011899, true)
                InsetsConverter.registerListener(
                    graph,
                    PercolationItem::class,
                    null,
                    null,
                    null,
                    null,
                    percolationContent,
                )
                val immersionScreen =
                    BrewingMethodScreens(onItemClick, context, viewModel, stateFlag, onNavigateAction, type, 1)
                val immersionContent = ComposableLambda(immersionScreen, -1010773414, true)
                InsetsConverter.registerListener(
                    graph, ImmersionItem::class, null, null, null, null, immersionContent
                )
                val aeropressScreen =
                    BrewingMethodScreens(onItemClick, context, viewModel, stateFlag, onNavigateAction, type, 2)
                val aeropressContent = ComposableLambda(aeropressScreen, 1904408569, true)
                InsetsConverter.registerListener(
                    graph, AeropressItem::class, null, null, null, null, aeropressContent
                )
                val otherScreen = OtherCoffeeScreen(onItemClick, context, controller)
                val otherContent = ComposableLambda(otherScreen, 524623256, true)
                InsetsConverter.registerListener(
                    graph,
                    OtherDestination::class,
                    null,
                    null,
                    null,
                    null,
                    otherContent,
                )
                return Unit
            }

            else -> {
                // Rows are added in a fixed order, each with a key string and a content-type
                // string: "infoItem", "actionItem", or "destructiveActionItem" for the last row.
                val scope = arg as LazyListScope
                val device = context as BaseBluetoothDevice
                val deviceType = device.deviceType
                val deviceImageResourceId = deviceType?.largeDeviceImageRes
                // The battery row is told whether the image row was added above it.
                val hasImageResourceId = deviceImageResourceId != null
                if (deviceImageResourceId != null) {
                    val imageItem = SettingsItemLambda(deviceImageResourceId)
                    val imageContent = ComposableLambda(imageItem, -1981500819, true)
                    (scope as LazyListBuilder).item("deviceImage", "deviceImage", imageContent)
                }
                val batteryItem = ButtonContent(hasImageResourceId, device)
                val batteryContent = ComposableLambda(batteryItem, 1148302563, true)
                val builder = scope as LazyListBuilder
                builder.item("battery", "infoItem", batteryContent)
                val controller = navController as DeviceController
                // DeviceItemContent is told apart by its index: 6 for name, 0 for disconnect, 1 to
                // 4 for the SMARTBACE rows, and 5 for forget.
                val nameItem = DeviceItemContent(controller, 6)
                builder.item(
                    "name", "actionItem", ComposableLambda(nameItem, -1059177126, true)
                )
                (device.deviceInfoState.value as LedIntensityEnum?)?.let { state ->
                    val title = state.layoutFormTitleResId
                    // The LED row appears only when deviceInfoState holds a LedIntensityEnum, and
                    // the stand-by row only when bootloaderState holds a DrareFenEnum.
                    val onLedClick = onClick as Function0<Unit>
                    // ItemContent index 0 is the LED row; index 1 below is the stand-by row.
                    val ledItem = ItemContent(title, onLedClick, 0)
                    builder.item("led", "infoItem", ComposableLambda(ledItem, 1971847268, true))
                }
                (device.bootloaderState.value as DrareFenEnum?)?.let { state ->
                    val title = state.layoutFormTitleResId
                    val onStandByClick = viewModel as Function0<Unit>
                    val standByItem = ItemContent(title, onStandByClick, 1)
                    builder.item(
                        "drareFen", "infoItem", ComposableLambda(standByItem, -942236379, true)
                    )
                }
                val onDeviceInfoClick = onNavigate as Function0<Unit>
                val deviceInfoItem = ComposeLambda(8, onDeviceInfoClick)
                builder.item(
                    "deviceInfo", "infoItem", ComposableLambda(deviceInfoItem, 321706523, true)
                )
                // When deviceType is null, the safe call gives null, so the diagnosis row is left
                // out.
                if (device.deviceType?.deviceGroup == DeviceGroup.easydens) {
                    val diagnosisItem = DeviceDiagnosisItem(controller)
                    builder.item(
                        "diagnosis",
                        "actionItem",
                        ComposableLambda(diagnosisItem, 1067250302, true),
                    )
                }
                // The legacy-connection row is added only for ED1 and the update row for every
                // other type, so each device gets exactly one of the two.
                if (device.deviceType == DeviceType.ED1) {
                    val onLegacyClick = recordingType as Function0<Unit>
                    val legacyItem = LegacyConnectionItem(onLegacyClick)
                    builder.item(
                        "legacyConnection",
                        "infoItem",
                        ComposableLambda(legacyItem, -1640988619, true),
                    )
                }
                val zeroAdjustmentItem =
                    ZeroAdjustmentItem(controller)
                builder.item(
                    "zeroAdjustment",
                    "actionItem",
                    ComposableLambda(zeroAdjustmentItem, 1702590172, true),
                )
                val factoryResetItem = ResetDeviceItemLambda(controller)
                builder.item(
                    "factoryReset",
                    "actionItem",
                    ComposableLambda(factoryResetItem, -1211493475, true),
                )
                // A null deviceType passes this test; with no LED or stand-by state, such a device
                // gets 8 rows: battery, name, deviceInfo, zeroAdjustment, factoryReset, update,
                // disconnect and forgetDevice.
                if (device.deviceType != DeviceType.ED1) {
                    val updateFlag = flag
                    val updateItem = UpdateItemLambda(controller, updateFlag)
                    builder.item(
                        "update",
                        "actionItem",
                        ComposableLambda(updateItem, -260104970, true),
                    )
                }
                val disconnectItem = DeviceItemContent(controller, 0)
                builder.item(
                    "disconnect",
                    "actionItem",
                    ComposableLambda(disconnectItem, 169390174, true),
                )
                // Only SMARTBACE devices get the four measurement and calibration rows, placed
                // between disconnect and forget.
                if (device.deviceType == DeviceType.SMARTBACE) {
                    val sbMeasurement = DeviceItemContent(controller, 1)
                    builder.item(
                        "sb_measurement",
                        "actionItem",
                        ComposableLambda(sbMeasurement, 1120778679, true),
                    )
                    val sbSendCalibration = DeviceItemContent(controller, 2)
                    builder.item(
                        "sb_send_calibration",
                        "actionItem",
                        ComposableLambda(sbSendCalibration, -141146194, true),
                    )
                    val sbReadCalibration = DeviceItemContent(controller, 3)
                    builder.item(
                        "sb_read_calibration",
                        "actionItem",
                        ComposableLambda(sbReadCalibration, -308098321, true),
                    )
                    val sbInstrumentId = DeviceItemContent(controller, 4)
                    builder.item(
                        "sb_instrumentId",
                        "actionItem",
                        ComposableLambda(sbInstrumentId, -475050448, true),
                    )
                }
                // The forget row is always added last and is the only row with the
                // "destructiveActionItem" content type.
                val forgetDevice = DeviceItemContent(controller, 5)
                builder.item(
                    "forgetDevice",
                    "destructiveActionItem",
                    ComposableLambda(forgetDevice, 1550273823, true),
                )
                return Unit
            }
        }
    }
}
