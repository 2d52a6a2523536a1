/*
 * Renders one row of a lazy selection list for several settings screens through a single function
 * object whose invoke receives the item scope, the row index, the composer and the changed flags.
 * A constructor fixes the branch and what each of the four stored fields holds. invoke then casts
 * those fields back to the types that branch expects, works out whether the row's value is the
 * current selection, keeps the click handler as a remembered value, draws the row and, for every
 * row but the last, a divider. Each branch matches every start of a replace group with an end, so
 * the composer's group structure stays balanced whether or not a divider is drawn.
 */
package app.functions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.abv.actions.AbvMethodSelectAction
import app.abv.measurement.AbvMeasurementState
import app.abv.recording.AbvRecordingUiState
import app.abv.recording.AbvRecordingViewModel
import app.abv.recording.MethodSelectionItem
import app.constants.Dimens
import app.devices.actions.DeviceGroupClickAction
import app.devices.add.DeviceListViewModel
import app.settings.actions.SettingSelectAction
import app.settings.led.LedUiState
import app.led.LedViewModel
import app.drarefen.ChangeDrareFenViewModel
import app.settings.standby.DrareFenUiState
import app.ui.actions.SelectItemAction
import app.ui.dividers.ListDivider
import app.constants.ListItemHorizontalPadding
import app.constants.ListItemVerticalPadding
import app.ui.dividers.ThinDivider
import app.ui.list.listItemModifier
import app.ui.resources.resolveString
import app.ui.rows.SettingsRow
import app.ui.selection.FermentationItem
import app.ui.selection.SelectableTextItem
import app.ui.typography.AppFontWeight
import app.ui.typography.AppTextColor
import typography.TextStyleDefaults as AppTextStyle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.extensions.getTitle
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Lambda

/**
 * Content of one row in a lazy selection list. [caseIndex] picks which selection screen
 * the row belongs to: 0 measurement mode, 1 ABV calculation method, 2 zalveza correction,
 * 3 device group, 4 fermentation type, 5 LED intensity, any other value stand-by time.
 */
