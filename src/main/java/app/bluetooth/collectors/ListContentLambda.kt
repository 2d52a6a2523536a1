/*
 * Builds lazy-list content or handles a callback result, with the branch picked by kind and its
 * inputs held in four untyped slots. Each branch casts first through fourth to the types it
 * expects, so slots filled in the wrong order fail with ClassCastException when invoke runs, not
 * at construction. List branches take the list scope as input and add header items, item groups
 * and trailing items in the order written. They pair item groups with ItemKeyLambda,
 * ItemKeyAdapter or ContentTypeLambda. The remaining branches update shared state or react to a
 * save result.
 */
package app.bluetooth.collectors

import M2.H_2
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.abv.recording.AbvRecordingComposables
import app.abv.recording.AbvRecordingState
import app.common2.AbvSettings
import app.correction.LearnMoreItem
import app.devices.add.OperationResponse
import app.functions.SelectionListItem
import app.functions.SwitchFunction
import app.keys.ItemKeyAdapter
import app.lists.ContentTypeLambda
import app.logging.DeviceLog
import app.onboarding2.ListItemContent
import app.photos.PhotoItemContent
import app.recipe.edit.AddRecipe
import app.device.info.ScreenLambdas
import app.settings.sync.SettingsItemContent
import app.settings.sync.SettingsViewModel
import app.text.TabFontHelper
import app.tools.ui.DescriptionItemContent
import app.tools.ui.ToolItem
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodContent
import app.ui.beercolor.HiltBaseBeerColorFragment
import app.ui.compose.ComposeLambda
import app.ui.items.ActionItemContent
import app.ui.items.InputListItemContent
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Each slot's meaning depends on kind; only kinds 3 and 5 have typed constructors, so every other
 * kind must be built with this one.
 */
class ListContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders arguments so the view model is first, the state second and the two click handlers
     * third and fourth, matching what kind 5 reads.
     */
    constructor(
        viewModel: SettingsViewModel,
        onSubscriptionClick: () -> Unit,
        onLogsClick: () -> Unit,
        state: MutableState<*>,
    ) : this(viewModel, state, onSubscriptionClick, onLogsClick, 5)

    /**
     * The last two parameters are swapped when stored: onLearnMoreClick lands in third and
     * onCorrectionSelected in fourth, as kind 3 reads them.
     */
    constructor(
        corrections: List<*>,
        correction: ZalvezaCorrection,
        onCorrectionSelected: (Any?) -> Unit,
        onLearnMoreClick: () -> Unit,
    ) : this(corrections, correction, onLearnMoreClick, onCorrectionSelected, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyListScope = input as e0.s_2
                val unit = second as ReadingsUnit
                val onChangeUnit = third as () -> Unit
                val unitItem = UnitItemLambda(unit, onChangeUnit)
                // The unit header is added before the item group, so it appears above every unit
                // row.
                e0.s_2.a(lazyListScope, null, null, C0.g_2(unitItem, 1794406749, true), 3)
                val list = first as List<*>
                val size = list.size
                // ItemKeyLambda kind 0 returns null for every valid index; its only effect is to
                // throw for a position outside the list.
                val itemKey = ItemKeyLambda(list, 0)
                val onItemClick = fourth as (Any?) -> Unit
                val itemContent = UnitListItemContent(list, onItemClick, list, 0)
                val composableLambda = C0.g_2(itemContent, -1091073711, true)
                (lazyListScope as e0.g_2).q(size, null, itemKey, composableLambda)
                return Unit
            }

            1 -> {
                val lazyListScope = input as e0.s_2
                val expandedState = first as MutableState<*>
                val header = ScreenLambdas(expandedState, 2)
                e0.s_2.a(lazyListScope, null, null, C0.g_2(header, 1722401211, true), 3)
                val mutableState: State<*> = second as MutableState<*>
                // The list is read from the state once, so this builder uses the value current
                // when invoke runs.
                val list2 = mutableState.value as List<*>
                val contentType = SwitchFunction(3)
                val size = list2.size
                val keyAdapter = ItemKeyAdapter(5, contentType, list2)
                // Key kind 5 requires every element to be AbvRecordingDetailListItem and labels
                // each one abvRecordingDetailItem.
                val itemKey = ItemKeyLambda(list2, 5)
                val itemContent = ListItemContent(1, list2, mutableState)
                val composableLambda = C0.g_2(itemContent, -1091073711, true)
                val lazyListBuilder = lazyListScope as e0.g_2
                lazyListBuilder.q(size, keyAdapter, itemKey, composableLambda)
                // The divider and methods title separate the recording items from the calculation
                // methods that follow.
                e0.s_2.a(lazyListScope, null, null, AbvRecordingComposables.sectionDivider, 3)
                e0.s_2.a(lazyListScope, null, null, AbvRecordingComposables.methodsTitle, 3)
                val list3 = AbvSettings.currentApp().availableABVCalculationMethods
                val methodContentType = SwitchFunction(4)
                val methodCount = list3.size
                val methodKeyAdapter = ItemKeyAdapter(6, methodContentType, list3)
                // Key kind 6 requires ABVCalculationMethod elements, so the app's method list must
                // hold only those.
                val methodKey = ItemKeyLambda(list3, 6)
                val recordingState = third as AbvRecordingState
                val selectedState = fourth as MutableState<*>
                // expandedState, already used by the header above, is shared with the method rows.
                val methodItem = SelectionListItem(list3, recordingState, expandedState, selectedState)
                lazyListBuilder.q(methodCount, methodKeyAdapter, methodKey, C0.g_2(methodItem, -1091073711, true))
                return Unit
            }

            2 -> {
                val entry = input as M2.o_2
                (first as Ref.BooleanRef).element = true
                // An empty list is passed as the fourth argument on every call.
                val restoredEntries = emptyList<M2.o_2>()
                (second as Q2.g_2).a(third as M2.B_2, fourth as Bundle?, entry, restoredEntries)
                return Unit
            }

            3 -> {
                val lazyListScope = input as e0.s_2
                val contentType = SwitchFunction(7)
                val list4 = first as List<*>
                val size = list4.size
                val keyAdapter = ItemKeyAdapter(12, contentType, list4)
                // Key-lambda kind 10 casts each item to ZalvezaCorrection, so list4 must
                // hold only those.
                val itemKey = ItemKeyLambda(list4, 10)
                val correction = second as ZalvezaCorrection
                val onCorrectionSelected = fourth as (Any?) -> Unit
                val correctionItem = SelectionListItem(list4, correction, list4, onCorrectionSelected, 2)
                val lazyListBuilder = lazyListScope as e0.g_2
                lazyListBuilder.q(size, keyAdapter, itemKey, C0.g_2(correctionItem, -1091073711, true))
                // The same corrections list is added a second time as a separate group, keyed by
                // ItemKeyAdapter kinds 10 and 11 and drawn by PhotoItemContent.
                val keyLambda = ContentTypeLambda(1)
                val typeLambda = ContentTypeLambda(2)
                val secondCount = list4.size
                val secondKeyAdapter = ItemKeyAdapter(10, keyLambda, list4)
                val secondContentType = ItemKeyAdapter(11, typeLambda, list4)
                val photoItem = PhotoItemContent(list4, 1)
                lazyListBuilder.q(secondCount, secondKeyAdapter, secondContentType, C0.g_2(photoItem, -632812321, true))
                val onLearnMoreClick = third as () -> Unit
                val learnMoreItem = LearnMoreItem(onLearnMoreClick)
                // learnMoreButton is added last, after both groups.
                e0.s_2.a(lazyListScope, null, "learnMoreButton", C0.g_2(learnMoreItem, 962430819, true), 1)
                return Unit
            }

            4 -> {
                val lazyListScope = input as e0.s_2
                val mutableState2 = first as MutableState<*>
                // Input items come from the ToolItem held in the state at the moment invoke runs.
                val list5 = (mutableState2.value as ToolItem).inputItems
                val contentType = ContentTypeLambda(4)
                val listSize = list5.size
                val itemKey = ItemKeyAdapter(13, contentType, list5)
                val toolMethod = third as ToolMethod
                val onValueChange = fourth as (Any?) -> Unit
                val controller = second as F0.A_2
                val toolMethodContent = ToolMethodContent(list5, controller, toolMethod, list5, onValueChange)
                val composableLambda4 = C0.g_2(toolMethodContent, -632812321, true)
                (lazyListScope as e0.g_2).q(listSize, null, itemKey, composableLambda4)
                // The state is read again for the description; a null descriptionTextResId leaves
                // out the description item entirely.
                val textResId = (mutableState2.value as ToolItem).descriptionTextResId
                if (textResId != null) {
                    val i = textResId.toInt()
                    val descriptionItemContent = DescriptionItemContent(mutableState2, i)
                    e0.s_2.a(lazyListScope, null, "descriptionContainer", C0.g_2(descriptionItemContent, -302833016, true), 1)
                }
                return Unit
            }

            5 -> {
                val lazyListScope = input as e0.s_2
                val onSubscriptionClick = third as () -> Unit
                val subscriptionItem = ComposeLambda(2, onSubscriptionClick)
                val composableLambda = C0.g_2(subscriptionItem, 447715270, true)
                val lazyListBuilder = lazyListScope as e0.g_2
                // Eight rows are added in fixed order, each with its own first string and a second
                // string shared by rows of one style. For example, premium, detailedMeasurement
                // and canConnectSmartBace all use ToggleItem.
                lazyListBuilder.p("subscription", "NavigableItem", composableLambda)
                val settingsViewModel = first as SettingsViewModel
                val mutableState = second as MutableState<*>
                // SettingsItemContent indexes 0 to 4 select the five rows built from the view
                // model and the shared state; the crash row uses ActionItemContent instead.
                val premiumItem = SettingsItemContent(settingsViewModel, mutableState, 0)
                lazyListBuilder.p("premium", "ToggleItem", C0.g_2(premiumItem, 1794112061, true))
                val detailedMeasurementItem = SettingsItemContent(settingsViewModel, mutableState, 1)
                lazyListBuilder.p("detailedMeasurement", "ToggleItem", C0.g_2(detailedMeasurementItem, 1283099902, true))
                val onLogsClick = fourth as () -> Unit
                val logsItem = ComposeLambda(3, onLogsClick)
                lazyListBuilder.p("logs", "NavigableItem", C0.g_2(logsItem, 772087743, true))
                val smartBaceItem = SettingsItemContent(settingsViewModel, mutableState, 2)
                lazyListBuilder.p("canConnectSmartBace", "ToggleItem", C0.g_2(smartBaceItem, 261075584, true))
                val firebaseItem = SettingsItemContent(settingsViewModel, mutableState, 3)
                lazyListBuilder.p("firebaseEnvironment", "PickerItem", C0.g_2(firebaseItem, -249936575, true))
                val cloudItem = SettingsItemContent(settingsViewModel, mutableState, 4)
                lazyListBuilder.p("cloudEnvironment", "PickerItem", C0.g_2(cloudItem, -760948734, true))
                val crashItem = ActionItemContent(settingsViewModel, 3)
                lazyListBuilder.p("crash", "ActionItem", C0.g_2(crashItem, -1271960893, true))
                return Unit
            }

            6 -> {
                val lazyListScope = input as e0.s_2
                val secondState = second as State<*>
                val thirdState = third as State<*>
                val firstState = first as State<*>
                val lambda = HiltBaseBeerColorFragment(firstState, secondState, thirdState)
                val composableLambda3 = C0.g_2(lambda, 1694008760, true)
                // The color icon item is added before the input rows.
                e0.s_2.a(lazyListScope, null, "colorIcon", composableLambda3, 1)
                // Rows come from every ToolBeerColorConverterInputItem entry in declaration order,
                // so their count is the enum size.
                val list6 = ToolBeerColorConverterInputItem.entries
                val contentType = ContentTypeLambda(8)
                val size = list6.size
                val keyAdapter = ItemKeyAdapter(19, contentType, list6)
                val controller = fourth as F0.A_2
                val itemContent = InputListItemContent(list6, controller, list6, 3)
                val composableLambda = C0.g_2(itemContent, -632812321, true)
                (lazyListScope as e0.g_2).q(size, null, keyAdapter, composableLambda)
                return Unit
            }

            7 -> {
                val style = input as Style?
                (second as MutableState<Style?>).value = style
                val styleIcon = style?.styleIcon
                (third as MutableState<String?>).value = styleIcon
                val addRecipe = (fourth as MutableState<*>).value as AddRecipe?
                H_2.i(first as H_2, addRecipe)
                return Unit
            }

            else -> {
                // Any kind outside 0..7 lands here and treats input as the OperationResponse of a
                // save.
                val operationResponse = input as OperationResponse
                val fragment = first as ToolsResultFragment
                val context = fragment.context
                // When the fragment has no context, as when it is not attached, the response is
                // ignored: no popup, notification or log.
                if (context != null) {
                    val status = operationResponse.status
                    val i = status.ordinal
                    val type = second as RecordingCustomValueDefaultType
                    val unit = third as PressureUnit
                    // Only ordinal 0 counts as success; every other status shows the failure popup
                    // and writes an error log.
                    when (i) {
                        0 -> {
                            val string = fragment.getString(R.string.saved_as, type.title(context, unit))
                            fragment.addPopup(string)
                            TabFontHelper.notifySaved()
                        }
                        else -> {
                            val string2 = fragment.getString(R.string.saving_failed)
                            fragment.addPopup(string2)
                            val viewModel = fragment.viewModel
                            // The log names the value's title and the recording id from fourth,
                            // which prints as null when that slot is null.
                            val ds = "Failed saving additional value: ${type.title(context, unit)} for recording: ${fourth as UUID?}"
                            val error = LogLevel.error
                            DeviceLog.log(viewModel.logStore, ds, error, "ToolsResultFragment")
                        }
                    }
                }
                return Unit
            }
        }
    }
}
