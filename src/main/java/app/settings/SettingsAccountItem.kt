package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.widgets.SectionHeader
import com.jalrezo.masterapp.R

/**
 * Lambda extension on LazyItemScope so it can be placed directly as an item in a lazy list.
 */
val SettingsAccountItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
        titleHeader =
            stringResource(
                R.string.account_title,
            ),
    )
}
