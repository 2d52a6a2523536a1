/*
 * Provides one three-argument callback that picks a piece of Compose content by `kind` and wires
 * the captured `onClick` into it. Kinds 0 to 8 and the fallback take a scope, a `Composer` and an
 * int of flags. Each of them skips its group when the flags and the composer allow it; otherwise
 * it emits icon buttons, action buttons, entry rows, a device item or settings rows, some with
 * dividers. Kind 9 instead takes a `Modifier` and returns a new `Modifier` built from values it
 * remembers in the composer. Kind 8 also keeps remembered state across recompositions, and all
 * remembered values follow the composer's remember-and-update pattern.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ActionLambdaHelpers
import app.batch.RecipesComposables
import app.ui.widgets.GhostSmallButton
import app.cache.CachedValue
import app.components.EntryRowKt
import app.ui.settings.GhostButtonKt
import app.constants.Dimens
import app.instruments.DeviceComposablesKt
import app.devices.add.SwitchingAction
import app.feed3.FeedComposables
import app.ui.widgets.FormComponentsKt
import app.forms.FormDimens
import app.iconbutton.IconButtons
import app.ui.settings.SettingsRowKt
import app.styling.ComposeHelpers
import app.subscription.ComposeLambdaConstants

/**
 * `onClick` is nullable. Kind 0 emits nothing when it is null; the other kinds pass it on as it
 * is.
 */
