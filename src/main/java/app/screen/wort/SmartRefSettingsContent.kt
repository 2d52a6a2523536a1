/*
 * Shows the SmartRef settings note in one of two forms, chosen by targetState. While it is true, a
 * confirm dialog appears. Otherwise a small secondary-coloured description appears with a
 * learn-more button that opens url through an ACTION_VIEW intent. Confirming launches
 * ClearPreferencesSuspend in the view model's scope, so the write is not cancelled when this
 * content leaves composition.
 */
package app.screen.wort

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.constants.Dimens
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import app.ui.widgets.ConfirmDialog
import app.ui.widgets.GhostButton
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch

@Composable
fun SmartRefSettingsContent(
    targetState: Boolean,
    url: String,
    viewModel: SmartRefViewModel,
    context: Context
) {
    if (targetState) {
        val confirmTitle = stringResource(R.string.confirm_smartref_settings)
        val confirmMessage = stringResource(R.string.calculations_smartref_settings_description)
        // Keyed on viewModel, so one lambda instance survives recompositions and is rebuilt only
        // when a different view model arrives.
        val onConfirm: () -> Unit = remember(viewModel) {
            { viewModel.viewModelScope.launch { ClearPreferencesSuspend(viewModel) } }
        }

        ConfirmDialog(
            confirmTitle,
            confirmMessage,
            url,
            confirmed = onConfirm
        )
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
            val smartRefSettingsDescription =
                stringResource(R.string.calculations_smartref_settings_description_without_badge)

            AppText(
                text = smartRefSettingsDescription,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.padding_standard)
                ),
                style = TextStyleDefaults(
                    size = TextSize.tiny,
                    color = TextColor.secondary
                )
            )
            val learnMoreLabel = stringResource(R.string.learn_more)
            // Keyed on context and url, so a changed link yields a new handler instead of one that
            // still opens the old address.
            val learnMoreOnClick: () -> Unit = remember(context, url) {
                { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            GhostButton(
                title = learnMoreLabel,
                onClick = learnMoreOnClick
            )
        }
    }
}
