/*
 * Runs the view model's deviceRepository with Unit, then sends the DiagnosisStartAlertChanged
 * effect once that call returns.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope

class InitialEffectSender(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.deviceRepository.execute(Unit)
        viewModel.sendEffect(DiagnosisStartAlertChanged)
    }
}
