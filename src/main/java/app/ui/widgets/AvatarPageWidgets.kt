/*
 * Small wrappers around the app's controls. PageWithAppBar is a Material Button with a fixed
 * form-element height. TextActionButton and LoadingIndicator simply delegate to GhostSmallButton
 * and LoadingIndicatorSection.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.jalrezo.masterapp.R

/** The page's main action: a full button showing [content], padded by [contentPadding]. */
@Composable
fun PageWithAppBar(content: @Composable () -> Unit, modifier: Modifier, contentPadding: Dp, enabled: Boolean, onClick: () -> Unit) {
    // The height comes from a dimension resource and the same padding is applied on all four
    // sides; a disabled button does not call onClick.
    Button(
        onClick = onClick,
        modifier = modifier.height(dimensionResource(R.dimen.form_element_height)),
        enabled = enabled,
        contentPadding = PaddingValues(contentPadding),
    ) { content() }
}

/** A text-only action button (the small ghost button). */
@Composable
fun TextActionButton(title: String, onClick: () -> Unit) = GhostSmallButton(title = title, onClick = onClick)

/** The app's loading indicator. */
@Composable
fun LoadingIndicator() = LoadingIndicatorSection()
