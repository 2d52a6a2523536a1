/*
 * Lays out the avatar screen body from the AvatarScreenState snapshot: a title and description, a
 * circular avatar preview, one picture button, a save bar and an optional error close button. User
 * actions go back to the view model as UI events, as picker launches through LauncherAction, or as
 * ClickHandler calls. The screen holds no state of its own beyond remembered callbacks.
 */
package app.avatar

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.ui.ProfileAvatar
import app.ui.widgets.CloseButton
import app.ui.widgets.PageWithAppBar
import app.ui.widgets.TextActionButton
import com.jalrezo.masterapp.R
import app.constants.Dimens as Spacing
import fonts.AppFonts
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor as TextTone
import typography.TextSize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun AvatarScreenContent(
    viewModel: CloudEnvironmentViewModel,
    onAddPicture: () -> Unit,
    launcher: ManagedActivityResultLauncher<*, *>,
    state: androidx.compose.runtime.State<AvatarScreenState>,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(Spacing.medium),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
            Text(
                text = stringResource(R.string.set_avatar_title),
                style = TextStyle(
                    color = colorResource(R.color.fontBody),
                    fontSize = TextSize.title1.size.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.heading,
                    textAlign = TextAlign.Unspecified,
                ),
            )
            Text(
                text = stringResource(R.string.set_avatar_description),
                style = AppTextStyle(tone = TextTone.secondary).toTextStyle(),
            )
        }
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth(0.9f) followed by widthIn clamps the width to 100–300 dp; on a 400 dp
            // column 0.9 gives 360 dp, which is cut to 300. aspectRatio(1f) then makes the box
            // square, so CircleShape clips a true circle.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .widthIn(100.dp, 300.dp)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(colorResource(R.color.backgroundCustomCardView)),
                contentAlignment = Alignment.Center,
            ) {
                // The callback is remembered with viewModel and state as keys, so the same lambda
                // instance is passed on recomposition; invoking it sends UpdateAvatar(null).
                ProfileAvatar(
                    state.value.avatarUri,
                    remember(viewModel, state) { { viewModel.sendEvent(UpdateAvatar(null)) } },
                    Modifier.fillMaxSize(),
                )
            }

            // The add and change buttons test the same URI for null and for non-null, so exactly
            // one of them is shown.
            if (state.value.avatarUri == null) {
                TextActionButton(
                    stringResource(R.string.add_picture_button_title),
                    onClick = onAddPicture,
                )
            }

            if (state.value.avatarUri != null) {
                // The change action uses LauncherAction with 1, while the add action built in
                // SetAvatarScreen uses 0; both wrap the same launcher.
                TextActionButton(
                    stringResource(R.string.change_picture_button_title),
                    onClick = remember(launcher) { LauncherAction(launcher, 1) },
                )
            }
        }
        // The fourth argument is the inverse of isLoading, and the last argument builds a new
        // ClickHandler with 0 on each invocation and runs it.
        PageWithAppBar(
            {
                // The label swaps to AvatarSavingContent's loading indicator while isLoading is
                // true.
                AnimatedContent(
                    targetState = state.value.isLoading,
                    content = AvatarSavingContent,
                )
            },
            Modifier
                .fillMaxWidth(1f)
                .padding(top = Spacing.medium),
            0.dp,
            !state.value.isLoading,
            { ClickHandler(viewModel, 0).invoke() },
        )
    }
    // Shown only while showErrorAlert is set, and its action runs ClickHandler with 1; it sits
    // outside the main column.
    if (state.value.showErrorAlert) {
        CloseButton { ClickHandler(viewModel, 1).invoke() }
    }
}
