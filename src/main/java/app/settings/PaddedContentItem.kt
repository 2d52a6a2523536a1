/*
 * Builds the settings screen as one lazy column whose rows read the State fields and pass taps to
 * the caller's callbacks. The view model is handed to the Measurement header for its tap counter
 * and to the theme row for saving. Each card's rows get groupedItemModifier with their index and
 * the card size, so the index and count pairs must match the rows that are actually emitted.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.bluetooth.ui.MoreItem as MoreRow
import app.constants.Dimens
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R

/**
 * Scaffold body: the settings list, padded by the scaffold insets plus the standard spacing on
 * every side. Groups: account (sign-in or the signed-in user, and upgrade while not premium),
 * measurement (mode, display units, calculations, theme), device (manage, add) and more.
 */
@Composable
fun PaddedContentItem(
    paddingValues: PaddingValues = PaddingValues(),
    onPremiumDialogClicked: () -> Unit,
    onMeasurementModeClicked: () -> Unit,
    onDisplayUnitsClicked: () -> Unit,
    onCalculationsClicked: () -> Unit,
    onManageDevicesClicked: () -> Unit,
    onAddDeviceClicked: () -> Unit,
    onAccountDialogClicked: (Any?) -> Unit,
    onMoreItemClicked: (MoreRow) -> Unit,
    recipe: State,
    viewModel: SettingsViewModel,
) {
    val direction = LocalLayoutDirection.current
    val spacing = Dimens.spacing
    // Start and end insets are resolved for the current layout direction, so right-to-left layouts
    // mirror correctly; for example, a top inset of 56dp and a spacing of 16dp give a top padding
    // of 72dp.
    val contentPadding = PaddingValues(
        paddingValues.calculateStartPadding(direction) + spacing, paddingValues.calculateTopPadding() + spacing,
        paddingValues.calculateEndPadding(direction) + spacing, paddingValues.calculateBottomPadding() + spacing,
    )
    LazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding) {
        item { SettingsAccountItem() }
        item {
            // With no user the title is the sign-in text. With only an email, the email is the
            // title and there is no subtitle. With a display name, the name is the title and the
            // email is the subtitle.
            val user = recipe.currentUser
            // The card size is 1 for premium users, because the row stands alone, and 2 otherwise,
            // because the upgrade row follows it.
            SettingsRow(
                user?.displayName ?: user?.email ?: stringResource(R.string.sign_in), groupedItemModifier(0, if (recipe.hasPremium) 1 else 2, Modifier),
                subtitle = user?.email?.takeIf { user.displayName != null }, showChevron = true, onClick = { onAccountDialogClicked(user) },
            )
        }
        // Premium users get no upgrade row, which is why the account card size above drops to 1.
        if (!recipe.hasPremium) {
            item {
                SettingsRow(stringResource(R.string.settings_screen_upgrade_app), groupedItemModifier(1, 2, Modifier), showChevron = true, onClick = onPremiumDialogClicked)
            }
        }
        item { MeasurementItem(viewModel) }
        item { MeasurementModeItem(onMeasurementModeClicked, recipe) }
        item { DisplayUnitsItem(onDisplayUnitsClicked) }
        item { CalculationsItem(onCalculationsClicked, recipe) }
        item { ThemeItem(viewModel, recipe) }
        item { DeviceItem() }
        item { ManageDevicesItem(onManageDevicesClicked) }
        // Index 1 of 2 pairs this row with ManageDevicesItem, which takes index 0.
        item {
            SettingsRow(stringResource(R.string.add_new_device), groupedItemModifier(1, 2, Modifier), showChevron = true, onClick = onAddDeviceClicked)
        }
        item { MoreItem() }
        items(recipe.moreItems) { item ->
            val index = recipe.moreItems.indexOf(item)
            SettingsRow(
                stringResource(item.titleResId), groupedItemModifier(index, recipe.moreItems.size, Modifier),
                icon = painterResource(item.iconResId), onClick = { onMoreItemClicked(item) },
            )
        }
    }
}
