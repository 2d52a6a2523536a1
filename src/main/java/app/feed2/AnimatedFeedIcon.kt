package app.feed2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils

/**
 * The feed image's placeholder (the content of its AnimatedVisibility): the feed icon, tinted.
 */
@Composable
fun AnimatedFeedIcon() {
    // Empty content description marks the icon as decorative.
    Icon(
        painterResource(R.drawable.icv_feed_unselected),
        "",
        Modifier.size(24.dp),
        tint = ComposeTextUtils.getThemeColor(R.color.gray90_50)
    )
}
