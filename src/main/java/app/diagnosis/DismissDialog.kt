/*
 * Shows a themed alert dialog with ProblemTextComposables content. Its only button and dismissal
 * from outside both call onDismissRequest, so one callback closes it either way.
 */
package app.diagnosis

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import theme.getThemeColor

@Composable
fun DismissDialog(
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { CloseButtonVariant(onDismissRequest) },
        title = ProblemTextComposables.problemTextLambda,
        text = ProblemTextComposables.secondProblemTextLambda,
        containerColor = getThemeColor(R.color.backgroundScreen),
    )
}
