/*
 * Keeps the typed address in remembered state and passes it, with a validity flag, to the body
 * inside a scaffold with a close bar.
 */
package app.email

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import app.ui.bars.CloseTopBar
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.isValidEmail

/** The account sheet's Email route: the address to log in or register with. */
@Composable
fun EmailScreen(
    onClose: () -> Unit,
    onContinueButtonClicked: (String) -> Unit,
)
{
    val email = remember { mutableStateOf(value = "") }
    // Reading the state here makes the screen recompose on each keystroke, so the flag is
    // recomputed and a new body receives the fresh value.
    val enabled = email.value.isValidEmail()
    Scaffold(
        topBar = { CloseTopBar(onClose) },
        containerColor = colorResource(R.color.backgroundScreen),
        content = { EmailScreenBody(onContinueClicked = onContinueButtonClicked, email = email, enabled = enabled)(it) },
    )
}
