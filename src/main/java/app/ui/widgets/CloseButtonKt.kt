package app.ui.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.ui.theme.getThemeColor
import com.jalrezo.masterapp.R

@Composable
fun CloseButton(onCloseButtonClicked: () -> Unit) {
    // Dismissing the dialog and confirming both call onCloseButtonClicked.
    AlertDialog(
        onDismissRequest = onCloseButtonClicked,
        confirmButton = { CloseButtonLambda(onButtonClicked = onCloseButtonClicked) },
        title = { CloseDialogTitle() },
        text = { CloseDialogText() },
        containerColor = R.color.backgroundCustomCardView.getThemeColor(),
    )
}
