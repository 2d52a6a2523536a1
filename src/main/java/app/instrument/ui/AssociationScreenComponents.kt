/*
 * Renders the instrument area of an association screen: InstrumentSection shows either a card for
 * the linked instrument with a remove link, or a tappable card that starts associating one. Both
 * cards draw inside AssociatedInstrumentView, which supplies the full-width rounded background,
 * vertical padding and optional click handling. Both cards also place their rows with BoxScope
 * alignment. Removal goes from the card's remove text to InstrumentSection, which either calls the
 * delete callback at once or sets a local flag that shows DeleteConfirmationDialog.
 */
package app.instrument.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.InstrumentEntity
import app.instrument.instrumentColor
import typography.TextColor
import typography.TextSize
import typography.TextWeight as TextStyle
import typography.TextStyleDefaults
import app.ui.text.TitleTextStyle
import app.ui.text.TitleType
import app.ui.theme.CardShape
import app.ui.widgets.ChevronIcon
import app.ui.widgets.ImageSize
import app.ui.widgets.showInfoDialog as InfoDialog
import app.ui.widgets.RoundInstrumentImage
import app.ui.widgets.styledTextWithOptions
import com.jalrezo.masterapp.R

/**
 * The card is chosen only by whether instrument is null, and the caller's modifier goes to
 * whichever card is shown.
 */
@Composable
fun InstrumentSection(
    modifier: Modifier = Modifier,
    instrument: InstrumentEntity?,
    onDeleteInstrument: () -> Unit,
    onAssociateInstrument: () -> Unit,
    showDeleteDialog: Boolean = true,
) {
    // Dialog visibility; remember keeps it across recompositions but, unlike rememberSaveable, not
    // across configuration changes, and it is lost if the section leaves composition.
    val dialogState = remember { mutableStateOf(false) }
    if (instrument != null) {
        AssociatedInstrumentCard(
            instrument = instrument,
            modifier = modifier,
            onDelete = {
                // Ask for confirmation first when requested, otherwise delete right away
                if (showDeleteDialog) {
                    dialogState.value = true
                } else {
                    onDeleteInstrument()
                }
            },
        )
    } else {
        AddDeviceCard(
            modifier = modifier,
            onClick = onAssociateInstrument,
        )
    }
    // This check does not depend on instrument, so if the instrument turns null while the flag is
    // set, the dialog stays visible above the add card.
    if (dialogState.value) {
        DeleteConfirmationDialog(
            onDismiss = { dialogState.value = false },
            onConfirm = onDeleteInstrument,
        )
    }
}

/**
 * The card passes a null onClick, so only the remove text reacts to taps and the rest of the card
 * is inert.
 */
@Composable
fun AssociatedInstrumentCard(
    instrument: InstrumentEntity,
    modifier: Modifier,
    onDelete: () -> Unit,
) {
    AssociatedInstrumentView(
        onClick = null,
        modifier = modifier,
    ) {
        // align comes from the BoxScope receiver of AssociatedInstrumentView; the extra 23.dp end
        // padding adds to the horizontal list padding, so the right inset is larger than the left.
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.padding_list))
                .padding(end = 23.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RoundInstrumentImage(
                instrument.type.iconResId,
                instrument.type.usesVector,
                instrumentColor(instrument),
                style = ImageSize.inline,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_list)),
            ) {
                styledTextWithOptions(
                    instrument.name,
                    style = TitleTextStyle(TitleType.headline),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // connectionState.title is a string resource id, resolved here against the
                    // current resources.
                    styledTextWithOptions(
                        stringResource(instrument.connectionState.title),
                        style = TextStyleDefaults(
                            size = TextSize.tiny,
                            color = TextColor.secondaryLight,
                        ),
                    )
                    // Only this text carries the click handler, so onDelete fires from the remove
                    // label and not from the whole card.
                    styledTextWithOptions(
                        stringResource(R.string.remove_button_title),
                        Modifier.clickable(onClick = onDelete),
                        style = TextStyleDefaults(TextStyle.semiBold, TextSize.small, TextColor.ghost),
                    )
                }
            }
        }
    }
}

/**
 * onClick is wrapped in a lambda so AssociatedInstrumentView gets a non-null handler and enables
 * clicking across the whole card.
 */
@Composable
fun AddDeviceCard(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Read during composition because the drawBehind block runs at draw time, outside a composable
    // context where colorResource cannot be called.
    val imageBackground = colorResource(R.color.backgroundProjectStyleImage)
    AssociatedInstrumentView(
        onClick = { onClick() },
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.padding_list))
                .padding(end = 23.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box takes the icon's 58.dp size, so the circle is 58.dp across; the 12.dp
            // padding inside leaves the glyph 34.dp wide.
            Box(modifier = Modifier.drawBehind { drawCircle(imageBackground) }) {
                Icon(
                    painter = painterResource(R.drawable.device_not_available),
                    contentDescription = "Add Device Icon",
                    modifier = Modifier
                        .size(58.dp)
                        .padding(12.dp)
                        .align(Alignment.Center),
                    tint = colorResource(R.color.fontGhostSmallButton),
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_list)),
            ) {
                styledTextWithOptions(
                    stringResource(R.string.add_fermentation_tracking_device),
                    style = TitleTextStyle(TitleType.headline),
                )
                styledTextWithOptions(
                    stringResource(R.string.fermentation_device),
                    style = TextStyleDefaults(
                        size = TextSize.tiny,
                        color = TextColor.secondaryLight,
                    ),
                )
            }
        }
        // Placed directly in the BoxScope rather than in the Row, so it aligns to the card's right
        // edge independently of the text column.
        ChevronIcon(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(R.dimen.padding_standard)),
        )
    }
}

@Composable
fun DeleteConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    InfoDialog(
        stringResource(R.string.alert_attention),
        stringResource(R.string.delete_instrument_alert_info),
        onDismiss,
        {
            // Dismiss runs before confirm, so the visibility flag is cleared before the delete
            // callback starts.
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
            ) {
                Text(stringResource(R.string.remove_button_title))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Uses the platform's own Cancel string, which needs no app resource.
                Text(stringResource(android.R.string.cancel))
            }
        },
    )
}

/**
 * Content runs in BoxScope so children can align themselves inside the card.
 */
@Composable
fun AssociatedInstrumentView(
    onClick: (() -> Unit)?,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes after fillMaxWidth, so caller padding becomes an outer margin.
    // clip precedes background and clickable, so the fill and the ripple both follow CardShape.
    // The vertical padding lies inside the click area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .clip(CardShape)
            .background(colorResource(R.color.backgroundCustomCardView))
            // Only clickable when a click handler is given
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(vertical = dimensionResource(R.dimen.padding_small)),
    ) {
        content()
    }
}
