package alreno

import androidx.compose.runtime.b_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import appstyle.TextStyle
import com.jalrezo.masterapp.R
import app.pelbera.correction.ComposeLambdaWrapper
import composable.ComposableLambda
import app.constants.Dimens
import font.FontWeightSpec
import fonts.AppFonts
import layout.ColumnItemScope
import layout.ColumnLayout
import layout.Spacing
import material.TextComponents
import app.ui.layout.ComposeNodeHelper
import outline.emitGroup
import shapes.AppShapes
import text.TextAttributes
import app.settings2.ComposeTextUtils
import ui.AlignmentHelper
import ui.ComposableNodeHelper
import ui.ContentParams

// Titled column section on the tool input background; the content is drawn below the title.
fun drawSectionCard(
    title: String,
    modifier: ContentParams,
    content: ComposableLambda,
    composer: l_2,
    changed: Int
) {
    val it = composer as o_2
    it.V(344740029)
    // When the caller has not settled title stability (bits 6 clear), equality against the slot
    // decides 4 for changed or 2 for same; 48 marks the modifier as static.
    val rememberedValue: Int =
        (if ((changed and 6) == 0) (if (it.g(title)) 4 else 2) or changed else changed) or
            48
    // Content stability is set the same way: 256 when changed, 128 when unchanged.
    val changed2 = if ((rememberedValue and 384) == 0) {
        rememberedValue or if (it.i(content)) 256 else 128
    } else rememberedValue
    val outerModifier: ContentParams
    // 147 masks the three parameter flags; 146 means all are unchanged, so the body is skipped
    // only if the composer allows it too.
    if ((changed2 and 147) != 146 || !it.x()) {
        outerModifier = ContentParams.base
        // Fills the full width (1.0f) before the rounded background, so the background spans the
        // whole card.
        val backgroundModifier = androidx.compose.foundation.layout.c_2.d(outerModifier, 1.0f)
        val effectiveBackgroundModifier = androidx.compose.foundation.a_2.b(
            backgroundModifier, ComposeTextUtils.getThemeColor(it, R.color.backgroundToolInputSection), AppShapes.section
        )
        val padding = Dimens.sectionSpacing
        // The padding is applied after the background, so the background also covers the padded
        // area.
        val outerModifier2 = androidx.compose.foundation.layout.a_2.j(effectiveBackgroundModifier, padding)
        val columnModifier = Spacing.spaced(padding)
        val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(
            columnModifier, AlignmentHelper.columnAlignment, it, 54
        )
        val compositeKeyHash = it.Q
        val localMap = it.m()
        val layoutNode = ComposableNodeHelper.materialize(outerModifier2, it)
        val factory = ComposeNodeHelper.nodeFactory
        it.X()
        // A new column node is created on first composition and reused after.
        if (it.P) it.l(factory)
        else it.h0()
        b_2.v(ComposeNodeHelper.setMeasurePolicy, composer, columnMeasurePolicy)
        b_2.v(ComposeNodeHelper.setLocalMap, composer, localMap)
        val omittedRecompositionScope = ComposeNodeHelper.setCompositeKeyHash
        if (it.P || it.H() != compositeKeyHash) {
            emitGroup(compositeKeyHash, it, compositeKeyHash, omittedRecompositionScope)
        }
        b_2.v(ComposeNodeHelper.setModifier, composer, layoutNode)
        val columnScope = ColumnItemScope.instance
        it.T(-1423566679)
        val fontFamily = AppFonts.family
        val textParams = TextAttributes(
            ComposeTextUtils.getThemeColor(it, R.color.fontBody),
            TextStyle.headline.fontSize,
            FontWeightSpec.heading,
            fontFamily,
            null,
            0L,
            Int.MIN_VALUE,
            0L,
            16744408
        )
        it.p(false)
        TextComponents.text(
            title,
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textParams,
            composer,
            changed2 and 14,
            0,
            65534
        )
        // Shifting by 3 moves the content's flags (bits 128 and 256) to bits 16 and 32 for the
        // lambda's own parameter slot; 6 marks the scope as static.
        content.invoke(columnScope, composer, (changed2 shr 3 and 112) or 6)
        it.p(true)
    } else {
        it.N()
        // When skipped, the caller's modifier is kept for the restart lambda.
        outerModifier = modifier
    }
    val endRestartGroup = it.r()
    if (endRestartGroup != null) {
        // Registers a restart so the card can recompose alone with the same arguments.
        endRestartGroup.updateScope(ComposeLambdaWrapper(changed, 6, title, outerModifier, content))
    }
}
