/*
 * Lays out a title, an address field and a continue button in a padded column. The field writes
 * each keystroke back into the shared state. Both the keyboard Done action and the button pass the
 * current text to the continue callback.
 */
package app.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.email2.EmailField
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.isValidEmail
import app.constants.Dimens as Spacing

/**
 * The caller owns the state. The enabled value is fixed for each instance and stays current only
 * because the caller builds a new body whenever the text changes.
 */
class EmailScreenBody(
    val onContinueClicked: (String) -> Unit,
    val email: MutableState<String>,
    val enabled: Boolean,
)
{
    @Composable
    operator fun invoke(paddingValues: PaddingValues)
    {
        // The scaffold padding is applied first so the bars are not overlapped, and the screen's
        // own padding then adds space inside it.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(paddingValues)
                .padding(Spacing.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.email_screen_title),
                style = TextStyle(color = colorResource(R.color.fontBody), fontSize = 28.sp, fontWeight = FontWeight.Bold),
            )
            // Next on the keyboard continues once the address is valid.
            EmailField(
                email = email.value,
                onValueChange = { email.value = it },
                onDone = { if (enabled) onContinueClicked(email.value) },
            )
            // This recomputes validity from the current text instead of using enabled. The click
            // handler makes no check of its own and sends the text as it stands.
            PrimaryButton(
                { ContinueButtonContent(email)() },
                Modifier.fillMaxWidth().padding(top = Spacing.screenPadding),
                0.dp,
                email.value.isValidEmail(),
            ) { onContinueClicked(email.value) }
        }
    }
}
