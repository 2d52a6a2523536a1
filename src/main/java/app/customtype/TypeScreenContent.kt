/*
 * Builds the Compose list section for recording types: a header, a rounded card with one row per
 * type, an optional add-type button, and the dialogs and sheet those rows open. `typeList` owns
 * the screen state as remembered `MutableState` values and hands them to the child composables.
 * The children flip those flags, and the next recomposition of `typeList` shows or hides each
 * dialog or sheet. Only the force-override alert is driven by view model state instead of local
 * flags; every edit, delete or selection goes through `viewModel.viewModel`.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.recording.SelectableRecordingLabel
import app.ui.sheet.InfoSheet as BottomSheetHost
import typography.TextColor as LabelColor
import typography.TextStyleDefaults as LabelStyle
import typography.TextWeight as LabelWeight
import typography.TextSize
import typography.TextStyleDefaults
import app.constants.CardCornerRadius
import app.ui.widgets.showInfoDialog as InfoDialog
import app.ui.widgets.Divider as ListDivider
import app.constants.ListItemHorizontalPadding
import app.constants.ListItemVerticalPadding
import androidx.compose.ui.window.Dialog as PopupDialog
import app.ui.widgets.styledTextWithOptions
import com.jalrezo.masterapp.R

/**
 * Upper bound on custom types. `addValueButton` enforces it, and `addTypeMaxAlert` formats it into
 * its message.
 */
private const val MAX_CUSTOM_TYPES = 10

/**
 * Handed to the add-type sheet content as its `maxTitleLength`.
 */
private const val MAX_TYPE_TITLE_LENGTH = 50

/**
 * Add-type row. A tap opens the editor, the max-count alert or a blocked-message dialog, depending
 * on the current count and the view model's blocked flag.
 */
@Composable
fun addValueButton(
    viewModel: HasViewModel,
    customTypeCount: Int,
    showEditor: MutableState<Boolean>,
    showMaxAlert: MutableState<Boolean>
) {
    // The blocked dialog's flag lives here rather than in `typeList`, because only this button can
    // open it.
    val showBlockedDialog = remember { mutableStateOf(false) }
    // Until the flow emits, the initial `false` treats adding as allowed.
    val addTypeBlocked = viewModel.viewModel.addTypeBlocked.collectAsState(initial = false)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                when {
                    // The count check comes before the blocked check, so at 10 or more custom
                    // types the max alert wins even while adding is blocked.
                    customTypeCount >= MAX_CUSTOM_TYPES -> showMaxAlert.value = true
                    addTypeBlocked.value -> showBlockedDialog.value = true
                    else -> showEditor.value = true
                }
            })
            .padding(horizontal = ListItemHorizontalPadding, vertical = ListItemVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_baseline_add_circle),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton))
        )
        styledTextWithOptions(
            text = stringResource(R.string.add_additional_value_type_button_title),
            style = LabelStyle(weight = LabelWeight.semiBold, color = LabelColor.ghost),
        )
    }
    // The popup is part of this composable, so it shows only while the button itself is composed.
    if (showBlockedDialog.value) {
        PopupDialog(onDismissRequest = { showBlockedDialog.value = false }) {
            AddTypeBlockedMessage(showBlockedDialog)
        }
    }
}

/**
 * Confirmation for deleting the row stored in `typeToDelete`. OK deletes that type if one is set
 * and then closes; Cancel and outside dismissal only close.
 */
