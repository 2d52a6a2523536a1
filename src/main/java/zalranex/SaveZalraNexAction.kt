/*
 * Runs inside the save LiveData: it parses the field text and emits an error result if parsing
 * fails, otherwise stores and syncs the factor and emits success.
 */
package zalranex

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.extensions.parseDouble
import app.ui.devices.OperationResult

internal suspend fun LiveDataScope<OperationResult>.saveZalraNex(viewModel: ZalraNexViewModel) {
    val zalraNexValue = viewModel
        .zalraNexInput
        .value
        .parseDouble() ?: return emit(
            OperationResult.error<Unit>(
                IllegalArgumentException("Invalid input")
            )
        )

    viewModel.saveZalraNex(
        correctionFactor = zalraNexValue,
        sync = true
    )

    // Success is emitted only after the store and sync calls have returned.
    emit(
        OperationResult.success(Unit)
    )
}
