/*
 * Composable building blocks shared by the tool screens: two screen layouts, a tab selector, a
 * titled numeric input field and a labelled switch row. The first ToolScreen is a live-conversion
 * list whose field text is read from and written to a ConverterResultMap. The second ToolScreen is
 * a tabbed layout: the caller owns the selected-tab state and the input map, TabSelector writes
 * the chosen tab back into that state, and the current tab's content comes from the caller's
 * listener. Save and Reset pass the tab that is current at click time to the caller.
 */
package app.tools.ui

import app.constants.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.parseDouble
import converter.ConverterResultMap
import app.ui.buttons.ResetButton
import app.ui.buttons.SaveButton
import shapes.AppShapes
import typography.TextColor as FontColorType
import typography.TextSize as FontSizeType
import typography.TextStyleDefaults as AppTextStyle
import typography.TextWeight as FontWeightType

/** The shared screens and fields of the tool screens. */
object ToolComposables {
    /**
     * A live-conversion tool: one field per input of each method in [interactableMutableStates];
     * typing into a field first calls [onSelect] for it (the callers clear the other results
     * there), then fills the other fields with the values converted from it.
     */
    @Composable
    fun ToolScreen(
        tool: ToolItem,
        interactableMutableStates: MutableState<out List<ToolMethod>>,
        converterResults: ConverterResultMap,
        headerContent: (@Composable () -> Unit)?,
        onSelect: (ToolInputItem) -> Unit,
    ) {
        // The optional header and every input field share one scrolling lazy list, so long method
        // lists scroll as a whole.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.padding)
        ) {
            // The header becomes the first list item only when it is non-null; otherwise the list
            // starts directly with the fields.
            headerContent?.let { item { it() } }
            // Methods are laid out in list order, each adding one item per input item, so a method
            // with three inputs contributes three consecutive fields.
            interactableMutableStates.value.forEach { method ->
                items(method.inputItems.size) { index ->
                    val input = method.inputItems[index]
                    // The field is controlled: its text is whatever converterResults holds for
                    // this input, so a keystroke only shows up once enter has stored it in the
                    // map.
                    InputField(
                        title = stringResource(input.titleResId),
                        input = converterResults[input],
                        modifier = Modifier.fillMaxWidth(),
                        inputEntered = { text ->
                            onSelect(input)
                            converterResults.enter(input, text)
                        }
                    )
                }
            }
        }
    }

    /**
     * Tabbed tool screen: tab and inputs are owned by the caller, and this layout only reads them,
     * except that the tab selector writes the chosen method into tab.
     */
    @Composable
    fun ToolScreen(
        modifier: Modifier = Modifier,
        toolItem: ToolItem,
        tab: MutableState<ToolMethod>,
        inputs: SnapshotStateMap<ToolInputItem, String>,
        saveClicked: ((ToolMethod) -> Unit)?,
        onResetClicked: ((ToolMethod) -> Unit),
        selectedTabListener: (@Composable (ToolMethod) -> Unit)? = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A tool with a single tab gets no selector, because there is nothing to switch
            // between.
            if (toolItem.tabs.size > 1) {
                // show tab selector
                TabSelector(
                    selectedTab = tab.value,
                    selectableTabs = toolItem.tabs,
                    onSelectTab = { method -> tab.value = method },
                )
            }

            // weight(1F) lets the list take all remaining height, which keeps the Save and Reset
            // buttons pinned below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                verticalArrangement = Arrangement.spacedBy(Dimens.padding)
            ) {
                item {
                    // The whole body of the current tab comes from this one listener call; with no
                    // listener the list stays empty. Because tab.value is read here, changing the
                    // tab recomposes the body.
                    selectedTabListener?.invoke(tab.value)
                }
            }

            // The Save button is only shown when a save callback is supplied.
            saveClicked?.let {
                // Saving requires at least one non-empty value and no non-empty value for which
                // parseDouble returns null. For example, {a: "", b: ""} is disabled because
                // nothing has been entered yet.
                val shouldItemBeEnabled: Boolean =
                    inputs.any { entry -> entry.value.isNotEmpty() } && inputs.let { it: SnapshotStateMap<ToolInputItem, String> ->
                        // every non-empty value must be parseable as a number
                        it.isEmpty() || it.none { entry -> entry.value.isNotEmpty() && entry.value.parseDouble() == null }
                    }
                // The tab is read at click time, so the save goes to whichever tab is visible at
                // that moment.
                SaveButton(shouldItemBeEnabled) { saveClicked(tab.value) }
            }

            // Reset is always shown and is handed the current tab, so the caller decides what to
            // clear.
            ResetButton {
                onResetClicked(tab.value)
            }
        }
    }

    /**
     * Pill-shaped segmented control. Each tab gets an equal share of the width through weight(1F).
     */
    @Composable
    fun TabSelector(
        selectedTab: ToolMethod,
        selectableTabs: List<ToolMethod>,
        onSelectTab: ((ToolMethod) -> Unit)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.tabSelectorPadding)
                .background(
                    color = colorResource(R.color.backgroundSegmentedControl), shape = CircleShape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            selectableTabs.forEach { item ->
                val text = stringResource(item.titleResId)
                // wrapContentHeight centres the label vertically inside the fixed 32dp pill.
                Text(
                    text = text,
                    modifier = Modifier
                        .clickable {
                            // The click only reports the tab; the highlight moves once the caller
                            // passes the new selectedTab back in.
                            onSelectTab(item)
                        }
                        .height(32.dp)
                        .weight(1F)
                        .padding(2.dp)
                        .background(
                            color = colorResource(
                                if (selectedTab == item) R.color.backgroundSegmentedControlItem else android.R.color.transparent
                            ),
                            shape = CircleShape
                        )
                        .wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle(weight = FontWeightType.semiBold, size = FontSizeType.small).toTextStyle()
                )
            }
        }
    }

    /**
     * Titled text field whose text is fully controlled by input. Every edit is passed to
     * inputEntered rather than kept inside the field.
     */
    @Composable
    fun InputField(
        title: String,
        input: String,
        modifier: Modifier = Modifier,
        isDisabled: Boolean = false,
        inputEntered: ((String) -> Unit),
        onEnterAction: (() -> Unit)? = null,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.inputTitleSpacing)
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 6.dp),
                style = AppTextStyle(
                    weight = FontWeightType.semiBold,
                    size = FontSizeType.tiny,
                    color = FontColorType.secondaryLight
                ).toTextStyle()
            )
            // These colours are supplied through LocalTextSelectionColors further down, because
            // the text field reads selection handle and highlight colours from that composition
            // local.
            val textSelectionColors = TextSelectionColors(
                handleColor = colorResource(R.color.primarySaturated),
                backgroundColor = colorResource(R.color.primarySaturated).copy(alpha = 0.4F)
            )
            // Disabled fields use a smaller font (34sp against 48sp), which sets them apart from
            // editable ones.
            val textStyle = PresetTextStyle(TextPreset.card).toTextStyle()
                .copy(fontSize = if (isDisabled) 34.sp else 48.sp)
            // The border is transparent when unfocused, so the outline only appears while the
            // field has focus.
            val colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorResource(R.color.fontBody),
                unfocusedTextColor = colorResource(R.color.fontBody),
                focusedContainerColor = colorResource(R.color.inputBackground),
                unfocusedContainerColor = colorResource(R.color.inputBackground),
                cursorColor = colorResource(R.color.primarySaturated),
                focusedBorderColor = colorResource(R.color.inputFocusOutlineColor),
                unfocusedBorderColor = Color.Transparent,
                focusedPlaceholderColor = colorResource(R.color.inputHint),
                unfocusedPlaceholderColor = colorResource(R.color.inputHint),
            )
            // remember keeps the same interaction source across recompositions, so the field's
            // focus and press state carry over between them.
            val interactionSource = remember { MutableInteractionSource() }
            CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                // The Done keyboard action runs onEnterAction only when one was supplied;
                // otherwise it does nothing extra.
                OutlinedTextField(
                    value = input,
                    onValueChange = inputEntered,
                    textStyle = textStyle,
                    enabled = !isDisabled,
                    colors = colors,
                    interactionSource = interactionSource,
                    keyboardActions = KeyboardActions(onDone = { onEnterAction?.invoke() }),
                )
            }
        }
    }

    /**
     * A title on the left and a switch on the right, spread across the full width by SpaceBetween.
     */
    @Composable
    fun ToggleRow(
        title: String,
        toggleValue: Boolean,
        modifier: Modifier = Modifier,
        onCheckedChange: ((Boolean) -> Unit)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.inputBackground), AppShapes.input)
                .padding(horizontal = Dimens.padding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = AppTextStyle(color = FontColorType.secondaryLight).toTextStyle()
            )
            // The switch is controlled: it shows toggleValue and only reports changes. The
            // unchecked thumb borrows the default checked thumb colour, so only the track colour
            // differs between the two states.
            Switch(
                checked = toggleValue,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = colorResource(R.color.accentSecondary),
                    uncheckedThumbColor = SwitchDefaults.colors().checkedThumbColor,
                    uncheckedTrackColor = colorResource(R.color.backgroundSegmentedControl),
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }
}
