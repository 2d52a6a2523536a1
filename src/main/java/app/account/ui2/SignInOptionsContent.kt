package app.account.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.b_2
import app.animation.visible.AnimatedVisibilityScope
import app.constants.Dimens
import app.constants.FontSizes
import app.settings2.DrawableResources
import app.ui.layout.ComposeNodeCompanion
import app.ui.widgets.ProgressIndicator
import com.jalrezo.masterapp.R
import fonts.FontFamilies
import images.ImageComposables
import layout.Arrangements
import layout.RowLayout
import material.TextComposables
import app.ui.layout.ComposeNodeHelper
import alreno.StringResources
import typography.TextWeight as FontWeights
import ui.AlignmentHelper
import ui.ContentParams
import ui.NodeModifiers

object SignInOptionsContent : (AnimatedVisibilityScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        visible: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        // While visible, only a progress indicator is drawn in place of the button content.
        if (visible) {
            // Each branch opens its own group with a distinct key so switching branches replaces,
            // not reuses, the content.
            composerImpl.T(262534299)
            ProgressIndicator.show(null, 0.0f, composerImpl, 0, 3)
            composerImpl.p(false)
        } else {
            composerImpl.T(262625067)
            // Row holding the Google logo and the button title.
            val rowPolicy = RowLayout.rowMeasurePolicy(
                Arrangements.spaced(Dimens.itemSpacing), AlignmentHelper.rowAlignment, composerImpl, 54
            )
            val keyHash = composerImpl.Q
            val localMap = composerImpl.m()
            val materialized = NodeModifiers.materialize(ContentParams.Default, composerImpl)
            val factory = ComposeNodeCompanion.factory
            composerImpl.X()
            // On first composition the row node is created from the factory; afterwards the
            // existing node is reused.
            if (composerImpl.P) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            b_2.v(ComposeNodeCompanion.setMeasurePolicy, composerImpl, rowPolicy)
            b_2.v(ComposeNodeCompanion.setLocalMap, composerImpl, localMap)
            val setKeyHash = ComposeNodeCompanion.setKeyHash
            // The key hash is written on creation or when the stored value differs, keeping saved
            // state tied to this position.
            if (composerImpl.P || composerImpl.H() != keyHash) {
                ComposeNodeHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            b_2.v(ComposeNodeCompanion.setModifier, composerImpl, materialized)
            ImageComposables.image(
                DrawableResources.painter(R.drawable.icv_google, composerImpl, 0), "Google logo", null, null,
                null, 0.0f, null, composerImpl, 48, 124
            )
            val title = StringResources.get(composerImpl, R.string.continue_with_google_button_title)
            TextComposables.text(
                title, null, 0L, FontSizes.primaryButton, FontWeights.button, FontFamilies.button, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 1772544, 0, 130966
            )
            // First call closes the row node, second closes the group opened for this branch;
            // order must match the openings.
            composerImpl.p(true)
            composerImpl.p(false)
        }
    }
}
