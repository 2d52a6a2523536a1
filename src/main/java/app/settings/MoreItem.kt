package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R

/** Section header of the "more" group of the settings list. */
@Composable
fun MoreItem() = showSectionHeader(stringResource(R.string.more_uppercase), Modifier.padding(top = Dimens.spacing))
