/*
 * Draws the connect home screen as a Scaffold: a top bar with an optional back arrow and a feed
 * badge, and a scrollable card with an animated, ringed instrument image, the title, help text
 * with a support link, learn-more links and a connect button pinned at the bottom. HomeScreen
 * takes HomeState fields and callbacks and hands them down to ConnectTitle and ConnectCard. Those
 * split the text links into NoConnectionHelpText and ConnectLearnMoreText. The isConnecting flag
 * drives both the ring animation and the button content, so changing it is the only way to switch
 * the screen between idle and connecting.
 */
package app.devices.add

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalrezo.masterapp.R
import app.constants.Dimens
import typography.TextColor
import typography.TextStyleDefaults as TextStyleSpec
import typography.TextSize
import typography.TextWeight
import state.HomeState
import app.ui.theme.appTopBarColors
import app.ui.widgets.ImageSize
import app.ui.widgets.PrimaryButton
import app.ui.widgets.RoundInstrumentImage

/**
 * The connect home: title bar with the feed badge, the instrument image and the connect button.
 * The view-model wiring (scan, permissions, effects) is in DevicesHomeScreen.kt.
 */
@Composable
internal fun HomeScreen(
    state: HomeState,
    groupNameId: Int?,
    groupImageId: Int?,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onConnectClicked: (() -> Unit)? = null,
    onConnect: (() -> Unit),
    onSupportTeamClicked: (() -> Unit),
    onFeedClicked: (() -> Unit)?,
) {
    // onConnectClicked is the top bar's back arrow and is shown only when non-null, while
    // onConnect is the card's connect button. The inner padding is both applied and consumed so
    // inset-aware children inside the card don't pad again for the bars.
    Scaffold(
        topBar = {
            ConnectTitle(
                feedCount = state.unseenFeedCount,
                groupNameId = groupNameId,
                onConnectClicked = onConnectClicked,
                onFeedClicked = onFeedClicked,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen),
        contentWindowInsets = contentWindowInsets,
    ) { innerPadding ->
        ConnectCard(
            isConnecting = state.isConnecting,
            groupNameId = groupNameId,
            groupImageId = groupImageId,
            onConnectClicked = onConnect,
            onSupportTeamClicked = onSupportTeamClicked,
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .consumeWindowInsets(paddingValues = innerPadding),
        )
    }
}

/**
 * Keeps the scrollable content in a weighted column so it takes all height left over, which keeps
 * PrimaryButton below it at the bottom edge even when the content scrolls.
 */
@Composable
internal fun ConnectCard(
    isConnecting: Boolean,
    groupNameId: Int?,
    groupImageId: Int?,
    onConnectClicked: (() -> Unit),
    onSupportTeamClicked: (() -> Unit),
    modifier: Modifier,
) {
    val innerScale = remember { Animatable(1.0f) }
    val outerScale = remember { Animatable(1.0f) }

    // The two effects are keyed on isConnecting, so each flip cancels any running animation and
    // starts toward the new target. Being separate, they run side by side rather than one after
    // the other.
    LaunchedEffect(isConnecting) {
        outerScale.animateTo(if (isConnecting) 1.2f else 1.0f)
    }
    LaunchedEffect(isConnecting) {
        innerScale.animateTo(if (isConnecting) 1.1f else 1.0f)
    }

    Column(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = Dimens.contentSpacing)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val cardColor = colorResource(R.color.backgroundCustomCardView)
            val borderWidth = dimensionResource(R.dimen.connect_image_border_with)

            // The rings read the Animatable values inside drawBehind, so animation frames only
            // redraw and don't recompose. For an image box 200px across, radius is 100, so while
            // connecting the outer ring is 120 and the inner one 110, and the border stroke stays
            // at 100. When not connecting, the outer ring is skipped and the inner one shrinks
            // back to the image radius.
            Box(
                modifier = Modifier
                    .padding(top = Dimens.imageTopPadding)
                    .drawBehind {
                        // glow rings behind the instrument image, scaled by the animations
                        val radius = size.minDimension / 2
                        if (isConnecting) {
                            drawCircle(color = cardColor, radius = radius * outerScale.value)
                        }
                        drawCircle(color = cardColor, radius = radius * innerScale.value)
                        drawCircle(color = cardColor, radius = radius, style = Stroke(width = borderWidth.toPx()))
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Without a group image the default connect drawable is shown.
                RoundInstrumentImage(
                    groupImageId ?: R.drawable.connect_image,
                    false,
                    null,
                    style = ImageSize.xlarge,
                )
            }

            // Shows the group name alone when one is given, otherwise the generic connect string.
            Text(
                text = stringResource(groupNameId ?: R.string.initial_home_screen_connect),
                style = TextStyleSpec(weight = TextWeight.bold, size = TextSize.veryLargeTitle, colorRes = R.color.fontBody).toTextStyle(),
            )

            NoConnectionHelpText(onSupportTeamClicked = onSupportTeamClicked)

            ConnectLearnMoreText()
        }

        PrimaryButton(
            {
                // While connecting, the label is swapped for a progress spinner. The click lambda
                // still calls onConnectClicked in both states.
                if (isConnecting) {
                    CircularProgressIndicator()
                } else {
                    Text(stringResource(R.string.initial_home_screen_connect))
                }
            },
            Modifier.fillMaxWidth(fraction = 1.0f),
            0.dp,
            true,
            { onConnectClicked() },
        )
    }
}

