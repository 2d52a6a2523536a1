/*
 * Hosts the feed sheet's navigation between the list and an entry's detail, and draws the list.
 * FeedListRoute collects the view model's state and effects and turns an OpenFeedEffect into
 * navigation to FeedDetail. FeedListContent holds no state of its own: from the state it picks a
 * loading indicator, an empty message or the entry list. Back from a detail pops to the list when
 * the list lies beneath it; otherwise it closes the sheet.
 */
package app.feed3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.constants.Dimens
import app.feed.FeedImage
import app.feed2.Feed2
import app.feed2.FeedDetail
import app.feed2.FeedList
import app.feeddetail.FeedDetailRoute
import app.ui.components.EmptyState
import app.ui.text.CustomTextStyle
import app.ui.text.PresetTextStyle
import app.ui.text.TypographyStyle
import app.ui.theme.appTopBarColors
import app.ui.widgets.AppText
import app.ui.widgets.topBarTitle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed
import components.LoadingIndicator
import typography.TextColor
import typography.TextSize
import typography.TextWeight

/**
 * The feed sheet's content: the feed list, and an entry's detail on top of it; with
 * [feedDetailId] (the forced feed) it opens on that entry. [onCloseClick] closes the sheet.
 */
@Composable
fun FeedNavHost(feedDetailId: FeedDetail? = null, onCloseClick: () -> Unit) {
    // Remembered, so the back stack survives recompositions.
    val navController = rememberNavController()
    // A given detail becomes the start destination, so no list entry lies beneath it on the back
    // stack.
    val start: Feed2 = feedDetailId ?: FeedList
    NavHost(navController, startDestination = start) {
        composable<FeedList> {
            // Each click pushes a new FeedDetail above the list.
            FeedListRoute(onFeedClick = { navController.navigate(FeedDetail(it)) }, onCloseClick = onCloseClick)
        }
        // The id is decoded from the serializable route by toRoute. When the detail was the start
        // destination there is no previous entry, so back closes the sheet instead of popping.
        composable<FeedDetail> { entry ->
            FeedDetailRoute(
                feedId = entry.toRoute<FeedDetail>().id,
                lightMode = false,
                onBackClicked = { if (navController.previousBackStackEntry != null) navController.popBackStack() else onCloseClick() }
            )
        }
    }
}

/**
 * By default the Hilt view model is scoped to the current navigation back-stack entry.
 */
@Composable
fun FeedListRoute(
    onFeedClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    viewModel: FeedListViewModel = hiltViewModel<FeedListViewModel>(),
) {
    // Collection pauses while the lifecycle is below started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model, so effects are collected once per instance. Effects other than
    // OpenFeedEffect are ignored.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { if (it is OpenFeedEffect) onFeedClick(it.feedId) }
    }
    // Clicks go through the view model, so navigation only ever happens via the effect collected
    // above.
    FeedListContent(state, onCloseClick, { viewModel.refresh() }, { viewModel.onFeedClicked(it) })
}

/**
 * TopAppBar is an experimental Material 3 API, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedListContent(state: FeedListState, onCloseClick: () -> Unit, onRefresh: () -> Unit, onFeedClick: (Feed) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { topBarTitle(stringResource(R.string.feed_title), null) },
                navigationIcon = {
                    IconButton(onClick = onCloseClick) {
                        Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.general_close))
                    }
                },
                actions = {
                    IconButton(onClick = onRefresh, enabled = !state.isRefreshing) {
                        // The refresh button is disabled while isRefreshing is true, so taps
                        // during a refresh do nothing.
                        Icon(painterResource(R.drawable.icv_refresh_arrow), stringResource(R.string.refresh_button_title))
                    }
                },
                colors = appTopBarColors()
            )
        },
        containerColor = colorResource(R.color.backgroundFeed),
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // The branch order matters. Loading with no entries shows the spinner, no entries
            // shows the empty message, and any entries show the list, even while loading: for
            // example, isLoading true with three feeds still shows the list.
            when {
                state.isLoading && state.feeds.isEmpty() -> LoadingIndicator()
                // The empty state gets an empty second text and a no-op action.
                state.feeds.isEmpty() -> EmptyState(stringResource(R.string.feed_empty_message), "", {})
                else -> LazyColumn(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)
                ) {
                    // Rows are keyed by id so they keep their identity when the list is replaced.
                    // Ids must be unique, because LazyColumn rejects duplicate keys.
                    items(state.feeds, key = { it.id }) { feed -> FeedListEntry(feed, onFeedClick) }
                }
            }
        }
    }
}

/** One entry: its image, title and date; a tap opens it. */
@Composable
fun FeedListEntry(feed: Feed, onFeedClick: (Feed) -> Unit) {
    // The whole column is the tap target, so both the image and the text open the entry.
    Column(
        Modifier.fillMaxWidth().clickable { onFeedClick(feed) },
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // The image keeps a fixed 160dp height whatever its aspect ratio.
        FeedImage(feed.imageUrl, Modifier.fillMaxWidth().height(160.dp))
        Column(Modifier.padding(horizontal = Dimens.horizontalPadding)) {
            // Titles longer than two lines are cut.
            AppText(feed.title, style = PresetTextStyle(TypographyStyle.headlineSmall), maxLines = 2)
            // Shows the entry's preformatted date string as is.
            AppText(feed.formattedDate, style = CustomTextStyle(TextWeight.semiBold, TextSize.tiny, TextColor.secondary))
        }
    }
}
