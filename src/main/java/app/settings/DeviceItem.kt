package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R

/** Section header of the device group of the settings list; a header only, never a clickable row. */
@Composable
fun DeviceItem() = showSectionHeader(stringResource(R.string.device), Modifier.padding(top = Dimens.spacing))
