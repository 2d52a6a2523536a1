/*
 * Shows either a grid of selectable items or a loading indicator, depending on the visible flag.
 * When visible, it reads an image size from a dimension resource and builds adaptive cells of that
 * size. It resolves padding from animationSpec and the layout direction, then passes a
 * SelectorGridContent to GridComposables.verticalGrid with card-spaced arrangements. The grid
 * content object is rebuilt only when a check on items, size, onItemClick or selectedItem reports
 * true, or H() yields k_2.a; otherwise the earlier object is reused.
 */
package app.projects.styles

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.k_2
import animation.AnimatedScope
import app.constants.Dimens
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R
import compose.GridComposables
import dimens.DimensionResources
import grid.AdaptiveCells
import grid.GridScope
import layout.Arrangements
import layout.Insets
import app.concurrent.AbvRecordingMapper
import platform.PlatformLocals
import ui.Alignments
import unit.Direction

@Suppress("UNCHECKED_CAST")
class AnimatedSelectorContent(
    val animationSpec: Insets,
    val items: ArrayList<String>,
    val onItemClick: (String) -> Unit,
    val selectedItem: String
) : (AnimatedScope, Boolean, Composer, Int) -> Unit {
    @Override
    override fun invoke(
        scope: AnimatedScope,
        visible: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // The cast requires the composer to be a ComposerImpl; any other implementation throws
        // ClassCastException here.
        val composerImpl = composer as ComposerImpl

        if (visible) {
            composerImpl.T(-1080174660)
            val size = DimensionResources.dimension(composerImpl, R.dimen.size_projects_card_item_image_view)
            val content = AdaptiveCells(size)
            val cardSpacing = Dimens.cardSpacing
            // Despite its name, this value is the layout Direction from
            // PlatformLocals.localDirection, which resolve combines with animationSpec.
            val animDuration = composerImpl.k(PlatformLocals.localDirection) as Direction

            val animDuration2 = AbvRecordingMapper.resolve(animationSpec, animDuration)
            val horizontalMods =
                Arrangements.spacedByAligned(cardSpacing, Alignments.horizontalAlignment)
            val verticalMods = Arrangements.spacedBy(cardSpacing)
            composerImpl.T(2043382236)
            // The non-short-circuit or calls every check, so each of i, d and g runs even after an
            // earlier one returns true.
            val update = composerImpl.i(items) or composerImpl.d(size)
            val update2 = update or composerImpl.g(onItemClick)
            val update3 = update2 or composerImpl.g(selectedItem)

            var verticalContent2 = composerImpl.H()

            if (update3 || verticalContent2 === k_2.a) {
                verticalContent2 = SelectorGridContent(items, size, onItemClick, selectedItem)
                composerImpl.e0(verticalContent2)
            }
            composerImpl.p(false)
            GridComposables.verticalGrid(
                content,
                null,
                null,
                animDuration2,
                verticalMods,
                horizontalMods,
                null,
                false,
                null,
                (verticalContent2 as Function1<GridScope, Unit>),
                composerImpl,
                0x001b_0000,
                0,
                918
            )

            composerImpl.p(false)
        } else {
            composerImpl.T(-1078392718)
            // While not visible, only the loading indicator is shown in place of the grid.
            LoadingIndicatorSection.showLoadingIndicator(0, 1, null, composerImpl)
            composerImpl.p(false)
        }
    }
}
