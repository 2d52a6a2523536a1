/*
 * Renders a tool's description block as a composable function object. It shows an optional small
 * semi-bold heading from the current ToolMethod, then the fixed title text, then a button that
 * opens the method's link when it has one. Because descriptionState is read inside the
 * composition, setting a new method in that state recomposes the block.
 */
package app.tools.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import typography.TextStyleDefaults as AppTextStyle
import typography.TextSize as FontSize
import typography.TextWeight as FontWeightType
import typography.TextColor
import app.ui.widgets.GhostButton
import com.jalrezo.masterapp.R

class DescriptionItemContent(
    private val descriptionState: MutableState<out ToolMethod>,
    @StringRes private val titleResId: Int
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        Column {
            val descriptionData by descriptionState
            // The heading is left out when the method has no heading resource, but the title below
            // is always shown.
            descriptionData.descriptionTitleResId?.let {
                Text(
                    text = stringResource(it),
                    style = AppTextStyle(
                        weight = FontWeightType.semiBold,
                        size = FontSize.tiny,
                        color = TextColor.secondary
                    ).toTextStyle()
                )
            }
            Text(
                text = stringResource(titleResId),

                style = AppTextStyle(
                    size = FontSize.tiny,
                    color = TextColor.secondary
                ).toTextStyle()
            )
            val learnMoreLink = descriptionData.learnMoreLink
            learnMoreLink?.let {
                // The URI handler is read here in composable scope and only captured by the click
                // lambda, since composition locals can't be read from a callback.
                val uriHandler = LocalUriHandler.current
                GhostButton(
                    title = stringResource(R.string.learn_more),
                ) {
                    uriHandler.openUri(
                        it
                    )
                }
            }
        }
    }
}
