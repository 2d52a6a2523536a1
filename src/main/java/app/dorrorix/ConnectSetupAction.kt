/*
 * Starts device setup once both the Plato and specific-gravity models exist. It records whether
 * the stored reading mode is continuous, then launches pairing and retry work as two concurrent
 * coroutines in the caller's scope.
 */
package app.dorrorix

import android.content.Context
import app.onboarding.DispatchFunction
import app.ui.hilt.FragmentActionReference
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ConnectSetupAction(private val viewModel: DorroRixViewModel, private val context:Context, private val firstFlow:FragmentActionReference, private val secondFlow:FragmentActionReference, private val sampleFlow:DispatchFunction) {
    suspend fun run(scope: CoroutineScope) {
        // Returns without doing anything if either model is missing, so neither coroutine starts.
        val plato = viewModel.platoLive.value ?: return
        val specificGravity = viewModel.sgLive.value ?: return

        viewModel.isFormatted.set(viewModel.dataStoreRepository.deviceReading.first() == MeasurementMode.continuous)
        scope.launch {
            DevicePairCoroutine(plato, specificGravity, viewModel, context, firstFlow, secondFlow, sampleFlow).run()
        }
        scope.launch {
            RetryCoroutine(plato,specificGravity).run()
        }
    }
}