/**
 * Builds the learn-more sentence from a format string filled with two device names. It then links
 * and underlines each name at its first occurrence in the result. For example, a name of length 8
 * found at index 12 gets the range 12 to 20.
 */
@Composable
private fun ConnectLearnMoreText() {
    val annotatedString = buildAnnotatedString {
        val firstDevice = stringResource(R.string.device_type_easydens)
        val secondDevice = stringResource(R.string.device_type_smartref)
        val text = stringResource(R.string.home_connect_learn_more_format_2_devices, firstDevice, secondDevice)
        val firstStart = text.indexOf(firstDevice)
        val firstEnd = firstDevice.length + firstStart
        val secondStart = text.indexOf(secondDevice)
        val secondEnd = secondDevice.length + secondStart
        append(text)
        addLink(LinkAnnotation.Url("https://www.product-one.example"), firstStart, firstEnd)
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), firstStart, firstEnd)
        addLink(LinkAnnotation.Url("https://www.product-two.example"), secondStart, secondEnd)
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), secondStart, secondEnd)
    }

    Text(
        text = annotatedString,
        style = TextStyleSpec(color = TextColor.secondary, textAlign = TextAlign.Center).toTextStyle(),
    )
}

/**
 * Splits the help text on the support-team phrase and rebuilds it as first part, phrase, last
 * part. The link and underline cover the phrase's range, taken as the last phrase-length
 * characters right after it is appended. For "Contact our support team today", the first part
 * "Contact our " is 12 long, so the link spans 12 to 24 before " today" is added.
 */
@Composable
private fun NoConnectionHelpText(
    onSupportTeamClicked: (() -> Unit),
) {
    // the support team phrase inside the help text becomes a clickable, underlined link
    val annotatedText = buildAnnotatedString {
        val parts = stringResource(R.string.home_no_connection_help)
            .split(stringResource(R.string.home_no_connection_help_support_team))
        parts.firstOrNull()?.let { initialText ->
            append(initialText)
        }

        val supportTeamString = stringResource(R.string.home_no_connection_help_support_team)
        append(supportTeamString)

        // Keyed on the callback so the listener is only rebuilt when a different lambda is passed
        // in.
        val listener = remember(onSupportTeamClicked) {
            LinkInteractionListener { onSupportTeamClicked() }
        }
        addLink(
            LinkAnnotation.Clickable(tag = supportTeamString, linkInteractionListener = listener),
            length - supportTeamString.length,
            length,
        )
        addStyle(
            SpanStyle(textDecoration = TextDecoration.Underline),
            length - supportTeamString.length,
            length,
        )

        parts.lastOrNull()?.let { remainingText ->
            append(remainingText)
        }
    }

    Text(
        text = annotatedText,
        style = TextStyleSpec(color = TextColor.secondary, textAlign = TextAlign.Center).toTextStyle(),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConnectTitle(
    feedCount: Int?,
    groupNameId: Int?,
    onConnectClicked: (() -> Unit)?,
    onFeedClicked: (() -> Unit)?,
) {
    // With a group name the title becomes the connect string, a space, then the group name.
    var text = stringResource(R.string.initial_home_screen_connect)
    if (groupNameId != null) {
        text = text + " " + stringResource(groupNameId)
    }

    TopAppBar(
        title = { Text(text) },
        navigationIcon = {
            if (onConnectClicked != null) {
                IconButton(onClick = onConnectClicked) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (onFeedClicked != null) {
                IconButton(onClick = onFeedClicked) {
                    BadgedBox(
                        badge = {
                            if (feedCount != null && feedCount > 0) {
                                Badge { Text(feedCount.toString()) }
                            }
                        },
                    ) {
                        Icon(Icons.Filled.Notifications, contentDescription = null)
                    }
                }
            }
        },
        windowInsets = WindowInsets(0.dp),
        colors = appTopBarColors(),
    )
}