@Composable
fun deleteTypeAlert(
    viewModel: HasViewModel,
    showDeleteAlert: MutableState<Boolean>,
    typeToDelete: MutableState<SelectableRecordingLabel?>
) {
    InfoDialog(
        title = stringResource(R.string.delete_type_alert_title),
        text = stringResource(R.string.delete_type_alert_message),
        onDismissRequest = { showDeleteAlert.value = false },
        confirmButton = {
            TextButton(onClick = {
                typeToDelete.value?.let { viewModel.viewModel.deleteType(it) }
                showDeleteAlert.value = false
            }) {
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

/**
 * Tells the user the custom-type limit is reached, with `MAX_CUSTOM_TYPES` passed as the format
 * argument.
 */
@Composable
fun addTypeMaxAlert(showMaxAlert: MutableState<Boolean>) {
    InfoDialog(
        title = stringResource(R.string.add_type_max_alert_title),
        text = stringResource(R.string.add_type_max_alert_message_format, MAX_CUSTOM_TYPES),
        onDismissRequest = { showMaxAlert.value = false },
        confirmButton = {
            TextButton(onClick = { showMaxAlert.value = false }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    )
}

/**
 * Both Cancel and outside dismissal call `dismissFgogOverrideAlert`; only OK calls
 * `confirmFgogOverride`. Closing is left to the view model, which owns the flag that shows this
 * dialog.
 */
@Composable
fun fgogOverrideAlert(viewModel: HasViewModel) {
    InfoDialog(
        title = stringResource(R.string.fgog_override_alert_title),
        text = stringResource(R.string.fgog_override_alert_message),
        onDismissRequest = { viewModel.viewModel.dismissFgogOverrideAlert() },
        confirmButton = {
            TextButton(onClick = { viewModel.viewModel.confirmFgogOverride() }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { viewModel.viewModel.dismissFgogOverrideAlert() }) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    )
}

/**
 * Section title, upper-cased from the string resource.
 */
@Composable
fun customTypeHeader() {
    styledTextWithOptions(
        text = stringResource(R.string.custom_type_placeholder).uppercase(),
        style = TextStyleDefaults(size = TextSize.headlineSmall, color = LabelColor.secondary, weight = LabelWeight.semiBold),
    )
}

/**
 * Because this composable is composed only while `showEditor` is true, `isTitleInvalid` is created
 * fresh each time the sheet opens. Dismissing the sheet also clears the draft title in
 * `newTypeTitle`.
 */
@Composable
fun addTypeEditorSheet(
    viewModel: HasViewModel,
    showEditor: MutableState<Boolean>,
    newTypeTitle: MutableState<String?>
) {
    val isTitleInvalid = remember { mutableStateOf(false) }
    BottomSheetHost(
        onDismissRequest = {
            showEditor.value = false
            newTypeTitle.value = null
        }
    ) {
        AddTypeSheetContent(
            viewModel = viewModel,
            newTypeTitle = newTypeTitle,
            isTitleInvalid = isTitleInvalid,
            showEditor = showEditor,
            maxTitleLength = MAX_TYPE_TITLE_LENGTH,
        )
    }
}

/**
 * Composes the whole section and owns the state shared by the button, the alerts and the editor
 * sheet.
 */
@Composable
fun HasViewModel.typeList(arrowPainter: Boolean) {
    val types = viewModel.recordingTypes.collectAsState()
    // Counts only types without a default type. For example, 12 types of which 3 are custom gives
    // 3. A null list counts as 0.
    val customTypeCount = types.value?.count { it.type.defaultType == null } ?: 0
    val showEditor = remember { mutableStateOf(false) }
    val newTypeTitle = remember { mutableStateOf<String?>(null) }
    val showMaxAlert = remember { mutableStateOf(false) }
    val showDeleteAlert = remember { mutableStateOf(false) }
    val typeToDelete = remember { mutableStateOf<SelectableRecordingLabel?>(null) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        customTypeHeader()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView))
        ) {
            // A null list renders no rows but still renders the header and, if requested, the
            // button.
            types.value?.forEachIndexed { index, type ->
                val onDeleteRequest = remember(type) {
                    {
                        typeToDelete.value = type
                        showDeleteAlert.value = true
                    }
                }
                typeItem(this@typeList, type, onDeleteRequest)
                val currentTypes = types.value
                // Draws a divider after every row except the last. For 3 types, dividers follow
                // index 0 and index 1.
                if (!(currentTypes != null && index == currentTypes.lastIndex)) {
                    ListDivider()
                }
            }
            // When the flag is true, an extra divider separates the last row from the add button.
            if (arrowPainter) {
                ListDivider()
                addValueButton(this@typeList, customTypeCount, showEditor, showMaxAlert)
            }
            // These overlays are placed inside the card column, but they render as their own sheet
            // or dialog windows.
            if (showEditor.value) {
                addTypeEditorSheet(this@typeList, showEditor, newTypeTitle)
            }
            if (showMaxAlert.value) {
                addTypeMaxAlert(showMaxAlert)
            }
            if (showDeleteAlert.value) {
                deleteTypeAlert(this@typeList, showDeleteAlert, typeToDelete)
            }
            // Read straight from view model state, so the view model alone decides when this alert
            // shows.
            if (viewModel.showFgogOverrideAlert.value) {
                fgogOverrideAlert(this@typeList)
            }
        }
    }
}

/**
 * One type row. A tap selects the type through the view model, and a long press runs the given
 * callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun typeItem(
    viewModel: HasViewModel,
    recordingLabelString: SelectableRecordingLabel,
    isClickable: () -> Unit
) {
    val title = recordingLabelString.type.title
    val modifier = Modifier.fillMaxWidth()
    // Only custom types (without a default type) react to a long press
    val onLongClick = if (recordingLabelString.type.defaultType != null) null else isClickable
    // Selected rows use semi-bold weight with the ghost color; other rows use standard weight with
    // the primary color.
    val selected = recordingLabelString.isSelected
    styledTextWithOptions(
        text = title,
        modifier = modifier
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = { viewModel.viewModel.selectType(recordingLabelString) }
            )
            .padding(horizontal = ListItemHorizontalPadding, vertical = ListItemVerticalPadding),
        style = LabelStyle(
            weight = if (selected) LabelWeight.semiBold else LabelWeight.standard,
            color = if (selected) LabelColor.ghost else LabelColor.primary
        ),
    )
}
