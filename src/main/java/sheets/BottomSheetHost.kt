/*
 * Renders the web screen's title as a single large headline text.
 */
package sheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants.Dimens
import androidx.compose.material3.MaterialTheme

/** The web screen's body: the page title; the page itself opens in the browser (MainActivity.openWebPage). */
@Composable
fun BottomSheetHost(content: String?) {
    // A null title becomes an empty string, so the text still takes its full width and padding.
    Text(content.orEmpty(), Modifier.fillMaxWidth().padding(Dimens.medium), style = MaterialTheme.typography.titleLarge)
}
