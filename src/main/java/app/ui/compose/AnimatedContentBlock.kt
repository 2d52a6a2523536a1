/*
 * Supplies one content lambda for Compose AnimatedContent that renders one of five screen
 * fragments from the animated target state, chosen by the integer kind. The constructor's onAction
 * and payload are untyped, and each kind casts them and the state to the types it expects. A
 * caller must therefore pair each kind with matching arguments, or the casts throw
 * ClassCastException. Each branch keeps its callback objects in composer slots and rebuilds them
 * only when the captured inputs change. The branch then passes those stable callbacks to the
 * screen composables.
 */
package app.ui.compose

import actions.BoundAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry

import com.jalrezo.masterapp.account.devices.RegisteredDevicesScreens
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit

import items.ItemListController
import listcontent.ItemListContent
import lists.ListLayouts
import loading.LoadingViews
import navigation.AccountNavigator
import padding.PaddingUtils
import recording.RecordingController
import zalveza.ZalvezaHints
import resources.Strings
import styles.StyleViews
import tasks.TaskScope
import app.constants.Dimens

/**
 * Matches the AnimatedContent content shape of scope, target state, composer and changed flags.
 * The kind never changes after construction, so one instance always renders the same fragment.
 */
public class AnimatedContentBlock(
    @JvmField public val kind: Int,
    @JvmField public val onAction: Any?,
    @JvmField public val payload: Any?
) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        state: Any?,
        composer: Composer,
        changed: Int
    ) {
        // Composer.Empty marks a slot that has never been written, so comparing a remembered value
        // to it by identity separates first composition from recomposition.
        val empty = Composer.Empty
        when (this.kind) {
            0 -> {
                // Kind 0: state is a visibility flag, and when it is false nothing is emitted, so
                // the offer link leaves with the transition.
                val visible = state as Boolean
                if (visible) {
                    val modifier: Modifier = Modifier
                    composer.startReplaceGroup(1371508292)
                    val onClick = onAction as () -> Unit
                    val clickChanged = composer.changed(onClick)
                    var clickHandler = composer.rememberedValue()
                    // The click wrapper is rebuilt only on first composition or when a different
                    // onClick arrives, so clickable sees the same lambda across ordinary
                    // recompositions.
                    if (clickChanged || clickHandler === empty) {
                        clickHandler = ActionWrapper(1, onClick)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClickHandler = clickHandler as () -> Unit
                    composer.endReplaceGroup()
                    val clickableModifier = modifier.clickable(onClick = onClickHandler)
                    val offer = payload as PaywallOfferUi
                    val labelArg = offer.labelArg
                    // A null labelArg becomes an empty string, so the format array always holds
                    // exactly one argument for offer.labelRes.
                    val formatArgs = arrayOf<Any?>(labelArg ?: "")
                    PaywallScreens.OfferLink(
                        0,
                        0,
                        clickableModifier,
                        composer,
                        Strings.formatted(offer.labelRes, formatArgs, composer)
                    )
                }
            }
            1 -> {
                // Kind 1: state is the back-stack entry, cast here but not otherwise used;
                // onAction is the back callback and payload the navigator.
                val entry = state as NavBackStackEntry
                composer.startReplaceGroup(-1183262752)
                val onBack = onAction as () -> Unit
                val backChanged = composer.changed(onBack)
                var backHandler = composer.rememberedValue()
                if (backChanged || backHandler === empty) {
                    backHandler = ActionWrapper(9, onBack)
                    composer.updateRememberedValue(backHandler)
                }
                val onBackHandler = backHandler as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1183260088)
                val navigator = payload as AccountNavigator
                // Using or instead of || makes both checks run every time, so each records its
                // value in the slot table. Short-circuiting would skip a slot and misalign the
                // reads that follow.
                val dependenciesChanged = composer.changedInstance(navigator) or composer.changed(onBack)
                var deviceHandler = composer.rememberedValue()
                if (dependenciesChanged || deviceHandler === empty) {
                    deviceHandler = BoundAction(12, navigator, onBack)
                    composer.updateRememberedValue(deviceHandler)
                }
                val onDeviceHandler = deviceHandler as () -> Unit
                composer.endReplaceGroup()
                // The back handler captures only onBack, while the device handler captures the
                // navigator and onBack, which is why its group checks both.
                RegisteredDevicesScreens.RegisteredDevicesScreen(null, onBackHandler, onDeviceHandler, composer, 0, 1)
            }
            2 -> {
                val loaded = state as Boolean
                if (loaded) {
                    composer.startReplaceGroup(285141165)
                    // Kind 2: onAction and payload are state holders read during composition, so
                    // this lambda recomposes when they change. Both values must be non-null once
                    // loaded is true, or !! throws.
                    val styleValue = (onAction as MutableState<*>).value!!
                    val style = styleValue as Style
                    val colorUnitValue = (payload as MutableState<*>).value!!
                    StyleViews.StylePreview(style, colorUnitValue as ColorUnit, null, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(285329769)
                    // While the flag is false, a loading indicator stands in for the style
                    // preview.
                    LoadingViews.LoadingIndicator(0, 1, null, composer)
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val visible = state as Boolean
                if (visible) {
                    composer.startReplaceGroup(-1438364789)
                    // Kind 3: onAction is the task scope and payload the recording controller, and
                    // both are captured by the hint action.
                    val taskScope = onAction as TaskScope
                    val scopeChanged = composer.changedInstance(taskScope)
                    val recorder = payload as RecordingController
                    val dependenciesChanged = scopeChanged or composer.changedInstance(recorder)
                    var hintAction = composer.rememberedValue()
                    if (dependenciesChanged || hintAction === empty) {
                        hintAction = BoundAction(25, taskScope, recorder)
                        composer.updateRememberedValue(hintAction)
                    }
                    val onHintAction = hintAction as () -> Unit
                    composer.endReplaceGroup()
                    ZalvezaHints.ManualZalvezaRecordingHint(onHintAction, composer, 0)
                }
            }
            else -> {
                // Every kind other than 0 to 3 uses this branch. A null list means still loading;
                // an empty list still goes to the list layout.
                val items = state as List<*>?
                if (items == null) {
                    composer.startReplaceGroup(-897474619)
                    LoadingViews.LoadingIndicator(0, 1, null, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2051828470)
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val listPadding = Dimens.listPadding
                    // The layout direction comes from LocalLayoutDirection and is passed with the
                    // caller's PaddingValues to PaddingUtils.resolve, because start and end
                    // padding depend on it.
                    val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                    val contentPadding = PaddingUtils.resolve(onAction as PaddingValues, layoutDirection)
                    composer.startReplaceGroup(-897463567)
                    val itemsChanged = composer.changedInstance(items)
                    val controller = payload as ItemListController
                    val dependenciesChanged = itemsChanged or composer.changedInstance(controller)
                    var content = composer.rememberedValue()
                    if (dependenciesChanged || content === empty) {
                        // The list content captures both the items and the controller, so it is
                        // rebuilt when either instance changes, for example when a new list
                        // arrives.
                        content = ItemListContent(23, items, controller)
                        composer.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<*, *>
                    composer.endReplaceGroup()
                    ListLayouts.LazyItemList(
                        fillModifier,
                        null,
                        contentPadding,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent,
                        composer,
                        6,
                        506
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
