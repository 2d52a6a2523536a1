/*
 * Builds the onboarding welcome screen in Jetpack Compose inside a fragment that needs no view
 * model of its own. ComposeView lays out a title, a description and a list of feature rows at the
 * top, and pins a finish button to the bottom. The feature list always has three fixed rows. Up to
 * two more appear depending on app settings read during composition, so the list has three to five
 * rows. setupView handles system insets only along the top edge of the host view.
 */
package com.jalrezo.masterapp.onboarding

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.widgets.AppText
import app.ui.widgets.GhostButton
import app.common2.AbvSettings
import fragments.BlacklistContinuation
import insets.applyWindowInsets
import settings.appSettings
import app.constants.Dimens
import typography.BodyTextStyle
import typography.TextStyle
import typography.TextStyleDefaults
import typography.TitleTextStyle
import app.state2.BaseViewModel

/**
 * Uses NoViewModel as the type argument and hands it to the base class through getViewModel, since
 * the screen keeps no state.
 */
class WelcomeFragment : BlacklistContinuation<NoViewModel>() {

    /**
     * Obtained lazily with the fragment-scoped viewModels delegate, so the same instance is
     * returned for the fragment's lifetime.
     */
    private val viewModel: NoViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Returns false so the bottom bar is hidden while this screen is shown.
     */
    override fun shouldShowBottomBar(): Boolean = false

    @Composable
    override fun ComposeView() {
        // The Scaffold's own padding is applied first and the fixed screen padding second, so the
        // two add up rather than one replacing the other.
        Scaffold(
            containerColor = colorResource(R.color.backgroundScreen),
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(
                            start = Dimens.padding,
                            top = 48.dp,
                            end = Dimens.padding,
                            bottom = Dimens.basePaddingSmall
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Anchored to the top start of the Box while the button is anchored to the
                    // bottom start; both are placed in the same Box, so a long feature list can
                    // overlap the button instead of pushing it down.
                    Column(
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.baseMargin)
                            .align(Alignment.TopStart)
                    ) {

                        composeTitle()

                        Spacer(modifier = Modifier.height(18.dp))

                        composeDescription()

                        composeContent()
                    }

                    // Keeps the finish button at the bottom edge whatever the height of the
                    // content above it.
                    Box(modifier = Modifier.align(Alignment.BottomStart)) {
                        composeFinishButton()
                    }
                }


            }
        )
    }

    @Composable
    private fun composeFinishButton() {
        // The click handler is passed as a function reference, so no lambda is created at this
        // call site.
        GhostButton(
            title = stringResource(id = R.string.welcome_screen_finish_button),
            onClick = ::onFinishClicked,
        )
    }

    override fun setupView(view: View) {
        // Only the top edge is set to handle insets; left, right and bottom are turned off
        // explicitly.
        view.applyWindowInsets {
            handleTop = true
            handleBottom = false
            handleLeft = false
            handleRight = false
        }
    }

    @Composable
    private fun composeTitle() {
        // Centres the two title lines against each other, while the outer column still places the
        // whole block at the start.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(id = R.string.welcome_to),
                style = TitleTextStyle(TextStyle.veryLargeTitle, R.color.fontHeader)
            )

            AppText(
                text = stringResource(id = R.string.welcome_screen_app_name),
                style = TitleTextStyle(TextStyle.veryLargeTitle, R.color.fontHeader)
            )
        }
    }

    @Composable
    private fun composeDescription() {
        // The text is centred even though the surrounding column aligns its children to the start.
        AppText(
            text = stringResource(id = R.string.welcome_screen_description),
            style = BodyTextStyle(
                textAlign = TextAlign.Center,
                colorRes = R.color.welcomeDescription
            )
        )
    }

    @Composable
    private fun composeFeatureItem(
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
    ) {

        // Puts the icon and the text side by side, separated by the small base padding and centred
        // vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.basePaddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read here rather than inside the Canvas because colorResource is composable and the
            // draw lambda is not.
            val iconBackground = colorResource(R.color.welcomeIconBackground)

            // Icon on the left
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Circular background behind the icon
                Canvas(modifier = Modifier.size(64.dp)) {
                    drawCircle(color = iconBackground)
                }

                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.welcomeIconTint))
                )
            }

            // Text column on the right
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.padding),
                horizontalAlignment = Alignment.Start,
            ) {
                AppText(
                    text = stringResource(id = titleRes),
                    style = TitleTextStyle(TextStyle.headlineSmall, R.color.welcomeIconTint)
                )

                AppText(
                    text = stringResource(id = descriptionRes),
                    style = BodyTextStyle(
                        size = TextStyleDefaults.small,
                        colorRes = R.color.welcomeItemDescription
                    )
                )
            }
        }
    }

    @Composable
    private fun composeContent() {
        // Indents the feature list from the start by the base margin, which sets it apart from the
        // title and the description.
        Column(
            modifier = Modifier
                .padding(start = Dimens.baseMargin)
                .padding(end = Dimens.basePaddingSmall),
            verticalArrangement = Arrangement.spacedBy(Dimens.basePaddingSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            composeFeatureItem(
                iconRes = R.drawable.ic_welcome_screen_first,
                titleRes = R.string.welcome_screen_first_item_title,
                descriptionRes = R.string.welcome_screen_first_item_description
            )

            composeFeatureItem(
                iconRes = R.drawable.ic_welcome_screen_second,
                titleRes = R.string.welcome_screen_second_item_title,
                descriptionRes = R.string.welcome_screen_second_item_description
            )

            // Adds the constant monitoring row between the second and the third fixed rows, but
            // only when this setting is non-empty.
            if (JalreZoApp.appSettings()
                    .constantFlowTrackingTimeframeInMinutes
                    .isNotEmpty()
            ) {
                composeFeatureItem(
                    iconRes = R.drawable.ic_tracking_device,
                    titleRes = R.string.constant_monitoring,
                    descriptionRes = R.string.constant_monitoring_description
                )
            }

            composeFeatureItem(
                iconRes = R.drawable.ic_welcome_screen_third,
                titleRes = R.string.welcome_screen_third_item_title,
                descriptionRes = R.string.welcome_screen_third_item_description
            )

            // The fourth row is added last and only when the settings report that it exists, so it
            // always follows the third row.
            if (AbvSettings.get().hasFourthWelcomeItem()) {
                composeFeatureItem(
                    iconRes = R.drawable.ic_welcome_screen_fourth,
                    titleRes = R.string.welcome_screen_fourth_item_title,
                    descriptionRes = R.string.welcome_screen_fourth_item_description
                )
            }
        }
    }
}
