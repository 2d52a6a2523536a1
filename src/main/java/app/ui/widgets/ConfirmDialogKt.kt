/*
 * Draws an inline confirmation card: a header row with an info icon, a bold title and a primary
 * button, then the message text, then an optional "learn more" button. The caller decides what
 * confirming does through the confirmed callback, since the card holds no visibility state of its
 * own. A non-null learnMoreUrl adds a secondary button that opens that address through the
 * platform URI handler.
 */
@file:JvmName("ConfirmDialogKt")

package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.constants.Dimens
import typography.TextColor
import typography.TextStyleDefaults as AppTextStyle
import typography.TextWeight
import theme.getThemeColor

/**
 * confirmLabel defaults to the general "done" string, resolved during composition, so callers only
 * pass it to override the label.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    learnMoreUrl: String?,
    confirmLabel: String = stringResource(R.string.general_done),
    confirmed: () -> Unit,
) {
    // The handler is read here during composition because the click lambda runs outside
    // composition, where CompositionLocal values cannot be read.
    val uriHandler = LocalUriHandler.current
    val onSurfaceColor = getThemeColor(R.color.backgroundCustomCardView)

    // Padding comes before clip and background, so the vertical gap lies outside the rounded card,
    // and background follows clip so the card colour takes the rounded corners.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.padding, Alignment.Top),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(vertical = Dimens.padding)
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(onSurfaceColor)

    ) {
        // SpaceBetween pushes the icon and title group to the start and the confirm button to the
        // end of the full-width row.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.padding)
                .padding(top = Dimens.padding),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    Dimens.spacing,
                    Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_info),
                    contentDescription = "Attention icon",
                    modifier = Modifier.size(32.dp),
                    tint = getThemeColor(TextColor.error.colorRes)
                )
                Text(
                    text = title,
                    style = AppTextStyle(
                        fontWeight = TextWeight.bold
                    ).toTextStyle()
                )
            }

            // Clicking only calls confirmed; dismissing or hiding the card is left to the caller.
            PrimaryButton(confirmLabel, null) { confirmed() }
        }

        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.padding),
            style = AppTextStyle().toTextStyle()
        )

        // The null check also smart-casts learnMoreUrl, so the click lambda can pass it to openUri
        // as a non-null String.
        if (learnMoreUrl != null) {
            SecondaryButton(
                text = stringResource(R.string.learn_more),
                modifier = Modifier
                    .padding(start = Dimens.padding)
                    .padding(bottom = Dimens.padding),
                onClick = { uriHandler.openUri(learnMoreUrl) },
            )
        }
    }
}
