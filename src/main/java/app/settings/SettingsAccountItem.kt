package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R

/** Section header of the account group of the settings list. */
@Composable
fun SettingsAccountItem() = showSectionHeader(stringResource(R.string.account_title, ""), Modifier.padding(top = Dimens.spacing))
