package app.diagnosis

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import theme.getThemeColor

/**
 * Dialog with a single confirm button
 *
 * @param onDismissRequest Is invoked when the dialog is dismissed or the confirm button is tapped
 */
@Composable
fun ExitDialog(
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { DiagnosisContactSupportChanged(onDismissRequest) },
        title = ResultComposables.resultLambda,
        text = ResultComposables.secondResultLambda,
        containerColor = getThemeColor(R.color.backgroundScreen),
    )
}
