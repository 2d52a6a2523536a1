/*
 * Provides a unit dropdown on a rounded card, plus a titled variant that stacks a styled heading
 * above it. Two pieces of remembered state drive it: whether the dropdown is expanded and whether
 * a notice dialog is open. When a placeholder notice is given, a request to open the dropdown
 * first shows that notice, and the dropdown expands only if the user confirms with OK. Without a
 * placeholder, the request expands the dropdown directly.
 */
package app.tilt.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import app.constants.CardCornerRadius
import quantities.Quantity
import texts.DrawStyledText
import app.model.units.MeasureUnit
import widgets.FormDropdownForUnit
import app.ui.widgets.showInfoDialog

/**
 * Shows a dropdown for choosing a unit of measurement on a card.
 *
 * @param labelId resource ID of the dropdown's label.
 * @param placeholder resource ID of a notice that is shown in a dialog instead of opening the dropdown, or null.
 * @param quantity passed on to the dropdown.
 * @param selectedUnit the unit currently selected.
 * @param onSelected called with the unit the user picks.
 */
@Composable
fun showUnitSelector(
    @StringRes labelId: Int,
    @StringRes placeholder: Int?,
    quantity: Quantity?,
    selectedUnit: MeasureUnit,
    onSelected: (MeasureUnit) -> Unit,
) {

    val isExpanded = remember { mutableStateOf(false) }
    val isPopupOPenState = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FormDropdownForUnit(
            labelId,
            quantity,
            selectedUnit,
            isExpanded.value,
            { isExpanded.value = it },
            {
                // With a placeholder set, the open request is diverted to the dialog, so the user
                // sees the notice before any unit list appears.
                if (placeholder != null) {
                    isPopupOPenState.value = true
                } else {
                    isExpanded.value = true
                }
            },
            { onSelected(it) }
        )
    }

    if (isPopupOPenState.value) {
        val stringUnknownUnitText = stringResource(R.string.attention)
        // The fallback keeps the resource ID non-null if the caller drops the placeholder while
        // the dialog is still open, since the dialog state is only set true when a placeholder was
        // present.
        val errorMessage = stringResource(placeholder ?: R.string.not_defined)

        // Only OK carries on to the dropdown by setting isExpanded. Cancel and closing the dialog
        // both just hide it and leave the dropdown shut.
        showInfoDialog(
            title = stringUnknownUnitText,
            message = errorMessage,
            onClose = {
                isPopupOPenState.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    isPopupOPenState.value = false
                    isExpanded.value = true
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { isPopupOPenState.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        )
    }
}

/**
 * Stacks the title text above showUnitSelector with small spacing, passing the label, placeholder,
 * quantity, unit and callback straight through.
 */
@Composable
fun showUnitSelectorRow(
    textColor: Int,
    quantity: Quantity?,
    selectedUnit: MeasureUnit,
    textStyle: Int,
    @StringRes labelId: Int,
    @StringRes titleId: Int,
    @StringRes placeholder: Int?,
    onSelected: (MeasureUnit) -> Unit,
) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The single title string is spread from an array into the call's variable arguments.
            DrawStyledText(textColor, textStyle, *arrayOf(stringResource(titleId)))

            showUnitSelector(
                labelId,
                placeholder,
                quantity,
                selectedUnit,
                onSelected
            )
        }
}
