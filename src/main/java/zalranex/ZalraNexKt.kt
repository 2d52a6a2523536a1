/*
 * Builds the factor editing screen: a description, a numeric text field, a save button and a reset
 * button. ZalraNexScreen reads the input state from the view model and wires up the callbacks,
 * while ZalraNexContent only draws what it is given. Typing writes straight into the view model's
 * state, which recomposes the screen. Save returns its result through LiveData, and reset reloads
 * and stores the configured default.
 */
package zalranex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.widgets.PrimaryButton
import app.ui.widgets.SecondaryButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.parseDouble
import app.constants.Dimens as Spacing
import app.ui.devices.OperationResult
import shapes.AppShapes
import androidx.compose.ui.res.stringResource as localizedString
import theme.colorFromResource
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor

@Composable
fun ZalraNexScreen(
    viewModel: ZalraNexViewModel = hiltViewModel(),
    onSaveSuccess: () -> Unit,
) {
    // Reading the state's value here subscribes this composable to it, so each keystroke
    // recomposes it with the new text.
    val zalraNexInput = viewModel.zalraNexInput.value
    val lifecycleOwner = LocalLifecycleOwner.current
    // Saving is only allowed for factors between 0.1 and 2.0.
    val isHighlighted = run {
        // Text that does not parse gives false. For example, "1.5" gives true, while "2.5" and
        // "0.05" give false; 0.1 and 2.0 themselves count because the range is closed.
        val factor = viewModel.zalraNexInput.value.parseDouble() ?: return@run false

        factor in 0.1..2.0
    }

    // Each save click builds a new LiveData and observes it with the screen's lifecycle owner,
    // which starts the save. onSaveSuccess runs only for a success result, so unparseable input
    // leaves the screen open.
    ZalraNexContent(
        zalraNexInput = zalraNexInput,
        highlighted = isHighlighted,
        onChangeZalraNexInput = { viewModel.zalraNexInput.value = it },
        onSaveButtonClicked =
            {
                viewModel.onSaveButtonClicked().observe(lifecycleOwner) { result ->
                    if (result.isSuccess) {
                        onSaveSuccess()
                    }
                }
            },
        onResetButtonClicked = viewModel::resetZalraNexFactor,
    )
}

/**
 * Stateless layout: every value and action comes from the caller, and it holds no state of its
 * own.
 */
@Composable
fun ZalraNexContent(
    zalraNexInput: String,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    onChangeZalraNexInput: (String) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onResetButtonClicked: () -> Unit,
) = Column(
    modifier = modifier
        .fillMaxSize()
        .background(
            color = colorFromResource(R.color.backgroundScreen)
        )
        .padding(Spacing.screen),
    verticalArrangement = Arrangement.spacedBy(Spacing.screen),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(
        text = localizedString(R.string.wort_correction_description),
        style = AppTextStyle(color = TextColor.secondary).toTextStyle(),
    )

    // The number keyboard only limits which keys are offered, so the text can still fail to parse;
    // that case is handled when saving.
    TextField(
        value = zalraNexInput,
        onValueChange = onChangeZalraNexInput,
        modifier = Modifier.fillMaxWidth(),
        textStyle = AppTextStyle(color = TextColor.input, textAlign = TextAlign.End).toTextStyle(),
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null,
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        singleLine = true,
        shape = AppShapes.textField,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = colorFromResource(R.color.backgroundProjectListScreen),
            unfocusedContainerColor = colorFromResource(R.color.backgroundProjectListScreen),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )

    // The same highlighted flag goes to the button and to its label, so the button and the label
    // color switch together.
    PrimaryButton(
        {
            SaveButtonLabel(
                highlighted = highlighted
            )
        },
        Modifier
            .padding(top = Spacing.section)
            .fillMaxWidth(),
        0.dp,
        highlighted,
        onSaveButtonClicked,
    )

    // Reset has no confirmation step: it replaces the field text and stores the configured default
    // right away.
    SecondaryButton(
        text = localizedString(R.string.reset),
        onClick = onResetButtonClicked,
    )
}
