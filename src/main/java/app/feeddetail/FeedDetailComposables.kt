/*
 * Renders the detail screen for one feed item. FeedDetailRoute reads state and one-off effects
 * from the Hilt-provided view model in a lifecycle-aware way. It sends back and learn-more clicks
 * to the view model rather than acting on them itself. The resulting effects reach
 * FeedDetailEffectHandler, which holds the URI handler, the feed id and the back callback.
 * FeedDetailContent picks a loading, body or empty view, and FeedDetailBody lays out the image,
 * the text and an optional link button.
 */
package app.feeddetail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.FeedImage
import app.feeddetail.effect.FeedDetailEffectHandler
import app.ui.theme.appTopBarColors
import app.ui.widgets.AppText
import app.ui.components.EmptyState
import app.ui.components.LinkButton
import components.LoadingIndicator
import app.ui.flow.rememberFlowWithLifecycle
import typography.appFontFamily
import app.ui.scroll.rememberScrollConnection
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectStateWithLifecycle
import app.ui.text.CustomTextStyle
import typography.TextSize as FontSizeStyle
import typography.TextWeight as FontWeightStyle
import app.ui.text.PresetTextStyle
import typography.TextColor as TextColorStyle
import app.ui.text.TypographyStyle
import app.constants.Dimens
import app.ui.widgets.BackButtons as Buttons
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed

@Composable
fun FeedDetailRoute(
    feedId: String,
    lightMode: Boolean,
    modifier: Modifier = Modifier,
    viewModel: FeedDetailViewModel = hiltViewModel<FeedDetailViewModel>(),
    onBackClicked: () -> Unit
) {
    // With the androidx helper, collection pauses while the lifecycle is below STARTED, and the
    // last collected state is kept.
    val state by viewModel.state.collectStateWithLifecycle()
    val effect = rememberFlowWithLifecycle(viewModel.effect)
    val uriHandler = LocalUriHandler.current

    // Handles one-off effects emitted by the view model
    LaunchedEffect(effect) {
        // The handler is the collector for every effect. Keying on the effect flow restarts
        // collection only when a different flow instance is remembered.
        effect.collect(FeedDetailEffectHandler(uriHandler, feedId, onBackClicked))
    }

    // Both callbacks only notify the view model. Navigation and URL opening happen later, when the
    // resulting effect reaches the handler above. For example, a learn-more tap goes to
    // onLearnMoreClicked(link) and not straight to the uriHandler.
    FeedDetailContent(
        feed = state.feed,
        isLoading = state.isLoading,
        lightMode = lightMode,
        onBack = { viewModel.onBackClicked() },
        onLearnMore = { viewModel.onLearnMoreClicked(it) },
        modifier = modifier
    )
}

@Composable
fun FeedDetailContent(
    feed: Feed?,
    isLoading: Boolean,
    lightMode: Boolean,
    onBack: () -> Unit,
    onLearnMore: (String) -> Unit,
    modifier: Modifier
) {
    Scaffold(
        topBar = {
            TopBar(lightMode, onBack)
        },
        content = { contentPadding ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.backgroundFeed))
                    .padding(contentPadding)
            ) {
                // Only isLoading is the animated target, so a change of feed while loading stays
                // false swaps the content without a transition. The loading branch wins even when
                // a feed is already present.
                AnimatedContent(targetState = isLoading) { loading ->
                    if (loading) {
                        LoadingIndicator()
                    } else if (feed != null) {
                        FeedDetailBody(feed, onLearnMore)
                    } else {
                        // Reached when loading has finished and the feed is null. The button text
                        // is empty and its click does nothing.
                        EmptyState(
                            message = stringResource(R.string.feed_empty_message),
                            buttonText = "",
                            onButtonClick = {}
                        )
                    }
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(lightMode: Boolean, onBack: () -> Unit) {
    // The top inset is forced to zero, so the bar adds no status-bar padding of its own.
    TopAppBar(
        title = {},
        navigationIcon = {
            Buttons.BackButton(
                onBackClick = onBack,
                lightMode = lightMode
            )
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopBarColors()
    )
}

@Composable
fun FeedDetailBody(feed: Feed, onLearnMore: (String) -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.backgroundProjectListScreen))
    ) {
        // weight(1f) gives this column all the height left over, which keeps the optional link
        // button pinned at the bottom of the outer column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .nestedScroll(rememberScrollConnection()),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)
        ) {
            // The image always reserves at least 200dp of height, whatever size it turns out to
            // be.
            FeedImage(
                feed.imageUrl,
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp)
            )
            Column(
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
                // The title is capped at two lines, while the description below has no line limit.
                AppText(
                    feed.title,
                    style = PresetTextStyle(TypographyStyle.title2),
                    maxLines = 2
                )
                AppText(
                    feed.formattedDate,
                    style = CustomTextStyle(
                        FontWeightStyle.semiBold,
                        FontSizeStyle.tiny,
                        TextColorStyle.secondary
                    )
                )
            }
            // Line height scales with the font size. For a size of 16, it works out to 16 × 1.24 =
            // 19.84sp.
            val textSize = FontSizeStyle.standard
            Text(
                text = feed.description,
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                color = colorResource(TextColorStyle.primary.colorRes),
                fontSize = textSize.size.sp,
                fontFamily = appFontFamily,
                letterSpacing = (-0.34).sp,
                lineHeight = (textSize.size * 1.24).sp
            )
        }
        // Copying the link into a local val allows a smart cast to non-null. It also fixes the
        // value that the click lambda captures.
        val link = feed.link
        if (link != null) {
            LinkButton(
                text = stringResource(R.string.learn_more),
                modifier = Modifier.padding(bottom = Dimens.horizontalPadding),
                onClick = { onLearnMore(link) }
            )
        }
    }
}
