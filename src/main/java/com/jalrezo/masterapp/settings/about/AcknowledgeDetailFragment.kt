/*
 * Shows one acknowledgement, received as a navigation argument from the list screen: its name as a
 * title, an optional website button and the licence text in a rounded card. The whole column
 * scrolls, and the fragment holds no state beyond the empty NoViewModel.
 */
package com.jalrezo.masterapp.settings.about

import about.AcknowledgeDetailFragmentArgs
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.widgets.SizedGhostButton
import app.ui.widgets.styledTextWithOptions
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import theme.getThemeColor
import typography.TextSize
import typography.TextStyleDefaults

class AcknowledgeDetailFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    /**
     * Read lazily from the fragment's navigation arguments on first access.
     */
    private val args: AcknowledgeDetailFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        val item = args.acknowledgment
        // Captured once here so the button's click lambda can open the URL.
        val uriHandler = LocalUriHandler.current
        // Modifier order matters: the background fills the screen behind the scroll, and the 16 dp
        // padding sits inside the scrolling content, so it scrolls away with the text rather than
        // staying fixed.
        Column(
            Modifier.fillMaxSize().background(getThemeColor(R.color.backgroundScreen))
                .verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            styledTextWithOptions(item.name, style = TextStyleDefaults(size = TextSize.title2))
            // A null urlString means no website button is shown at all.
            item.urlString?.let { url ->
                SizedGhostButton(stringResource(R.string.visit_website_button_title), onClick = { uriHandler.openUri(url) })
            }
            // Blank or whitespace-only licence text hides the card entirely rather than drawing an
            // empty box.
            if (item.licenseText.isNotBlank()) {
                styledTextWithOptions(
                    item.licenseText,
                    Modifier.fillMaxWidth()
                        .background(getThemeColor(R.color.backgroundCustomCardView), RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    style = TextStyleDefaults(size = TextSize.tiny),
                )
            }
        }
    }

    override fun getViewModel() = noViewModel
}
