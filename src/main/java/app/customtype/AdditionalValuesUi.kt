/*
 * Renders a card that lists the additional custom values, each with a name and an editable field,
 * followed by an add row and the dialogs that row and the items open. renderAdditionalValuesScreen
 * owns the shared MutableState flags and selections and passes them down. Child renderers only set
 * these flags, and the screen shows each dialog while its flag is true. Edits and deletions go to
 * the view model, and the list is redrawn from its additionalValues flow. The add row compares the
 * count of deletable values against the limits in the app config to choose between the max alert,
 * an info sheet and the add dialog.
 */
package app.customtype

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants.CardCornerRadius
import app.recording.InputableCustomValue
import typography.TextColor
import typography.TextStyleDefaults
import typography.TextSize
import typography.TextWeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource as themeColor
import androidx.compose.ui.window.Dialog
import app.ui.sheet.AddValueInfoContent
import app.ui.sheet.InfoSheet
import app.ui.widgets.showInfoDialog as AppAlertDialog
import app.ui.widgets.AppText
import app.ui.widgets.InputField
import app.ui.widgets.Divider as ListDivider
import app.constants.ListItemHorizontalPadding
import app.constants.ListItemVerticalPadding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit

@Composable
private fun HasViewModel.renderAddButton(
    deletableCount: Int,
    maxCount: Int,
    valueQuota: Int,
    showAddDialog: MutableState<Boolean>,
    showMaxAlert: MutableState<Boolean>
) {
    // The info sheet's visibility is local to this row, unlike the add dialog and max alert flags,
    // which the screen owns and passes in.
    val showInfoSheet = remember { mutableStateOf(false) }
    val addValueFlag = viewModel.addValueFlag.collectAsState(false)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                when {
                    // The hard maximum is checked first, so it wins over the quota whatever the
                    // flag says. With maxCount 10 and valueQuota 3: a count of 10 shows the max
                    // alert, a count of 3 with the flag false shows the info sheet, and a count of
                    // 3 with the flag true opens the add dialog.
                    deletableCount >= maxCount -> showMaxAlert.value = true
                    !addValueFlag.value && deletableCount >= valueQuota -> showInfoSheet.value = true
                    else -> showAddDialog.value = true
                }
            }
            .padding(horizontal = ListItemHorizontalPadding, vertical = ListItemVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_baseline_add_circle),
            contentDescription = "",
            colorFilter = ColorFilter.tint(themeColor(R.color.fontGhostSmallButton))
        )
        AppText(
            stringResource(R.string.add_type_button_title),
            style = TextStyleDefaults(fontWeight = TextWeight.semiBold, color = TextColor.ghost)
        )
    }

    if (showInfoSheet.value) {
        // The sheet content gets the same state object, so it can close the sheet itself as well
        // as through onDismissRequest.
        InfoSheet(onDismissRequest = { showInfoSheet.value = false }) {
            AddValueInfoContent(showInfoSheet)
        }
    }
}

@Composable
private fun renderAdditionalValueHeader() {
    // The header text from the resource is uppercased in code, not in the string itself.
    AppText(
        stringResource(R.string.additional_value_section_header).uppercase(),
        style = TextStyleDefaults(size = TextSize.headlineSmall, color = TextColor.secondary, weight = TextWeight.semiBold)
    )
}

