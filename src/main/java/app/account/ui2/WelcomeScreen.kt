package app.account.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import com.jalrezo.masterapp.R

// Column of the three featured items shown on the welcome screen.
@Composable
fun showWelcomeScreen() {
    val padding = Dimens.screenPadding
    // Full width with horizontal padding and bottom spacing; items are spaced by the screen padding.
    Column(
        Modifier.fillMaxWidth().padding(start = padding, end = padding, bottom = Dimens.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        // Items appear in this order: third, first, then the sync feature.
        showFeaturedItem(
            null, painterResource(R.drawable.ic_welcome_screen_third),
            stringResource(R.string.welcome_screen_third_item_title), stringResource(R.string.welcome_screen_third_item_description),
        )
        showFeaturedItem(
            null, painterResource(R.drawable.ic_welcome_screen_first),
            stringResource(R.string.welcome_screen_first_item_title), stringResource(R.string.welcome_screen_first_item_description),
        )
        showFeaturedItem(
            null, painterResource(R.drawable.ic_sparkle),
            stringResource(R.string.account_feature_multi_device_sync_title), stringResource(R.string.account_feature_multi_device_sync_desc),
        )
    }
}