class ComposeLambda(
    val kind: Int,
    val onClick: Function0<Unit>?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
        0 -> {
            val topAppBarScope = p1 as RowScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // The group is skipped only when the flags masked with 17 equal 16 and the composer is
            // skipping. For example, flags 16 give 16 and skip, while flags 17 give 17 and emit
            // content.
            if ((intValue and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                onClick?.let {
                    IconButtons.iconButton(it, null, false, null, AppBarComposables.iconLambda, composer, 196608, 30)
                }
            }
            return Unit
        }
        1 -> {
            val topAppBarScope2 = p1 as RowScope
            val composer2 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                // `onClick` goes to the action button as given, which may be null.
                ActionLambdaHelpers.actionButton(onClick, null, false, null, null, null, RecipesComposables.recipesCloseLambda, composer2, 805306368, 510)
            }
            return Unit
        }
        2 -> {
            val lazyItemScope = p1 as LazyItemScope
            val composer3 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer3.skipping) {
                composer3.skipToGroupEnd()
            } else {
                // Emits the "Subscription Debug" row with `onClick` as its action.
                EntryRowKt.entryRow("Subscription Debug", ComposeHelpers.styledModifier(0, 7, Modifier, composer3), null, null, false, true, onClick, composer3, 1572870, 60)
            }
            return Unit
        }
        3 -> {
            val lazyItemScope2 = p1 as LazyItemScope
            val composer4 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer4.skipping) {
                composer4.skipToGroupEnd()
            } else {
                FormComponentsKt.itemDivider(composer4, 0)
                // Here the divider comes before the "Logs" row, whereas kind 4 places its divider
                // after its button.
                EntryRowKt.entryRow("Logs", ComposeHelpers.styledModifier(3, 7, Modifier, composer4), null, null, false, true, onClick, composer4, 1572870, 60)
            }
            return Unit
        }
        4 -> {
            val lazyItemScope3 = p1 as LazyItemScope
            val composer5 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer5.skipping) {
                composer5.skipToGroupEnd()
            } else {
                // The button's modifier is built from `Modifier`, with 1.0f passed to the layout
                // helper.
                ActionLambdaHelpers.actionButton(onClick, ComposeHelpers.styledModifier(0, 3, androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), composer5), false, null, null, androidx.compose.foundation.layout.a_2.a(2, FormDimens.spacing), ComposeLambdaConstants.appBarLambda, composer5, 817889280, 380)
                FormComponentsKt.itemDivider(composer5, 0)
            }
            return Unit
        }
        5 -> {
            val lazyItemScope4 = p1 as LazyItemScope
            val composer6 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer6.skipping) {
                composer6.skipToGroupEnd()
            } else {
                val modifier = Modifier
                // The padding helper is applied twice to the item's modifier, each time with
                // `Dimens.contentPadding`.
                DeviceComposablesKt.deviceItem(6, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.l(modifier, Dimens.contentPadding, 0.0f, 2), 0.0f, Dimens.contentPadding, 0.0f, 0.0f, 13), onClick, composer6)
            }
            return Unit
        }
        6 -> {
            val lazyItemScope5 = p1 as LazyItemScope
            val composer7 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer7.skipping) {
                composer7.skipToGroupEnd()
            } else {
                FormComponentsKt.itemDivider(composer7, 0)
                GhostSmallButton.ghostSmallButton(6, ComposeHelpers.styledModifier(1, 2, Modifier, composer7), onClick, composer7, true)
            }
            return Unit
        }
        7 -> {
            val lazyItemScope6 = p1 as LazyItemScope
            val composer8 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer8.skipping) {
                composer8.skipToGroupEnd()
            } else {
                FormComponentsKt.itemDivider(composer8, 0)
                GhostButtonKt.ghostButton(0, ComposeHelpers.styledModifier(1, 2, Modifier, composer8), onClick, composer8)
            }
            return Unit
        }
        8 -> {
            val lazyItemScope7 = p1 as LazyItemScope
            val composer9 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer9.skipping) {
                composer9.skipToGroupEnd()
            } else {
                // The `SwitchingAction` wrapper is rebuilt only when `onClick` changed or nothing
                // is remembered yet. Otherwise the same instance is reused, so `settingsRow`
                // receives a stable lambda across recompositions.
                composer9.startReplaceableGroup(-628233990)
                val composableFunction0 = onClick
                val g = composer9.changed(composableFunction0)
                var rememberedValue = composer9.rememberedValue()
                if (g || rememberedValue == Composer.Empty) {
                    rememberedValue = SwitchingAction(19, composableFunction0)
                    composer9.updateRememberedValue(rememberedValue)
                }
                val obj = rememberedValue as Function0<Unit>
                composer9.endReplaceableGroup()
                SettingsRowKt.settingsRow(obj, composer9, 0)
                FormComponentsKt.itemDivider(composer9, 0)
            }
            return Unit
        }
        9 -> {
            val modifier = p1 as Modifier
            val composer10 = p2 as Composer
            (p3 as Number).toInt()
            composer10.startReplaceableGroup(207037261)
            composer10.startReplaceableGroup(874056297)
            val companion = Composer.Companion
            var rememberedValue2 = composer10.rememberedValue()
            if (rememberedValue2 == companion.Empty) {
                // The `CachedValue` is created once for this position and is not tied to
                // `onClick`, so it survives changes of the callback.
                rememberedValue2 = CachedValue()
                composer10.updateRememberedValue(rememberedValue2)
            }
            val obj2 = rememberedValue2 as CachedValue
            composer10.endReplaceableGroup()
            composer10.startReplaceableGroup(874057595)
            val function0 = onClick
            val g2 = composer10.changed(function0)
            var rememberedValue3 = composer10.rememberedValue()
            if (g2 || rememberedValue3 == companion.Empty) {
                // As in kind 8, this wrapper is recreated only when `onClick` changed or nothing
                // is remembered yet.
                rememberedValue3 = SwitchingAction(21, function0)
                composer10.updateRememberedValue(rememberedValue3)
            }
            val obj3 = rememberedValue3 as Function0<Unit>
            composer10.endReplaceableGroup()
            // The result combines the incoming modifier, the remembered `CachedValue` and the
            // remembered action. The outer group opened at the start is closed only after this
            // call.
            val clickableModifier = androidx.compose.foundation.a_2.e(modifier, obj2, null, false, null, obj3, 28)
            composer10.endReplaceableGroup()
            return clickableModifier
        }
        else -> {
            val topAppBarScope3 = p1 as RowScope
            val composer11 = p2 as Composer
            if (((p3 as Number).toInt() and 17) == 16 && composer11.skipping) {
                composer11.skipToGroupEnd()
            } else {
                // The fallback kind passes `onClick` directly, even when null, unlike kind 0,
                // which checks it first.
                IconButtons.iconButton(onClick, null, false, null, FeedComposables.fourthLambda, composer11, 196608, 30)
            }
            return Unit
        }
        }
    }
}
