package app.diagnosis

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import theme.getThemeColor

/**
 * Dialog with a start button and a dismiss button
 *
 * @param onDismissRequest Is invoked when the dialog is dismissed or the dismiss button is tapped
 * @param onStartClicked Is invoked when the start button is tapped
 */
@Composable
fun StartDialog(
    onDismissRequest: () -> Unit,
    onStartClicked: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { StartDiagnosisButton(onStartClicked) },
        dismissButton = { CancelButton(onDismissRequest) },
        title = DiagnosisInfoComposables.infoLambda,
        text = DiagnosisInfoComposables.secondInfoLambda,
        containerColor = getThemeColor(R.color.backgroundScreen),
    )
}
