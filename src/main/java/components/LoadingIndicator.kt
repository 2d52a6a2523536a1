package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widgets.LoadingIndicatorSection

/** The app's loading indicator under the name its callers use. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = LoadingIndicatorSection(modifier)
