/*
 * Provides the continue-with-Google button. SignInButton wraps a Material Button whose RowScope
 * content swaps between a spinner and the logo plus title, depending on the loading flag. The same
 * flag both disables the button and selects the spinner.
 */
package app.account.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.constants.Dimens
import com.jalrezo.masterapp.R
import typography.TextSize
import typography.TextWeight

/** The Google button's content: a progress indicator while [visible] (signing in), else the Google logo and title. */
@Composable
fun RowScope.SignInOptionsContent(visible: Boolean) {
    if (visible) {
        CircularProgressIndicator()
    } else {
        // Row holding the Google logo and the button title.
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
            // The logo has a fixed content description, which accessibility services read.
            Image(painterResource(R.drawable.icv_google), "Google logo")
            Text(
                stringResource(R.string.continue_with_google_button_title),
                style = TextStyle(fontSize = TextSize.button.size.sp, fontWeight = TextWeight.button.weight),
            )
        }
    }
}

/** Continue with Google. */
@Composable
fun SignInButton(isLoading: Boolean, onClick: () -> Unit) {
    // With isLoading true the button is disabled, so repeated taps cannot fire onClick while the
    // spinner shows. False restores the logo, the title and clicks.
    Button(onClick = onClick, modifier = Modifier, enabled = !isLoading) { SignInOptionsContent(isLoading) }
}
