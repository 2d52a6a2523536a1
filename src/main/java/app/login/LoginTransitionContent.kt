package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.animation.visible.ContentTransitionScope
import app.ui.text.StyledText
import app.ui.text.buildBodyLargeStyle
import app.ui.text.localizedString
import app.ui.widgets.LoadingIndicator
import com.jalrezo.masterapp.R

/**
 * Content of the continue button: a loading indicator while loading, otherwise the
 * button title, styled as enabled once the password has at least six characters.
 */
fun LoginTransitionContent(uiState: State<LoginUiState>): @Composable ContentTransitionScope.(Boolean) -> Unit =
    { isLoading ->
        if (isLoading) {
            LoadingIndicator()
        } else {
            val text = localizedString(R.string.continue_button_title)
            // The styling uses the same six-character rule: "abcde" has length 5 and looks
            // disabled, "abcdef" has length 6 and looks enabled. This line changes only the look.
            val enabled = uiState.value.password.length >= 6
            val textStyle = buildBodyLargeStyle(enabled = enabled)
            // Reading uiState.value inside the lambda means the text style updates as the password
            // changes.
            StyledText(text = text, style = textStyle)
        }
    }