@Composable
private fun HasViewModel.renderValueInputCard(
    showAddDialog: MutableState<Boolean>,
    selectedType: MutableState<String?>
) {
    // The saved name, set by the dialog's save (which also stores the type): it closes the dialog.
    val savedName = remember { mutableStateOf<String?>(null) }
    // This flag is created here and handed to the dialog content, which owns how it is read and
    // set.
    val isInputDisallowed = remember { mutableStateOf(false) }
    // This is keyed on savedName, so it runs again each time a new name is saved; the initial null
    // leaves the dialog open.
    LaunchedEffect(savedName.value) { if (savedName.value != null) showAddDialog.value = false }

    // An outside dismissal both hides the dialog and clears the chosen type. Closing through
    // savedName only hides it.
    Dialog(
        onDismissRequest = {
            showAddDialog.value = false
            selectedType.value = null
        }
    ) {
        // The HasViewModel receiver is passed on so the dialog content can reach the same view
        // model.
        AddValueDialogContent(selectedType, isInputDisallowed, savedName, showAddDialog, this@renderValueInputCard)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HasViewModel.renderValueItem(
    value: InputableCustomValue,
    valueState: MutableState<String?>,
    onDeleteRequested: () -> Unit
) {
    val context = LocalContext.current
    // This is null until the settings flow emits. The title is computed again with the real unit
    // once it arrives.
    val pressureUnit = viewModel.settings.pressureUnitFlow.collectAsState(null).value
    val data = value.recordingCustomValue
    val valueName = data.title(context, pressureUnit)
    // A value with no default type keeps its delete action; only a default type marked not
    // deletable removes it.
    val defaultType = data.defaultType
    // Values whose default type may not be deleted offer no delete action
    val onLongClick = if (defaultType != null && !defaultType.deletable) null else onDeleteRequested

    Row(
        modifier = Modifier
            .combinedClickable(onLongClick = onLongClick, onClick = {})
            .fillMaxWidth()
            .padding(vertical = ListItemVerticalPadding)
            .padding(horizontal = ListItemHorizontalPadding)
    ) {
        AppText(
            valueName,
            style = TextStyleDefaults(color = TextColor.primary)
        )

        Spacer(Modifier.weight(1f))

        InputField(
            valueState,
            placeholder = "0",
            singleLine = true,
            textStyle = TextStyleDefaults(color = TextColor.input, textAlign = TextAlign.End),
            onValueChange = { viewModel.updateAdditionalValue(value, it) }
        )
    }
}

@Composable
fun HasViewModel.renderAdditionalValuesScreen() {
    val values by viewModel.additionalValues.collectAsState()
    // A null list counts as zero, and only deletable values count toward the quota and the
    // maximum.
    val deletableCount = values?.count { it.recordingCustomValue.isDeletable } ?: 0
    val showAddDialog = remember { mutableStateOf(false) }
    val selectedType = remember { mutableStateOf<String?>(null) }
    val showMaxAlert = remember { mutableStateOf(false) }
    val showDeleteAlert = remember { mutableStateOf(false) }
    // This holds the item whose delete was requested until the alert confirms or clears it.
    val selectedForDelete = remember { mutableStateOf<InputableCustomValue?>(null) }
    // The free quota and the hard maximum both come from the current app's config and are checked
    // in that order by the add row.
    val valueQuota = JalreZoApp.currentApp.appConfig.maxFreeCustomValues
    val maxCount = JalreZoApp.currentApp.appConfig.maxCustomValues

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Section header
        renderAdditionalValueHeader()

        // Values list in card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(themeColor(R.color.backgroundCustomCardView))
        ) {
            // While the list is null no rows are drawn, but the add row below is still shown.
            values?.let {
                for (item in it) {
                    renderValueItem(
                        value = item,
                        valueState = item.valueState,
                        onDeleteRequested = {
                            selectedForDelete.value = item
                            showDeleteAlert.value = true
                        }
                    )
                    // A divider follows every item, including the last, which separates it from
                    // the add row.
                    ListDivider()
                }
            }

            // Add button
            renderAddButton(
                deletableCount = deletableCount,
                maxCount = maxCount,
                valueQuota = valueQuota,
                showAddDialog = showAddDialog,
                showMaxAlert = showMaxAlert
            )

            // The dialogs and alerts are composed inside the card column, but they only appear
            // while their flags are true.
            if (showAddDialog.value) {
                renderValueInputCard(showAddDialog, selectedType)
            }

            // Max alert
            if (showMaxAlert.value) {
                renderMaxAlert(showMaxAlert, maxCount)
            }

            // Delete alert
            if (showDeleteAlert.value) {
                renderDeleteAlert(showDeleteAlert, selectedForDelete)
            }
        }
    }
}

@Composable
private fun HasViewModel.renderDeleteAlert(
    showDeleteAlert: MutableState<Boolean>,
    selectedForDelete: MutableState<InputableCustomValue?>
) {
    val title = stringResource(R.string.delete_additional_value_alert_title)
    val message = stringResource(R.string.delete_additional_value_alert_message)

    AppAlertDialog(
        title = title,
        text = message,
        onDismissRequest = { showDeleteAlert.value = false },
        confirmButton = {
            TextButton(
                onClick = {
                    selectedForDelete.value?.let { viewModel.deleteAdditionalValue(it.recordingCustomValue) }
                    showDeleteAlert.value = false
                    selectedForDelete.value = null
                }
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { showDeleteAlert.value = false }) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    )
}

@Composable
private fun renderMaxAlert(showMaxAlert: MutableState<Boolean>, maxCount: Int) {
    val title = stringResource(R.string.add_additional_value_max_alert_title)
    // maxCount is formatted into the message, so the alert shows the same limit the add row
    // checked.
    val message = stringResource(R.string.add_additional_value_max_alert_message_format, maxCount)

    AppAlertDialog(
        title = title,
        text = message,
        onDismissRequest = { showMaxAlert.value = false },
        confirmButton = {
            TextButton(onClick = { showMaxAlert.value = false }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    )
}
