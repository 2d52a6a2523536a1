/*
 * Two selectable rows, On and Off, are bound to the view model's deviceSettings flag: the row that
 * matches the flag is drawn in the selected style, and tapping a row launches a save only when it
 * would change the stored value.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.constants.Dimens
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch
import typography.TextColor
import typography.TextStyleDefaults
import typography.TextWeight

/**
 * The legacy connection page (the plain form of LegacyConnectionSettings' Composer-passing
 * LegacyConnectionScreen/SelectableOption and its row lambdas OnToggleItem, OffToggleItem,
 * StateChangeAction, LegacyConnectionDescription): the description and an On and an Off row; the
 * stored flag marks one, a click on the other stores it.
 */
@Composable
fun LegacyConnectionSettings(viewModel: LegacyConnectionViewModel? = null) {
    // A non-null argument is used as given; only a null one asks Hilt for the screen's instance.
    val screenViewModel = viewModel ?: hiltViewModel<LegacyConnectionViewModel>()
    // Starts as false until the flow emits, so Off shows as selected on the first frame.
    val enabled by screenViewModel.deviceSettings.collectAsState(false)
    val padding = Dimens.contentPadding
    LazyColumn(
        Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)),
        contentPadding = PaddingValues(padding, padding, padding, padding),
    ) {
        item { Text(stringResource(R.string.legacy_connection_description)) }
        item { Spacer(Modifier.height(Dimens.contentPadding)) }
        // Both rows pass the value currently shown, so tapping the already selected row stores
        // nothing.
        item { SelectableOption(stringResource(R.string.on), enabled) { save(screenViewModel, enabled, true) } }
        item { SelectableOption(stringResource(R.string.off), !enabled) { save(screenViewModel, enabled, false) } }
    }
}

/** StateChangeAction: stores the new value only when it differs from the current one. */
private fun save(viewModel: LegacyConnectionViewModel, current: Boolean, value: Boolean) {
    if (current != value) {
        // Launched in viewModelScope, so the write is not tied to this composition and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { SaveLegacyConnectionSetting(viewModel, value) }
    }
}

@Composable
private fun SelectableOption(text: String, isSelected: Boolean, onClick: () -> Unit) {
    // The selected row changes weight and colour; the unselected row keeps the plain defaults.
    val style = if (isSelected) TextStyleDefaults(weight = TextWeight.semiBold, color = TextColor.ghost) else TextStyleDefaults()
    Text(
        text,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Dimens.contentPadding, Dimens.itemPadding),
        style = style.toTextStyle(),
    )
}