class SelectionListItem : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructor and never changed afterwards. Any value outside 0 to 5, such as
     * the 6 set by the stand-by constructor, lands in the else branch of invoke.
     */
    val caseIndex: Int
    /**
     * These four fields keep their constructor values untyped, and each branch of invoke casts
     * them to what it needs, so a field's role depends on caseIndex. For example, in branch 1
     * onSelect holds a State with the recording UI state rather than a callback, and in branch 5
     * and the else branch it holds a device id string.
     */
    val source: Any?
    val items: Any?
    val onSelect: Any?
    val selected: Any?

    constructor(
        source: EnumEntries<*>,
        items: ChangeDrareFenViewModel,
        onSelect: String,
        selected: State<*>,
    ) : super(4) {
        // Stand-by rows: source is the entry list that gives both the row's value and the row
        // count. items is the view model that receives the choice, onSelect is the device id, and
        // selected is the State holding the current stand-by UI state.
        this.caseIndex = 6
        this.source = source
        this.items = items
        this.onSelect = onSelect
        this.selected = selected
    }

    /**
     * ABV method rows: items is the method list indexed by row, and source is the view model
     * handed to the remembered select action. selected is the State of the measurement state, and
     * onSelect is the State of the recording UI state, read only for its readings unit.
     */
    constructor(
        items: List<*>,
        source: AbvRecordingViewModel,
        selected: State<*>,
        onSelect: State<*>,
    ) : super(4) {
        this.caseIndex = 1
        this.items = items
        this.source = source
        this.selected = selected
        this.onSelect = onSelect
    }

    /**
     * Generic form used by the measurement mode, zalveza, device group and fermentation
     * branches. The meaning of `selected` and `source` differs per branch: a State, a plain value
     * or a list.
     */
    constructor(
        items: List<*>,
        selected: Any?,
        source: Any?,
        onSelect: Function1<*, *>,
        caseIndex: Int,
    ) : super(4) {
        this.caseIndex = caseIndex
        this.items = items
        this.selected = selected
        this.source = source
        this.onSelect = onSelect
    }

    /**
     * LED rows: items is the intensity list indexed by row, and source is the view model given to
     * the select action. onSelect is the device id, and selected is the State of the LED UI state.
     */
    constructor(
        items: List<*>,
        source: LedViewModel,
        onSelect: String,
        selected: State<*>,
    ) : super(4) {
        this.caseIndex = 5
        this.items = items
        this.source = source
        this.onSelect = onSelect
        this.selected = selected
    }

    /**
     * The lazy list calls this for each row with p1 the item scope, p2 the index, p3 the composer
     * and p4 the changed flags, and it always returns Unit. If the constructor used does not match
     * caseIndex, a cast at the top of the branch throws, and an index outside the indexed list
     * throws on lookup.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When the caller's flags carry nothing for the scope (both bits of mask 6 clear),
                // the composer compares it: 4 marks it changed and 2 unchanged. Otherwise the
                // caller's bits are kept.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                // Same for the index in bits 0x30: 32 when the composer sees a different index
                // than last time, 16 when it is the same.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The body runs unless dirty masked with 0x93 equals 146. With changed 0 and scope
                // and index both unchanged, dirty is 2 or 16 = 18, and 18 and 0x93 = 18, which is
                // not 146, so the row is drawn again.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val mode = (items as List<*>)[index] as MeasurementMode
                    composer.startReplaceGroup(-2054308541)
                    // Reading value here in composition means a change to that State makes each
                    // row recompute whether it holds the selected mode.
                    val isSelected = (selected as State<*>).value == mode
                    val modes = source as EnumEntries<*>
                    // The row count for first and last styling comes from source, the mode
                    // entries, not from items. The callback reaches the row exactly as passed in,
                    // with no remembered wrapper.
                    MeasurementModeItem(
                        mode,
                        isSelected,
                        listItemModifier(index, modes.size, Modifier, composer),
                        onSelect as (MeasurementMode) -> Unit,
                        composer,
                        0,
                    )
                    // The divider sits in its own keyed group so rows with and without it keep the
                    // same structure around it. For three modes, indices 0 and 1 get a divider and
                    // index 2 does not.
                    composer.startReplaceGroup(1596309795)
                    if (index < modes.size - 1) {
                        ListDivider(0, 1, null, composer)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    // Reached only when shouldExecute returns false; the composer keeps what this
                    // group produced on the previous pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val method = (items as List<*>)[index] as ABVCalculationMethod
                    composer.startReplaceGroup(-141090600)
                    // A null measurement state or null settings yields null, which equals no
                    // method, so no row is marked selected until that state has a value.
                    val measurementState = (selected as State<*>).value as AbvMeasurementState?
                    val isSelected = measurementState?.settings?.calculationMethod == method
                    // Here onSelect is cast to a State, not to a callback; a value of any other
                    // type throws at this cast.
                    val readingsUnit = ((onSelect as State<*>).value as AbvRecordingUiState).readingsUnit
                    // The count comes from the methods the current app offers, not from the size
                    // of items; the divider check below uses the same list, so first and last
                    // styling both follow it.
                    val itemModifier = listItemModifier(
                        index,
                        JalreZoApp.current().availableABVCalculationMethods.size,
                        Modifier,
                        composer,
                    )
                    // The select action is remembered and rebuilt only when the view model
                    // instance changes or nothing is stored yet (Composer.Empty), so
                    // recompositions reuse one callback object per row.
                    composer.startReplaceGroup(826743451)
                    val viewModel = source as AbvRecordingViewModel
                    val invalid = composer.changedInstance(viewModel)
                    var onMethodSelected = composer.rememberedValue()
                    if (invalid || onMethodSelected == Composer.Empty) {
                        onMethodSelected = AbvMethodSelectAction(viewModel, 5)
                        composer.updateRememberedValue(onMethodSelected)
                    }
                    composer.endReplaceGroup()
                    MethodSelectionItem(
                        method,
                        readingsUnit,
                        isSelected,
                        itemModifier,
                        onMethodSelected as (ABVCalculationMethod) -> Unit,
                        composer,
                        0,
                    )
                    composer.startReplaceGroup(826746509)
                    // Adds a divider after every row whose index differs from the last index of
                    // the app's method list; with four methods, index 3 gets none.
                    if (index != JalreZoApp.current().availableABVCalculationMethods.lastIndex) {
                        ThinDivider(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val correction = (items as List<*>)[index] as ZalvezaCorrection
                    composer.startReplaceGroup(-1254431669)
                    // The title is the correction's string resource, resolved in the current
                    // composition.
                    val title = resolveString(composer, correction.getTitle())
                    // In this branch selected is a plain nullable correction, not a State, and
                    // null matches no row.
                    val isSelected = (selected as ZalvezaCorrection?) == correction
                    val corrections = source as List<*>
                    val itemModifier = listItemModifier(index, corrections.size, Modifier, composer)
                    composer.startReplaceGroup(1899205618)
                    val onCorrectionSelected = onSelect as (ZalvezaCorrection) -> Unit
                    // Both the callback and the correction key the remembered click handler. A new
                    // callback from the caller, or a different correction at this index, yields a
                    // new handler bound to them.
                    val invalid = composer.changed(onCorrectionSelected) or composer.changed(correction)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = SelectItemAction(7, onCorrectionSelected, correction)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // SelectableTextItem receives a no-argument click handler; the correction
                    // travels inside the remembered action.
                    SelectableTextItem(title, isSelected, itemModifier, onClick as () -> Unit, composer, 0)
                    composer.startReplaceGroup(1899208272)
                    // For a single correction, size - 1 is 0, so index 0 gets no divider.
                    if (index < corrections.size - 1) {
                        ListDivider(0, 1, null, composer)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // This is the only branch that casts items to ArrayList, so another List type
                    // throws here. The row count for styling and for the divider comes from
                    // selected, also cast to ArrayList.
                    val group = (items as ArrayList<*>)[index] as DeviceGroup
                    composer.startReplaceGroup(-158817173)
                    // The padded modifier is passed to listItemModifier as the base it builds on.
                    val paddedModifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
                    val groups = selected as ArrayList<*>
                    val itemModifier = listItemModifier(index, groups.size, paddedModifier, composer)

                    // Box layout node wrapping the row
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Starts a layout node with a top-start box measure policy, which holds the
                    // settings row and the divider as its children. The node stays open until
                    // endNode below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(itemModifier)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while inserting, which is the first composition
                    // of this row; later passes reuse the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed to the node only on insert or when it
                    // differs from the remembered one, so it is not rewritten on every pass.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier set on the node was materialized against this composer before
                    // the node started.
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                    val viewModel = source as DeviceListViewModel
                    // A group counts as connected when any device in the repository has a device
                    // type of this group and is connected; a device with a null type never
                    // matches. The device list is read as it stands at this moment.
                    val isConnected = viewModel.deviceRepository.devices.value.any { device ->
                        device.deviceType?.deviceGroup == group && device.isConnected
                    }
                    val imageResId = group.imageResId
                    val nameStringId = group.nameStringId
                    // The connected label is always resolved but kept only when connected, so a
                    // disconnected group shows no status text.
                    var connectedText: String? = resolveString(composer, R.string.settings_connected)
                    if (!isConnected) {
                        connectedText = null
                    }
                    // Connected groups are shown disabled, and the connection flag is also carried
                    // into the click action.
                    val enabled = !isConnected
                    composer.startReplaceGroup(-441168783)
                    val onGroupSelected = onSelect as (DeviceGroup) -> Unit
                    // isConnected, the callback and the group all key the remembered handler, so a
                    // change in connection state rebuilds it with the new flag.
                    val invalid = composer.changed(isConnected) or composer.changed(onGroupSelected) or
                        composer.changed(group)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = DeviceGroupClickAction(isConnected, onGroupSelected, group)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SettingsRow(
                        null,
                        imageResId,
                        false,
                        nameStringId,
                        null,
                        null,
                        connectedText,
                        enabled,
                        onClick as () -> Unit,
                        composer,
                        24960,
                        33,
                    )
                    // The divider check uses the last index of selected, the same list that gave
                    // the row count.
                    composer.startReplaceGroup(-441160575)
                    if (index != groups.lastIndex) {
                        ListDivider(0, 1, null, composer)
                    }
                    composer.endReplaceGroup()
                    // Closes the node started above. It comes after the divider group so the
                    // divider stays inside the node, and before the outer group's end so the
                    // groups nest correctly.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val type = (items as List<*>)[index] as FermentationEnum
                    composer.startReplaceGroup(-278229898)
                    val isSelected = (selected as FermentationEnum?) == type
                    val types = source as List<*>
                    FermentationItem(
                        type,
                        isSelected,
                        listItemModifier(index, types.size, Modifier, composer),
                        onSelect as (FermentationEnum) -> Unit,
                        composer,
                        0,
                    )
                    composer.startReplaceGroup(-978796594)
                    if (index < types.size - 1) {
                        ListDivider(0, 1, null, composer)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val intensity = (items as List<*>)[index] as LedIntensityEnum
                    composer.startReplaceGroup(57517381)
                    val title = resolveString(composer, intensity.layoutFormTitleResId)
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    // listItemModifier builds on the full-width base using the count of adjustable
                    // intensities, and the list padding is added after it.
                    val paddedModifier = listItemModifier(
                        index,
                        LedIntensityEnum.adjustableIntensities().size,
                        fullWidth,
                        composer,
                    ).padding(horizontal = ListItemHorizontalPadding, vertical = ListItemVerticalPadding)
                    composer.startReplaceGroup(-1383603973)
                    val viewModel = source as LedViewModel
                    val deviceId = onSelect as String
                    // The remembered handler is rebuilt when the view model instance, the
                    // intensity or the device id changes, and it carries all three to the select
                    // action.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(intensity) or
                        composer.changed(deviceId)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = SettingSelectAction(viewModel, intensity, deviceId, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // clickable follows the padding in the chain, so the touch area is the content
                    // inside the padding, not the padding itself.
                    val clickableModifier = paddedModifier.clickable(onClick = onClick as () -> Unit)
                    val style: TextStyle
                    // The row counts as selected when its intensity equals the one in the current
                    // LED UI state, read from the State on each run.
                    if (intensity == ((selected as State<*>).value as LedUiState).intensity) {
                        // Each style sits in its own keyed group, so switching between selected
                        // and unselected replaces one group with the other.
                        composer.startReplaceGroup(58154430)
                        style = AppTextStyle(fontWeight = AppFontWeight.semiBold, color = AppTextColor.ghost)
                            .resolve(composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(58323659)
                        style = AppTextStyle().resolve(composer)
                        composer.endReplaceGroup()
                    }
                    Text(
                        title, clickableModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65532,
                    )
                    composer.startReplaceGroup(-1383587325)
                    // Adds a divider after every intensity except the last adjustable one; the
                    // list is fetched again for this check.
                    if (index != LedIntensityEnum.adjustableIntensities().lastIndex) {
                        ThinDivider(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // In this branch source, not items, holds the entries and gives both the row's
                    // value and the row count.
                    val standByTimes = source as EnumEntries<*>
                    val drareFen = standByTimes[index] as DrareFenEnum
                    composer.startReplaceGroup(2028372014)
                    val title = resolveString(composer, drareFen.layoutFormTitleResId)
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    val paddedModifier = listItemModifier(
                        index,
                        standByTimes.size,
                        fullWidth,
                        composer,
                    ).padding(horizontal = ListItemHorizontalPadding, vertical = ListItemVerticalPadding)
                    composer.startReplaceGroup(2005108012)
                    // Here items holds the view model; the remembered handler is keyed on it, on
                    // the stand-by value and on the device id.
                    val viewModel = items as ChangeDrareFenViewModel
                    val deviceId = onSelect as String
                    val invalid = composer.changedInstance(viewModel) or composer.changed(drareFen) or
                        composer.changed(deviceId)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = SettingSelectAction(viewModel, drareFen, deviceId, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    val clickableModifier = paddedModifier.clickable(onClick = onClick as () -> Unit)
                    val style: TextStyle
                    // A row counts as selected when its entry equals the value in the stand-by UI
                    // state, read from the State on each run; that row gets the semi-bold ghost
                    // style.
                    if (drareFen == ((selected as State<*>).value as DrareFenUiState).drareFen) {
                        composer.startReplaceGroup(2029015790)
                        style = AppTextStyle(fontWeight = AppFontWeight.semiBold, color = AppTextColor.ghost)
                            .resolve(composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2029185019)
                        style = AppTextStyle().resolve(composer)
                        composer.endReplaceGroup()
                    }
                    Text(
                        title, clickableModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65532,
                    )
                    composer.startReplaceGroup(2005124819)
                    // For a list of five entries, indices 0 to 3 get a thin divider and index 4
                    // gets none.
                    if (index != standByTimes.lastIndex) {
                        ThinDivider(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
