package app.feed2

import I8.Icon
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils
import alreno.PainterUtils

/**
 * Content lambda for AnimatedVisibility; one shared instance is reused through the companion.
 */
class AnimatedFeedIcon : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Empty content description marks the icon as decorative. The trailing integers are passed
        // straight through to Icon with the composer.
        Icon(
            PainterUtils.getIcon(R.drawable.icv_feed_unselected, composer, 6),
            "",
            Modifier.size(24.dp),
            ColorFilter.tint(ComposeTextUtils.getThemeColor(composer, R.color.gray90_50)),
            composer,
            432,
            56
        )
    }

    companion object {
        val instance = AnimatedFeedIcon()
    }
}
