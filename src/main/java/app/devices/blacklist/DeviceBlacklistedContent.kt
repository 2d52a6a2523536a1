/*
 * Draws the blacklisted-device screen from the collected state. An upper column holds the icon,
 * the title and a message chosen by blacklisting state and device language. A lower column holds
 * the action buttons. The upper column takes the leftover height through weight, so the buttons
 * stay at the bottom. Both button callbacks come from the caller. Only the label and style of the
 * secondary button depend on the state.
 */
package app.devices.blacklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as ComposeState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.constants.Dimens
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.ui.widgets.AppText
import app.ui.widgets.LargeRoundButton
import app.ui.widgets.SizedGhostButton
import typography.TextSize
import typography.TextStyleDefaults
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.devices.blacklisted.BlacklistingState
import java.util.Locale

@Composable
internal fun DeviceBlacklistedContent(
    state: ComposeState<State>,
    onContactSupportClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    contentPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(
                vertical = Dimens.defaultSpacing
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.defaultSpacing)
                .weight(1.0f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Dimens.defaultSpacing),
        ) {
            // Uses connect_image when the device or its type is null, as happens before the first
            // UpdateDevice reaches the state.
            Image(
                painterResource(state.value.device?.deviceType?.deviceIcon ?: R.drawable.connect_image), null
            )
            AppText(
                text = stringResource(R.string.device_blacklisted_title),
                style = TextStyleDefaults(size = TextSize.largeTitle)
            )
            // Read once here for the message. The button row below reads state.value again for its
            // own check.
            val blacklistingInfo = state.value.blacklistingInfo

            val text = blacklistingInfo?.let {
                // Context for the getString fallback inside the inner let.
                val localContext = LocalContext.current
                // Only the language part of the locale is the lookup key. For example, a
                // French-Canada default gives "fr", so a dictionary with just a "fr-CA" key would
                // miss and fall through to "en".
                val locale = Locale.getDefault().language

                // The when is exhaustive over the three states. Warned and blocked each pick their
                // own message dictionary, and none skips the lookup entirely.
                when (it.blacklistingState) {
                    BlacklistingState.none -> null
                    BlacklistingState.warned -> {
                        it.blacklistedDeviceInfo.warnedMessageDict
                    }

                    BlacklistingState.blocked -> {
                        it.blacklistedDeviceInfo.blockedMessageDict
                    }
                }?.let { messageDict ->
                    // Device language first, then English, then the bundled default message
                    messageDict[locale] ?: messageDict["en"] ?: localContext.getString(
                        R.string.device_blacklisted_message
                    )
                }
            }

            // Covers both a null info or none state and the case where the lookup yields no text.
            AppText(
                text = text ?: stringResource(R.string.device_blacklisted_message),
                style = TextStyleDefaults(textAlign = TextAlign.Center)
            )
        }

        // Button column with no weight, so it takes only its natural height below the weighted
        // content.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(space = Dimens.defaultSpacing)
        ) {
            LargeRoundButton(
                title = stringResource(R.string.contact_support),
                onClick = { onContactSupportClicked() }
            )

            // Only blocked shows a large disconnect button. Warned, none and missing info show a
            // ghost continue button instead. Both call the same secondary callback.
            if (state.value.blacklistingInfo?.blacklistingState == BlacklistingState.blocked) {
                LargeRoundButton(
                    title = stringResource(R.string.settings_disconnect),
                    onClick = { onSecondaryButtonClicked() }
                )
            } else {
                SizedGhostButton(
                    title = stringResource(R.string.continue_button_title),
                    onClick = { onSecondaryButtonClicked() }
                )
            }
        }
    }
}
