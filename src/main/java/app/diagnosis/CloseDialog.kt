/*
 * Shows a themed alert dialog whose title and body come from DiagnosisTextComposables. Its close
 * button calls onCloseClicked, while dismissing the dialog from outside calls onDismissRequest
 * instead.
 */
package app.diagnosis

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import theme.getThemeColor

@Composable
fun CloseDialog(
    onDismissRequest: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { CloseButton(onCloseClicked) },
        title = DiagnosisTextComposables.diagnosisTextLambda,
        text = DiagnosisTextComposables.secondDiagnosisTextLambda,
        containerColor = getThemeColor(R.color.backgroundScreen),
    )
}
