/*
 * Draws a single measurement as a row, and a measurement list that falls back to a hint when it is
 * empty. Both functions work directly against the Compose Composer API. showUnitItem opens a
 * restart group and merges the caller's changed bits with its own checks into dirty. It then
 * either skips or emits nested row layout nodes whose start and end calls must stay balanced.
 * showMeasurementList uses the same skip check, branches on whether the list is empty and hands a
 * remembered content lambda to NumberFormatter.lazyColumn. Both end by registering a restart
 * callback that holds their own arguments, so the runtime can recompose each one alone.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.common.NumberFormatter
import app.constants.Dimens
import app.data.serializers.InstrumentMeasurement
import app.data.serializers.InstrumentMeasurementsList
import app.dispatch.emitGroup
import app.dispatch.endGroups
import app.graph.ComposeSlot
import app.projects.abvrecordings.ContentLambda
import app.settings2.ComposeDimenUtils
import app.ui.lists.ListContentLambda
import app.ui.typography.TextStyleColor
import typography.TextStyleDefaults
import app.ui.typography.TextStyleOptions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.formatTimeAgo
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import alreno.StringResources

// Row with the gravity reading and its unit on the left and the measurement time on the right.
fun showUnitItem(
    measurement: InstrumentMeasurement,
    showArrow: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // Each parameter owns a slot in changed, selected by the masks 6, 48 and 384. If the caller
    // left a slot zero, the composer is asked, and the slot is set to 4, 32 or 256 when the value
    // changed and to 2, 16 or 128 when it did not. Otherwise the caller's bits are kept as given.
    val composerStack = composer.startRestartGroup(143475158)
    var dirty = if ((changed and 6) == 0) {
        (if (composerStack.changed(measurement)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composerStack.changed(showArrow)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composerStack.changed(modifier)) 256 else 128
    }

    // The mask 147 keeps bit 0 plus the low bit of each slot, so the body is skipped only when all
    // three slots hold their unchanged value (2+16+128 = 146) and the composer is skipping.
    // Example: a new measurement gives 4+16+128 = 148, and 148 and 147 = 144, so the row
    // recomposes.
    if ((dirty and 147) == 146 && composerStack.skipping) {
        composerStack.skipToGroupEnd()
    } else {
        // Context is read here, before any node is opened, and its only use is formatTimeAgo
        // below.
        val context = composerStack.consume(LocalContext)
        // The outer row fills the width, is at least the form element height tall and has 16 dp of
        // padding on each side.
        val rowModifier = modifier.fillMaxWidth(1.0f)
            .heightIn(min = ComposeDimenUtils.getDimension(composerStack, R.dimen.form_element_height))
            .padding(horizontal = 16.dp)
        // SpaceBetween puts the weighted reading group at the start and the time group at the end.
        val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composerStack, 54)
        val rowKeyHash = composerStack.compoundKeyHash
        val rowComposition = composerStack.currentCompositionLocalMap
        val rowNodeModifier = composerStack.materializeModifier(rowModifier)

        val nodeFactory = ComposeUiNode.Constructor
        // Every node follows the same steps: start a reusable node, create it on first composition
        // or reuse the existing one, then set the measure policy, the composition locals, the key
        // hash and the modifier. Each start needs a matching endNode.
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }
        val measurePolicyApplier = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerStack).set(rowPolicy, measurePolicyApplier)
        val compositionLocalsApplier = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerStack).set(rowComposition, compositionLocalsApplier)
        val keyHashApplier = ComposeUiNode.SetCompositeKeyHash
        // emitGroup runs only when the node is being inserted or when the remembered key hash
        // differs from the current one.
        if (composerStack.inserting || composerStack.rememberedValue() != rowKeyHash) {
            emitGroup(rowKeyHash, composerStack, rowKeyHash, keyHashApplier)
        }
        val modifierApplier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerStack).set(rowNodeModifier, modifierApplier)

        // weight(1f) lets the reading group take whatever width the time group leaves over.
        val gravityRowModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
        val gravityRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), Alignment.CenterVertically, composerStack, 54)
        val gravityRowKeyHash = composerStack.compoundKeyHash
        val gravityRowComposition = composerStack.currentCompositionLocalMap
        val gravityRowNode = composerStack.materializeModifier(gravityRowModifier)
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }
        Updater<ComposeUiNode>(composerStack).set(gravityRowPolicy, measurePolicyApplier)
        Updater<ComposeUiNode>(composerStack).set(gravityRowComposition, compositionLocalsApplier)
        if (composerStack.inserting || composerStack.rememberedValue() != gravityRowKeyHash) {
            emitGroup(gravityRowKeyHash, composerStack, gravityRowKeyHash, keyHashApplier)
        }
        Updater<ComposeUiNode>(composerStack).set(gravityRowNode, modifierApplier)

        // This inner row packs the number and its unit 2 dp apart and has no modifier of its own.
        val valueRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(2.dp), Alignment.CenterVertically, composerStack, 54)
        val valueRowKeyHash = composerStack.compoundKeyHash
        val valueRowComposition = composerStack.currentCompositionLocalMap
        val valueRowNode = composerStack.materializeModifier(Modifier)
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }
        Updater<ComposeUiNode>(composerStack).set(valueRowPolicy, measurePolicyApplier)
        Updater<ComposeUiNode>(composerStack).set(valueRowComposition, compositionLocalsApplier)
        if (composerStack.inserting || composerStack.rememberedValue() != valueRowKeyHash) {
            emitGroup(valueRowKeyHash, composerStack, valueRowKeyHash, keyHashApplier)
        }
        Updater<ComposeUiNode>(composerStack).set(valueRowNode, modifierApplier)

        // The reading is always formatted in the SG2020 unit, which matches the short unit name
        // printed after it.
        val gravityText = NumberFormatter.formatReading(
            measurement.specificGravity,
            ReadingsUnit.SG2020,
            false
        )
        TextComponents.styledTextWithOptions(
            gravityText,
            null,
            null,
            null,
            1,
            0,
            composerStack,
            24576,
            46
        )
        TextComponents.styledTextWithOptions(
            StringResources.getString(composerStack, R.string.measurement_units_sg_2020_short_name),
            null,
            null,
            null,
            1,
            0,
            composerStack,
            24576,
            46
        )
        // These two calls close the value row and then the gravity row, in reverse order of
        // opening. The time row below is a sibling of the gravity row inside the outer row.
        composerStack.endNode()
        composerStack.endNode()

        val timeRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.CenterVertically, composerStack, 54)
        val timeRowKeyHash = composerStack.compoundKeyHash
        val timeRowComposition = composerStack.currentCompositionLocalMap
        val timeNodeModifier = composerStack.materializeModifier(Modifier)
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }
        Updater<ComposeUiNode>(composerStack).set(timeRowPolicy, measurePolicyApplier)
        Updater<ComposeUiNode>(composerStack).set(timeRowComposition, compositionLocalsApplier)

        if (composerStack.inserting || composerStack.rememberedValue() != timeRowKeyHash) {
            emitGroup(timeRowKeyHash, composerStack, timeRowKeyHash, keyHashApplier)
        }
        Updater<ComposeUiNode>(composerStack).set(timeNodeModifier, modifierApplier)
        TextComponents.styledTextWithOptions(
            formatTimeAgo(context, measurement.measuredAt),
            null,
            null,
            TextStyleDefaults(
                fontOptions = TextStyleOptions.tiny,
                colorType = TextStyleColor.placeholder
            ),
            1,
            3,
            composerStack,
            221184,
            6
        )
        // The arrow sits in its own replace group, so toggling showArrow only swaps the slots of
        // this group.
        composerStack.startReplaceGroup(-1626282328)
        if (showArrow) {
            DropdownArrow(null, 0, composerStack, 0, 3)
        }
        // The arrow group, the time row and the outer row are still open here. This is the only
        // call between them and endRestartGroup, so its arguments must match that nesting.
        endGroups(composerStack, false, true, true)
    }

    // endRestartGroup returns null when no scope is needed. Otherwise ContentLambda, which holds
    // the same arguments and the caller's changed value, is registered so this row can be
    // recomposed alone.
    composerStack.endRestartGroup()?.updateScope(
        ContentLambda(
            measurement,
            showArrow,
            modifier,
            changed,
            5
        )
    )
}

// Shows the instrument's measurements as a list, or a hint when there are none.
fun showMeasurementList(
    modifier: Modifier,
    measurements: InstrumentMeasurementsList,
    enabled: Boolean,
    onSelectGravity: Function1<InstrumentMeasurement, Unit>,
    composer: Composer,
    changed: Int,
) {
    // The four parameters use the slots selected by 6, 48, 384 and 3072. measurements and
    // onSelectGravity are checked with changedInstance, so any different instance counts as
    // changed.
    val composerStack = composer.startRestartGroup(-2465656)
    var dirty = if ((changed and 6) == 0) {
        (if (composerStack.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composerStack.changedInstance(measurements)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composerStack.changed(enabled)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composerStack.changedInstance(onSelectGravity)) 2048 else 1024
    }

    // The mask 1171 keeps bit 0 plus the low bit of all four slots, and 1170 means all four
    // reported unchanged. The skip test runs before the empty check, so a skipped call leaves
    // whichever branch was emitted last.
    if ((dirty and 1171) == 1170 && composerStack.skipping) {
        composerStack.skipToGroupEnd()
    } else if (measurements.measurements.isEmpty()) {
        composerStack.startReplaceGroup(1101962856)
        TextComponents.styledTextWithOptions(
            StringResources.getString(composerStack, R.string.no_measurements_available),
            null,
            null,
            null,
            0,
            0,
            composerStack,
            0,
            62
        )
        composerStack.endReplaceGroup()
    } else {
        composerStack.startReplaceGroup(1102098450)
        val contentPadding = Dimens.defaultSpacing
        val paddingValues = PaddingValues(contentPadding, contentPadding, contentPadding, contentPadding)
        composerStack.startReplaceGroup(1282481452)
        // The lambda is rebuilt when measurements is a new instance, when enabled's slot reads 256
        // or when onSelectGravity's slot reads 2048. The masks 896 and 7168 select those two
        // slots.
        val invalid = composerStack.changedInstance(measurements) or
            ((dirty and 896) == 256) or
            ((dirty and 7168) == 2048)
        var clickHandler = composerStack.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // builds the lambda.
        if (invalid || clickHandler == Composer.Empty) {
            clickHandler = ListContentLambda(
                2,
                measurements,
                onSelectGravity,
                enabled
            )
            composerStack.updateRememberedValue(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val lazyClickHandler = clickHandler as Function1<LazyListScope, Unit>
        composerStack.endReplaceGroup()

        // (dirty and 14) forwards only the modifier's change bits as the first argument's slot,
        // and 384 is added for the padding argument's slot.
        NumberFormatter.lazyColumn(
            modifier,
            null,
            paddingValues,
            null,
            null,
            null,
            false,
            null,
            lazyClickHandler,
            composerStack,
            (dirty and 14) or 384,
            506
        )
        composerStack.endReplaceGroup()
    }

    // This runs only if endRestartGroup returns a scope. ComposeSlot keeps all four arguments and
    // changed for later recomposition.
    composerStack.endRestartGroup()?.updateScope(
        ComposeSlot(
            modifier,
            measurements,
            enabled,
            onSelectGravity,
            changed,
            7
        )
    )
}
