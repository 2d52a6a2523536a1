package app.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.dispatch.emitGroup
import app.constants.Dimens

class GraphFilterMenu(
    val modes: GraphModes,
    val width: Float,
    val onModeSelected: Function1<*, *>,
    val filters: GraphFilters,
    val onFilterSelected: Function1<*, *>
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // When no parameter changed and the composer allows skipping, the whole row is skipped and
        // the previous content is kept.
        if ((changed and 0x11) == 16) {
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
            .padding(horizontal = Dimens.spacing)
            .padding(vertical = Dimens.verticalPadding)
        val arrangement = Arrangement.spacedBy(Dimens.spacing)
        val verticalAlignment = Alignment.CenterVertically
        // Builds a horizontal row: items spaced by Dimens.spacing and centred vertically.
        val col = rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
        val density = composerImpl.compoundKeyHash
        val compLocals = composerImpl.currentCompositionLocalMap
        val modifiedModifier = composer.materializeModifier(modifier)

        val companion = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(companion)
        } else {
            composerImpl.useNode()
        }

        Updater<ComposeUiNode>(composer).set(col, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val block = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on insert or when it differs from the remembered
        // value, avoiding redundant updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != density) {
            emitGroup(density, composerImpl, density, block)
        }
        Updater<ComposeUiNode>(composer).set(modifiedModifier, ComposeUiNode.SetModifier)
        composerImpl.startReplaceGroup(98072774)

        val empty = Composer.Empty

        // The mode row appears only when there is more than one mode to choose from; a single mode
        // needs no selector.
        if (modes.options.size > 1) {
            val modesRowModifier = Modifier.width(Dp(width))
            val selectedModes = GraphModes(modes.options, modes.selectedMode)
            composerImpl.startReplaceGroup(98085253)
            val cb1 = onModeSelected
            val changed1 = composerImpl.changed(cb1)
            var rememberedCallback = composerImpl.rememberedValue()
            // The handler is rebuilt only when the callback changed or nothing was remembered yet,
            // so recompositions keep the same instance.
            if (changed1 || rememberedCallback == empty) {
                rememberedCallback = GraphEventHandler(cb1 as Function1<Any?, Any?>, 2) as Function1<Any?, Unit?>
                composerImpl.updateRememberedValue(rememberedCallback)
            }
            val callback = rememberedCallback as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()

            FilterComposables.ShowSelectionRow(modesRowModifier, selectedModes, callback, composer, 6)
        }

        // Must match the startReplaceGroup above even when the mode row is not shown, or group
        // nesting breaks.
        composerImpl.endReplaceGroup()

        val filtersRowModifier = Modifier.width(Dp(width))
        composerImpl.startReplaceGroup(98094271)
        val cb2 = onFilterSelected
        val changed2 = composerImpl.changed(cb2)
        var rememberedCallback2 = composerImpl.rememberedValue()
        if (changed2 || rememberedCallback2 == empty) {
            val handler = GraphEventHandler(cb2 as Function1<Any?, Any?>, 3) as Function1<*, Unit?>
            composerImpl.updateRememberedValue(handler)
            rememberedCallback2 = handler
        }
        val callback2 = rememberedCallback2 as Function1<Any?, Unit>
        composerImpl.endReplaceGroup()

        // The filter row is always shown, regardless of how many filters there are.
        FilterComposables.ShowOptionRow(filtersRowModifier, filters, callback2, composer, 6)

        // Closes the node started by startReusableNode; every early return must happen before that
        // call.
        composerImpl.endNode()
    }
}
