/*
 * Builds the Compose pieces of the add-device screen: a tappable card for adding a device, a
 * dimmer card for when no device is available, a close-icon app bar, and the screen that joins
 * them. AddDeviceScreen puts the bar in a Scaffold's top slot and passes the view model, the batch
 * UUID, the callbacks and the Scaffold's inner padding on to AddDeviceScreenContent. As a result,
 * onClose is reached from both the bar and the content. Both cards share one look: they are
 * clipped to CardShape and use small vertical padding and small icon-to-text spacing.
 */
package app.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.InstrumentEntity
import app.ui.text.SemanticColor
import app.ui.text.TextAppearance
import app.ui.theme.CardShape
import app.ui.theme.appTopBarColors
import app.ui.widgets.StyledText
import com.jalrezo.masterapp.R
import java.util.UUID

@Composable
fun AddDeviceButton(modifier: Modifier, onClick: () -> Unit) {
    // The box is fixed at 44dp tall. The caller's modifier comes first, and clip comes before
    // background and clickable, so both the fill and the press ripple follow CardShape instead of
    // a plain rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(CardShape)
            .background(colorResource(R.color.backgroundCustomCardView))
            .clickable(onClick = onClick)
    ) {
        // Main Button Content
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding_small))
                .padding(horizontal = dimensionResource(R.dimen.padding_standard))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // spacedBy puts padding_small between the plus icon and the label, and the row centres
            // both vertically within the 44dp box.
            Icon(
                painter = painterResource(R.drawable.ic_baseline_add_circle),
                contentDescription = "Add Device Icon",
                tint = colorResource(R.color.fontGhostSmallButton)
            )

            StyledText(
                text = stringResource(R.string.add_new_device)
            )
        }
    }
}

@Composable
fun AddDeviceScreen(
    viewModel: InstrumentViewModel = hiltViewModel(),
    uuid: UUID,
    onInstrumentSelected: (InstrumentEntity) -> Unit,
    onAddDeviceClicked: () -> Unit,
    onClose: () -> Unit
) {
    // The Scaffold hands its inner padding to the content so that the content is laid out below
    // the top bar, not under it. The arguments are positional, so their order must match
    // AddDeviceScreenContent's parameters.
    Scaffold(
        topBar = {
            BottomNavigationBar(onNavigationItemClicked = onClose)
        }
    ) { paddingValues ->
        AddDeviceScreenContent(
            viewModel,
            uuid,
            onClose,
            onInstrumentSelected,
            onAddDeviceClicked,
            paddingValues
        )
    }
}

@Composable
fun NoDeviceAvailableMessage() {
    val backgroundColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled)
    // This is the normal card background at 75% opacity, which makes this placeholder look dimmer
    // than the add-device card.
    val cardColor = colorResource(R.color.backgroundCustomCardView).copy(alpha = 0.75f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(cardColor)
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.padding_small))
                .padding(horizontal = dimensionResource(R.dimen.padding_list))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.device_not_available),
                contentDescription = "Add Device Icon",
                modifier = Modifier
                    .drawBehind { drawCircle(color = backgroundColor) }
                    .padding(12.dp),
                tint = colorResource(R.color.fontGhostSmallButton)
            )

            StyledText(
                text = stringResource(R.string.no_device_available),
                style = TextAppearance(color = SemanticColor.secondaryLight)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomNavigationBar(
    onNavigationItemClicked: () -> Unit
) {
    // Zero top insets mean the bar adds no status-bar padding of its own. The close icon has no
    // content description, and tapping it calls onNavigationItemClicked, which AddDeviceScreen
    // wires to onClose.
    TopAppBar(
        title = {
            StyledText(text = stringResource(R.string.add_new_device))
        },
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopBarColors()
    )
}
