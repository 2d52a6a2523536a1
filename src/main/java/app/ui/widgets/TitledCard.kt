package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.dispatch.emitGroup
import app.settings2.ComposeTextUtils
import app.ui.shapes.CardShapes
import app.ui.typography.TextStyle
import app.ui.typography.TypographyStyle
import com.jalrezo.masterapp.R

// Card with a title row (plus optional trailing content) above a content box.
fun showTitledCard(
    title: String,
    content: ComposableLambda,
    outerPadding: Float,
    innerPadding: Float,
    trailing: ComposableLambda?,
    composer: Composer,
    changed: Int,
    default: Int
) {
    // Group key identifying this call's slot group. Changing it discards the remembered state and
    // nodes of every existing call site.
    val composerStack = composer.startRestartGroup(-1961217311)
    var outerPaddingValue = outerPadding
    var innerPaddingValue = innerPadding
    var trailingContent = trailing

    // Each parameter takes a 3-bit slot in changed/dirty: title uses bits 1-2 (mask 6), content
    // 4-5 (48), outerPadding 7-8 (384), innerPadding 10-11 (3072), trailing 13-14 (24576). A slot
    // of 0 means "unknown", so it is compared here; 4 (or 32, 256, ...) marks it changed, 2 (16,
    // 128, ...) marks it the same.
    var dirty = if ((changed and 6) == 0) {
        (if (composerStack.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composerStack.changedInstance(content)) 32 else 16
    }
    val outerPaddingDefault = default and 4
    // A defaulted parameter gets its slot set to both bits (384), which never counts as a change,
    // so it cannot stop the skip below.
    if (outerPaddingDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or if (composerStack.changed(outerPaddingValue)) 256 else 128
    }
    val innerPaddingDefault = default and 8
    if (innerPaddingDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 3072) == 0) {
        dirty = dirty or if (composerStack.changed(innerPaddingValue)) 2048 else 1024
    }
    val trailingDefault = default and 16
    if (trailingDefault != 0) {
        dirty = dirty or 24576
    } else if ((changed and 24576) == 0) {
        dirty = dirty or if (composerStack.changedInstance(trailingContent)) 16384 else 8192
    }

    // 9363 covers the "changed" bit of all five slots plus bit 0, which forces a recomposition.
    // 9362 means every parameter is unchanged and bit 0 is clear. Only then, and only if the
    // composer allows skipping, is the previous output kept.
    if ((dirty and 9363) == 9362 && composerStack.skipping) {
        composerStack.skipToGroupEnd()
    } else {
        // Default values are filled in only after the skip check, so the check never tests a
        // default against the caller's stale value.
        if (outerPaddingDefault != 0) {
            outerPaddingValue = 16f
        }
        if (innerPaddingDefault != 0) {
            innerPaddingValue = 16f
        }
        if (trailingDefault != 0) {
            trailingContent = null
        }

        val cardModifier = Modifier.fillMaxWidth(1.0f)
            .padding(horizontal = outerPaddingValue.dp)
            .background(
                ComposeTextUtils.getThemeColor(
                    composerStack,
                    R.color.backgroundCustomCardView,
                ),
                CardShapes.card
            )

        val columnPolicy = columnMeasurePolicy(
            Arrangement.spacedBy(0.dp),
            Alignment.CenterHorizontally,
            composerStack,
            54
        )
        // Key hash, locals and materialized modifier are read before startReusableNode so they
        // belong to this column's position, not to its child.
        val columnKeyHash = composerStack.compoundKeyHash
        val columnLocalMap = composerStack.currentCompositionLocalMap
        val columnNodeModifier = composerStack.materializeModifier(cardModifier)
        val nodeFactory = ComposeUiNode.Constructor

        // When inserting, a new node is created; otherwise the existing node at this position is
        // reused. Every start must be paired with an endNode: column at 183, header row at 162,
        // content box at 182.
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }

        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerStack).set(columnPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerStack).set(columnLocalMap, setCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on first insert or when it differs from the remembered one,
        // which avoids rewriting an unchanged node.
        if (composerStack.inserting || composerStack.rememberedValue() != columnKeyHash) {
            emitGroup(columnKeyHash, composerStack, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerStack).set(columnNodeModifier, setModifier)

        val headerModifier = Modifier.heightIn(min = 44.dp)
            .fillMaxWidth(1.0f)
            .padding(horizontal = 16.dp)
            .padding(vertical = 16.dp)
        val headerRowPolicy = rowMeasurePolicy(
            Arrangement.SpaceBetween,
            Alignment.CenterVertically,
            composerStack,
            54
        )
        val headerKeyHash = composerStack.compoundKeyHash
        val headerLocalMap = composerStack.currentCompositionLocalMap
        val headerNodeModifier = composerStack.materializeModifier(headerModifier)
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }
        Updater<ComposeUiNode>(composerStack).set(headerRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerStack).set(headerLocalMap, setCompositionLocals)

        if (composerStack.inserting || composerStack.rememberedValue() != headerKeyHash) {
            emitGroup(headerKeyHash, composerStack, headerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerStack).set(headerNodeModifier, setModifier)
        TextComponents.styledTextWithOptions(
            title,
            null,
            null,
            TextStyle(TypographyStyle.title2),
            0,
            0,
            composerStack,
            dirty and 14,
            54
        )
        // A replace group keeps trailingContent's slots separate, so switching between null and
        // non-null does not shift the groups after it.
        composerStack.startReplaceGroup(-1763835070)
        // shr 12 moves trailing's slot (bits 13-14) down to bits 1-2 for the lambda's own changed
        // parameter.
        trailingContent?.invoke(composerStack, (dirty shr 12) and 14)
        composerStack.endReplaceGroup()
        composerStack.endNode()

        val contentModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = innerPaddingValue.dp)
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composerStack.compoundKeyHash
        val boxLocalMap = composerStack.currentCompositionLocalMap
        val boxNodeModifier = composerStack.materializeModifier(contentModifier)
        composerStack.startReusableNode()
        if (composerStack.inserting) {
            composerStack.createNode(nodeFactory)
        } else {
            composerStack.useNode()
        }
        Updater<ComposeUiNode>(composerStack).set(boxMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerStack).set(boxLocalMap, setCompositionLocals)
        if (composerStack.inserting || composerStack.rememberedValue() != boxKeyHash) {
            emitGroup(boxKeyHash, composerStack, boxKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerStack).set(boxNodeModifier, setModifier)
        // shr 3 moves content's slot (bits 4-5) down to bits 1-2.
        content.invoke(composerStack, (dirty shr 3) and 14)
        composerStack.endNode()
        composerStack.endNode()
    }

    // The recompose scope stores the resolved padding and trailing values together with the
    // original changed and default flags, so a restart re-enters with the same defaults.
    composerStack.endRestartGroup()?.updateScope(
        SubscriptionStore(
            title,
            content,
            outerPaddingValue,
            innerPaddingValue,
            trailingContent,
            changed,
            default
        )
    )
}
