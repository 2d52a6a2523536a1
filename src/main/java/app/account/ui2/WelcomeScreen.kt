package app.account.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.b_2
import app.constants.Dimens
import app.settings2.DrawableResources
import app.ui.layout.ComposeNodeCompanion
import com.jalrezo.masterapp.R
import app.ui.compose.ScreenLambda
import layout.Arrangements
import layout.ColumnLayout
import app.ui.layout.ComposeNodeHelper
import alreno.StringResources
import ui.AlignmentHelper
import ui.ContentParams
import ui.NodeModifiers

// Column of the three featured items shown on the welcome screen.
fun showWelcomeScreen(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(1257891351)
    // With no caller flags this screen has no inputs to compare, so it may skip entirely.
    if (changed == 0 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val fullWidth = androidx.compose.foundation.layout.c_2.d(ContentParams.Default, 1.0f)
        val padding = Dimens.screenPadding
        // Full width with horizontal padding and bottom spacing; the last argument selects which
        // padding values apply.
        val columnModifier = androidx.compose.foundation.layout.a_2.m(
            fullWidth, padding, 0.0f, Dimens.itemSpacing, 0.0f, 10
        )
        // Items are spaced by the same screen padding used at the sides.
        val columnPolicy = ColumnLayout.columnMeasurePolicy(
            Arrangements.spaced(padding), AlignmentHelper.columnAlignment, composerImpl, 6
        )
        val keyHash = composerImpl.Q
        val localMap = composerImpl.m()
        val materialized = NodeModifiers.materialize(columnModifier, composerImpl)
        val factory = ComposeNodeCompanion.factory
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        b_2.v(ComposeNodeCompanion.setMeasurePolicy, composerImpl, columnPolicy)
        b_2.v(ComposeNodeCompanion.setLocalMap, composerImpl, localMap)
        val setKeyHash = ComposeNodeCompanion.setKeyHash
        if (composerImpl.P || composerImpl.H() != keyHash) {
            ComposeNodeHelper.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        b_2.v(ComposeNodeCompanion.setModifier, composerImpl, materialized)
        // Items appear in this order: third, first, then the sync feature; each passes 0 flags so
        // it compares its own inputs.
        showFeaturedItem(
            null,
            DrawableResources.painter(R.drawable.ic_welcome_screen_third, composerImpl, 0),
            StringResources.get(composerImpl, R.string.welcome_screen_third_item_title),
            StringResources.get(composerImpl, R.string.welcome_screen_third_item_description),
            composerImpl,
            0
        )
        showFeaturedItem(
            null,
            DrawableResources.painter(R.drawable.ic_welcome_screen_first, composerImpl, 0),
            StringResources.get(composerImpl, R.string.welcome_screen_first_item_title),
            StringResources.get(composerImpl, R.string.welcome_screen_first_item_description),
            composerImpl,
            0
        )
        showFeaturedItem(
            null,
            DrawableResources.painter(R.drawable.ic_sparkle, composerImpl, 0),
            StringResources.get(composerImpl, R.string.account_feature_multi_device_sync_title),
            StringResources.get(composerImpl, R.string.account_feature_multi_device_sync_desc),
            composerImpl,
            0
        )
        // Closes the column node opened above.
        composerImpl.p(true)
    }

    // Restart reuses the same flags so skipping behaves the same on recomposition.
    composerImpl.r()?.updateScope(ScreenLambda(changed, 7))
}
