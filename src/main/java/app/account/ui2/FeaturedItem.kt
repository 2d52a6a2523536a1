package app.account.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.b_2
import app.constants.Dimens
import app.settings2.ColorResources
import app.ui.layout.ComposeNodeCompanion
import com.jalrezo.masterapp.R
import app.ui.compose.ComposableBlockLambda
import fonts.FontFamilies
import graphics.TintFilter
import images.ImageComposables
import layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import material.TextComposables
import app.ui.layout.ComposeNodeHelper
import painting.ImagePainter
import shapes.RoundShapes
import typography.TextColor as TextColors
import typography.TextStyleDefaults as TextStyleSpec
import styles.TypeScale
import typography.TextWeight as FontWeights
import textstyle.TextAppearance
import ui.AlignmentHelper
import ui.ContentParams
import ui.NodeModifiers

// Row with a round tinted icon followed by a column of title and description.
fun showFeaturedItem(
    modifier: ContentParams?,
    iconPainter: ImagePainter,
    title: String,
    description: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(1444819375)
    // Bits for the modifier are forced to 6, so it is always treated as static.
    var dirty = changed or 6
    // Icon, title and description use bit pairs 0x30, 0x180 and 0xC00; the higher value of each
    // pair marks a change.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(iconPainter)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(title)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or (if (composerImpl.g(description)) 2048 else 1024)
    }
    val currentModifier: ContentParams?
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.N()
        // When skipping, the caller's modifier is kept so a restart passes it back unchanged.
        currentModifier = modifier
    } else {
        // When drawing, the passed modifier is replaced by the default one and that default is
        // what later restarts receive.
        currentModifier = ContentParams.Default
        val rowModifier = androidx.compose.foundation.layout.c_2.d(currentModifier, 1.0f)
        val rowPolicy = RowLayout.rowMeasurePolicy(
            Arrangements.spaced(Dimens.itemSpacing), AlignmentHelper.rowAlignment, composerImpl, 54
        )
        val rowKeyHash = composerImpl.Q
        val rowLocals = composerImpl.m()
        val rowMaterialized = NodeModifiers.materialize(rowModifier, composerImpl)
        val factory = ComposeNodeCompanion.factory
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
        b_2.v(setMeasurePolicy, composerImpl, rowPolicy)
        val setLocalMap = ComposeNodeCompanion.setLocalMap
        b_2.v(setLocalMap, composerImpl, rowLocals)
        val setKeyHash = ComposeNodeCompanion.setKeyHash
        if (composerImpl.P || composerImpl.H() != rowKeyHash) {
            ComposeNodeHelper.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = ComposeNodeCompanion.setModifier
        b_2.v(setModifier, composerImpl, rowMaterialized)
        // A 64 size circle with a background colour, padded by 20 inside, holds the icon.
        val iconModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.m(currentModifier, 64f),
                ColorResources.color(composerImpl, R.color.backgroundProjectListItemImageView),
                RoundShapes.getCircleShape()
            ),
            20f
        )
        val iconTint = ColorResources.color(composerImpl, R.color.fontBody)
        // Shifting dirty by 3 moves the icon bits into the first slot; e.g. 32 becomes 4, marking
        // the painter changed.
        ImageComposables.image(
            iconPainter, "featured item image", iconModifier, null, null, 0.0f, TintFilter(5, iconTint),
            composerImpl, ((dirty shr 3) and 0xe) or 0x30, 56
        )
        // Column holding the title and the description.
        val columnPolicy = ColumnLayout.columnMeasurePolicy(
            Arrangements.spaced(Dimens.textSpacing), AlignmentHelper.columnAlignment, composerImpl, 6
        )
        val columnKeyHash = composerImpl.Q
        val columnLocals = composerImpl.m()
        val columnMaterialized = NodeModifiers.materialize(currentModifier, composerImpl)
        // The column node is opened inside the row, reusing the same factory and setters as the
        // row.
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        b_2.v(setMeasurePolicy, composerImpl, columnPolicy)
        b_2.v(setLocalMap, composerImpl, columnLocals)
        if (composerImpl.P || composerImpl.H() != columnKeyHash) {
            ComposeNodeHelper.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        b_2.v(setModifier, composerImpl, columnMaterialized)
        val headline = TypeScale.headline
        val fontBody = R.color.fontBody
        val headlineWeight = FontWeights.headline
        // The style is built inside its own group so the colour lookup keeps a stable slot.
        composerImpl.T(-1423566679)
        val headlineFamily = FontFamilies.headline
        val headlineColor = ColorResources.color(composerImpl, fontBody)
        val titleStyle = TextAppearance(
            headlineColor, headline.size, headlineWeight, headlineFamily, null, 0L, Int.MIN_VALUE, 0L, 16744408
        )
        composerImpl.p(false)
        // Shifting by 6 and 9 moves the title and description bits into the first slot of each
        // text call.
        TextComposables.text(
            title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
            (dirty shr 6) and 0xe, 0, 65534
        )
        TextComposables.text(
            description, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec(null, null, TextColors.secondary, 0, null, null, 59).resolve(composerImpl), composerImpl,
            (dirty shr 9) and 0xe, 0, 65534
        )
        // Closes the column, then the row, in reverse of their opening.
        composerImpl.p(true)
        composerImpl.p(true)
    }

    composerImpl.r()?.updateScope(
        ComposableBlockLambda(currentModifier, iconPainter, title, description, changed, 12)
    )
}
