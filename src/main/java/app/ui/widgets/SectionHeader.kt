package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.constants.Dimens
import app.dispatch.emitGroup
import app.settings2.ComposeTextUtils
import app.ui.typography.TextStyle
import app.ui.typography.TypographyStyle
import com.jalrezo.masterapp.R

// Full-width section header; colours depend on whether the section is selected.
fun showSectionHeader(
    name: String,
    selected: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val composerStack = composer.startRestartGroup(-74323134)
    var modifierValue = modifier

    // Slots: name at 6, selected at 48, modifier at 384. Bit 4 of default marks modifier as
    // omitted.
    var dirty = if ((changed and 6) == 0) {
        (if (composerStack.changed(name)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composerStack.changed(selected)) 32 else 16
    }
    val modifierDefault = default and 4
    if (modifierDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or if (composerStack.changed(modifierValue)) 256 else 128
    }

    // 147/146: skip only when name, selected and modifier are all unchanged and no recomposition
    // was forced.
    if ((dirty and 147) == 146 && composerStack.skipping) {
        composerStack.skipToGroupEnd()
    } else {
        // The default is applied after the skip test, so a defaulted modifier always resolves to
        // the empty Modifier.
        if (modifierDefault != 0) {
            modifierValue = Modifier
        }
        // The theme color lookup is composable and runs only when the section is not selected. The
        // replace group keeps that conditional call in its own slot.
        composerStack.startReplaceGroup(138380083)
        val backgroundColor = if (selected) Color.Transparent else ComposeTextUtils.getThemeColor(composerStack, R.color.backgroundListSectionHeaderFixed)
        composerStack.endReplaceGroup()

        // Text colour and background flip together: a selected section has a transparent
        // background and uses fontSecond.
        val headerFontColorId = if (selected) R.color.fontSecond else R.color.fontSectionHeaderFixed
        val headerModifier = modifierValue.fillMaxWidth(1.0f)
            .background(backgroundColor)
            .padding(Dimens.defaultSpacing)

        val headerRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerStack, 0)
        val currentCompositeKeyHash = composerStack.compoundKeyHash
        val compositionLocalMap = composerStack.currentCompositionLocalMap
        val modifierReference = composerStack.materializeModifier(headerModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }

        Updater<ComposeUiNode>(composerStack).set(headerRowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerStack).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerStack.inserting || composerStack.rememberedValue() != currentCompositeKeyHash) {
            emitGroup(currentCompositeKeyHash, composerStack, currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerStack).set(modifierReference, ComposeUiNode.SetModifier)

        TextComponents.styledTextWithOptions(
            name,
            null,
            null,
            TextStyle(TypographyStyle.headline, headerFontColorId),
            0,
            0,
            composerStack,
            dirty and 14,
            54
        )
        composerStack.endNode()
    }

    // The restart stores the resolved modifier but also the original default flags, so on restart
    // the default is still re-applied as Modifier.
    composerStack.endRestartGroup()?.updateScope(
        AccountRepository(name, selected, modifierValue, changed, default)
    )
}
