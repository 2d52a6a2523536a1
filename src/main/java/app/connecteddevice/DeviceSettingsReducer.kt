/*
 * Folds device-settings update events into a new DeviceSettingsState. Each event type changes
 * exactly one field through copy, and every other field is carried over unchanged. Events it does
 * not match return the previous state as it is. The reducer never produces an effect.
 */
package app.connecteddevice

import app.state2.Event
import app.state2.LedIntensityStateData
import app.state2.Reducer

class DeviceSettingsReducer : Reducer {
    override fun reduce(
        previousState: LedIntensityStateData,
        event: Event
    ): Pair<LedIntensityStateData, LedIntensityEffect?> {
        // Callers must pass a DeviceSettingsState and a DeviceSettingsUpdateEvent. Any other type
        // throws ClassCastException here, and the smart casts below depend on both casts
        // succeeding.
        previousState as DeviceSettingsState
        event as DeviceSettingsUpdateEvent
        // For example, UpdateIsRunningDiagnosis(isRunning = true) on a state whose
        // isRunningDiagnosis is false yields a copy with only that flag set to true.
        // UpdateShowAdjustmentErrorEvent is the one event that writes smartRef1AdjustmentError
        // rather than a field matching its name.
        val newState = when (event) {
            is UpdateShowChangeNameAlert -> previousState.copy(showChangeNameAlert = event.show)

            is UpdateDeviceNameInput -> previousState.copy(deviceNameInput = event.input)
            is UpdateIsRunningZeroAdjustment -> previousState.copy(isRunningZeroAdjustment = event.isRunning)

            is UpdateShowStartZeroAdjustmentAlert -> previousState.copy(showStartZeroAdjustmentAlert = event.show)

            is UpdateShowZeroAdjustmentFailedAlert -> previousState.copy(showZeroAdjustmentFailedAlert = event.show)
            is UpdateShowZeroAdjustmentSuccessAlert -> previousState.copy(showZeroAdjustmentSuccessAlert = event.show)
            is UpdateIsRunningFactoryReset -> previousState.copy(isRunningFactoryReset = event.isRunning)
            is UpdateShowFactoryResetFailedAlert -> previousState.copy(showFactoryResetFailedAlert = event.show)
            is UpdateShowFactoryResetStartAlert -> previousState.copy(showFactoryResetStartAlert = event.show)
            is UpdateShowFactoryResetSuccessAlert -> previousState.copy(showFactoryResetSuccessAlert = event.show)
            is UpdateIsRunningDiagnosis -> previousState.copy(isRunningDiagnosis = event.isRunning)
            is UpdateShowDeviceDiagnosisStartAlert -> previousState.copy(showDeviceDiagnosisStartAlert = event.show)
            is UpdateShowDeviceDiagnosisSuccessAlert -> previousState.copy(showDeviceDiagnosisSuccessAlert = event.show)
            is UpdateShowDeviceDiagnosisContactSupportAlert -> previousState.copy(showDeviceDiagnosisContactSupportAlert = event.show)
            is UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert -> previousState.copy(
                showDeviceDiagnosisAdjustmentNecessaryAlert = event.show
            )

            is UpdateConnectedDevice -> previousState.copy(connectedDevice = event.connectedDevice)
            is UpdateShowAdjustmentErrorEvent -> previousState.copy(smartRef1AdjustmentError = event.error)
            is UpdateIsCheckingFirmwareUpdate -> previousState.copy(isCheckingFirmwareUpdate = event.isChecking)
            else -> previousState

        }
        // The effect slot is always null, so no event handled here triggers follow-up work.
        return Pair(newState, null)
    }

}
