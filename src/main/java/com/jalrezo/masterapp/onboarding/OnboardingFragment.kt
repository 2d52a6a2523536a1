/*
 * Lets the user pick one app from a list during onboarding and then leave with a continue button.
 * The choice lives in one Compose state, selectedApp, which every row and the button read, so a
 * tap on a row recomposes all rows and the button. ComposeView stacks the title, description and
 * list in an inner column, with the button below it. Each list row can also open
 * OnboardingAppCardFragment for its app. The fragment shows without a toolbar, in a bottom sheet
 * that cannot be dragged, padded by the system bar insets.
 */
package com.jalrezo.masterapp.onboarding

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import animation.AnimationHelpers
import base.BaseFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.widgets.Buttons
import app.constants.Dimens as CardDimens
import app.ui.widgets.TextComponents
import app.constants.Dimens
import insets.applyWindowInsets
import app.onboarding2.OnboardingAppCardFragmentArgs
import shapes.Shapes
import typography.TextWeight as FontWeightStyle
import textstyle.TextStyleParams
import textstyle.TitleStyle
import textstyle.TitleStyleParams

class OnboardingFragment : BaseFragment<NoViewModel>() {
    /**
     * Starts at JalreZoApp.current, which can be null, as the listOfNotNull in composeAppList
     * shows. Null means no row is highlighted and the continue button is disabled. Being a plain
     * field, the choice lasts only as long as this fragment instance.
     */
    val selectedApp = mutableStateOf(JalreZoApp.current)

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        Scaffold(
            containerColor = colorResource(R.color.backgroundScreen),
        ) { padding ->
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(padding),
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    composeTitle()
                    composeDescription()
                    // Passes the empty Modifier, so the list sizes itself with wrapContentHeight
                    // inside the inner column.
                    composeAppList(Modifier)
                }
                // Outside the inner column, so the button sits below the list, spaced by
                // Dimens.itemSpacing in the outer column.
                composeContinueButton()
            }
        }
    }

    override fun onViewCreated(view: View) {
        view.applyWindowInsets { target, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads top and bottom by the system bar insets, because the Scaffold fills the whole
            // view and would otherwise draw under the status and navigation bars.
            target.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
        }
    }

    override fun configureBottomSheet(behavior: BottomSheetBehavior<*>) {
        super.configureBottomSheet(behavior)
        // Dragging is turned off after the base setup, so the sheet cannot be swiped away by hand.
        behavior.isDraggable = false
    }

    override fun hasToolbar(): Boolean = false

    @Composable
    fun composeTitle() {
        TextComponents(
            text = stringResource(R.string.onboarding_title),
            textStyleParams =
                TitleStyleParams(
                    style = TitleStyle.veryLargeTitle,
                    color = R.color.welcomeScreenTitle,
                ),
        )
    }

    @Composable
    fun composeDescription() {
        TextComponents(
            text = stringResource(R.string.onboarding_description),
            textStyleParams =
                TextStyleParams(alignment = TextAlign.Center, color = R.color.welcomeDescription),
        )
    }

    @Composable
    fun composeAppItem(app: JalreZoApp) {
        // A tap anywhere on the row selects this app. Tapping the already selected app sets an
        // equal value, so nothing changes.
        Row(
            modifier =
                Modifier.fillMaxWidth(1f)
                    .clickable(
                        onClick = { selectedApp.value = app },
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both colors depend on whether this row's app equals selectedApp, and
                // animateColorAsState fades to the new color when the selection moves. For
                // example, tapping B while A is selected fades A's circle to
                // onboardingIconBackground and B's circle to topNavigationBarButton. The icon
                // tints switch between onboardingIconTint and light100 the same way.
                val drawBackground =
                    animateColorAsState(
                        colorResource(
                            if (selectedApp.value == app) R.color.topNavigationBarButton else R.color.onboardingIconBackground
                        ),
                        label = "Image Background Color",
                    )
                val drawCover =
                    animateColorAsState(
                        colorResource(if (selectedApp.value == app) R.color.light100 else R.color.onboardingIconTint),
                        label = "Image Color",
                    )
                // The two animated values get opposite conditions, one true only for the selected
                // row and one only for the others. Each value sets the alpha of one of the two
                // stacked labels below.
                val scale = AnimationHelpers.animateAlpha(selectedApp.value == app)
                val alpha = AnimationHelpers.animateAlpha(selectedApp.value != app)
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // The 48 dp circle is drawn first and the 24 dp icon on top of it, both
                    // centered by the Box.
                    Canvas(modifier = Modifier.size(48.dp)) {
                        drawCircle(color = drawBackground.value)
                    }
                    Image(
                        painter = painterResource(app.onboardingIcon()),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(drawCover.value),
                        modifier = Modifier.size(24.dp),
                    )
                }
                // Two copies of the same title are overlaid in one Box. The semibold copy uses
                // scale and the plain copy uses alpha, so the selection decides which one is seen
                // while the row's width stays the same.
                Box {
                    TextComponents(
                        text = stringResource(app.onboardingTitle()),
                        modifier =
                            Modifier.padding(start = Dimens.itemSpacing).alpha(scale.value),
                        textStyleParams =
                            TextStyleParams(
                                style = FontWeightStyle.semiBold,
                                color = R.color.topNavigationBarButton,
                            ),
                    )
                    TextComponents(
                        text = stringResource(app.onboardingTitle()),
                        modifier =
                            Modifier.padding(start = Dimens.itemSpacing).alpha(alpha.value),
                        textStyleParams =
                            TextStyleParams(
                                color = R.color.onboardingText,
                            ),
                    )
                }
            }
            // The info icon has its own clickable, which navigates to onboardingAppCardFragment
            // with this row's app packed into the arguments bundle.
            Image(
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.gray50)),
                modifier =
                    Modifier.size(24.dp).clickable(
                        onClick = {
                            findNavController().navigate(
                                R.id.onboardingAppCardFragment,
                                OnboardingAppCardFragmentArgs(app).toBundle(),
                            )
                        },
                    ),
            )
        }
    }

    @Composable
    fun composeAppList(modifier: Modifier) {
        // The currently used app is moved to the end of the list
        val currentApps = listOfNotNull(JalreZoApp.current)
        // Removes the current app from the list and appends it at the end. With availableApps [A,
        // B, C] and current B, the list is [A, C, B]. With current null, nothing is filtered out
        // and currentApps is empty, so availableApps keeps its own order.
        val apps = JalreZoApp.availableApps.filter { it != JalreZoApp.current } + currentApps
        LazyColumn(
            modifier =
                modifier
                    .wrapContentHeight()
                    .clip(Shapes.card)
                    .background(colorResource(R.color.backgroundCustomCardView)),
            contentPadding =
                PaddingValues(
                    CardDimens.startPadding,
                    CardDimens.spacing,
                    0.dp,
                    CardDimens.spacing,
                ),
            verticalArrangement = Arrangement.spacedBy(CardDimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            userScrollEnabled = true,
        ) {
            // Each entry becomes one row from composeAppItem, and every row reads the same
            // selectedApp state.
            items(apps) { app -> composeAppItem(app) }
        }
    }

    @Composable
    fun composeContinueButton() {
        val buttonLabel = stringResource(R.string.continue_button_title)
        // The button is enabled only while some app is selected. If JalreZoApp.current was null,
        // it stays disabled until the user taps a row.
        Buttons(
            label = buttonLabel,
            padding = 0.dp,
            enabled = selectedApp.value != null,
            onClick = ::onFinishClicked,
        )
    }

    private fun onFinishClicked() {
        // Closes onboarding by popping this fragment off the back stack.
        findNavController().popBackStack()
    }
}
