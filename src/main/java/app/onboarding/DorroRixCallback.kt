/*
 * Reacts to values delivered to the DorroRix measurement fragment, with kind choosing the
 * reaction. Saving runs in two stages: kind 0 starts a LiveData save for a UUID and observes it
 * with a new DorroRixCallback of kind 6, which passes the outcome to onSaveResult. Other kinds
 * refresh device buttons, the save flag after sign-in, and the selected ABV method.
 */
package app.onboarding

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateHolder
import app.base.BaseActivity
import app.flow.latestValue
import app.dorrorix.CalculationSaver
import app.dorrorix.WaitForModelsAction
import app.result.OperationResult
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import kotlinx.coroutines.launch
import java.util.UUID

class DorroRixCallback(
    val fragment: DorroRixFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val uuid = o as UUID?

                if (uuid != null) {
                    // The save runs in a liveData block observed for the fragment's view
                    // lifecycle; a null UUID skips saving entirely.
                    liveData(
                        block = CalculationSaver(fragment.viewModel, uuid),
                    ).observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(DorroRixCallback(fragment, 6), 0),
                    )
                }
            }
            1 -> {
                val bluetoothDevice = o as BaseBluetoothDevice
                fragment.updateEasydensButtons(bluetoothDevice)
            }
            2 -> {
                val bluetoothDevice = o as BaseBluetoothDevice
                fragment.updateSmartrefButtons(bluetoothDevice)
            }
            3 -> {
                // Null is ignored; a non-null holder closes the limit popup and copies the latest
                // settings value into isSaveEnabled.
                val authStateHolder = o as AuthStateHolder?

                if (authStateHolder != null) {
                    fragment.dismissLimitPopup()
                    fragment.viewModel.isSaveEnabled.value =
                        fragment.viewModel.dataStoreRepository.settingsValue.latestValue()
                }
            }
            // The delivered Boolean is not read. Without a context nothing happens. With one, the
            // selected method is reloaded from the data store, and a WaitForModelsAction is
            // launched in the view model scope with handleDetailItems only when export is enabled.
            // The context must be a BaseActivity, or the cast throws.
            4 -> {
                val enabled = o as Boolean?

                fragment.context?.let { context ->
                    fragment.viewModel.selectedMethod.value =
                        ABVCalculationMethod.selectedAbvMethod(fragment.viewModel.dataStoreRepository)

                    if (fragment.viewModel.isExportEnabled.value) {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(
                            block =
                                WaitForModelsAction(
                                    viewModel,
                                    context as BaseActivity,
                                    fragment::handleDetailItems,
                                ),
                        )
                    }
                }
            }
            5 -> {
                // The null assertion throws NullPointerException if a null result arrives, both
                // here and in the branch below.
                val result = o as OperationResult<Unit>?

                fragment.onSaveResult(result!!)
            }
            else -> {
                val result = o as OperationResult<Unit>?

                fragment.onSaveResult(result!!)
            }
        }
    }
}
