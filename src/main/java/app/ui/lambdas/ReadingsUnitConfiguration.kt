/*
 * Lays out the bottom sheet for editing one configurable parameter: a centred title, a
 * right-aligned text field, save and reset buttons, then an optional description and learn-more
 * button. The caller owns all state. The field always shows `input` and reports each edit through
 * onInputChange, so the text changes only when the caller feeds the new value back. Save, reset
 * and learn-more are plain forwarded clicks.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.ConfigurableParameter
import components.DescriptionText
import app.ui.widgets.SizedGhostButton
import app.ui.widgets.GhostButton
import app.ui.widgets.PrimaryButton
import app.ui.widgets.headerTextWithModifier as TitleText
import androidx.compose.material3.Text
import app.ui.theme.ButtonSize
import app.constants.Dimens

/**
 * Content of the readings unit configuration bottom sheet
 */
@Composable
fun ReadingsUnitConfiguration(
    config: ConfigurableParameter,
    input: String,
    onInputChange: (String) -> Unit,
    onSave: () -> Unit,
    onReset: () -> Unit,
    onLearnMoreClicked: (String) -> Unit
) {
    // The outer column puts Dimens.itemSpacing between its four groups: title, field, buttons and
    // the info block.
    Column(
        modifier = Modifier.padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box fills the width so the title stays centred across the whole sheet whatever the
        // title's own width.
        Box(modifier = Modifier.fillMaxWidth()) {
            TitleText(
                text = stringResource(config.title),
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // TextAlign.End right-aligns the typed value. The same container colour is used focused
        // and unfocused, and both indicators are transparent, so focusing draws no underline or
        // colour change.
        TextField(
            value = input,
            onValueChange = onInputChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
            label = { InputLabel(config) },
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(R.color.backgroundTextField),
                unfocusedContainerColor = colorResource(R.color.backgroundTextField),
                focusedTextColor = colorResource(R.color.primarySaturated),
                unfocusedTextColor = colorResource(R.color.primarySaturated),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )

        // The buttons sit in their own column without spacing, so save and reset stack directly
        // under each other rather than getting the outer itemSpacing between them.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrimaryButton(
                text = stringResource(R.string.general_save),
                onClick = onSave
            )

            GhostButton(
                title = stringResource(R.string.reset),
                onClick = onReset
            )
        }

        // Start alignment left-aligns the description and learn-more button, unlike the centred
        // content above.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The description is an optional string resource. When it is null, nothing is drawn
            // here.
            config.description?.let {
                DescriptionText(
                    text = stringResource(it),
                    textAlign = TextAlign.Justify,
                )
            }

            // The button appears only when a URL string exists. A click passes that string to
            // onLearnMoreClicked, and this composable never opens it itself.
            config.learnMoreUrlString?.let {
                SizedGhostButton(
                    title = stringResource(R.string.learn_more),
                    size = ButtonSize.tiny,
                    onClick = { onLearnMoreClicked(it) }
                )
            }
        }
    }
}

/** The input field's label: the name of the unit's parameter. */
@Composable
fun InputLabel(config: ConfigurableParameter) = Text(stringResource(config.parameterName))
