/*
 * Routes each emitted value to a single target according to the integer kind fixed at
 * construction. Each branch casts the target to the type that kind expects and, where it reads the
 * value, casts the value to the matching payload type. Kinds 3, 5, 6 and 7 turn an
 * AccountDeleteState into loading, error and completion signals for different view models. Any
 * kind outside 0 to 13 treats the target as a list of interactions that grows or shrinks. A target
 * or value of the wrong type for its kind fails its cast.
 */
package app.bluetooth.collectors

import android.os.Build
import android.view.View
import app.abv.recording.AbvRecordingViewModel
import app.abv.recording.RecordingRequested
import app.avatar.CloudEffect
import app.avatar.CloudEnvironmentViewModel
import app.avatar.CloudErrorAlert
import app.avatar.CloudLoading
import app.bluetooth.devices.BluetoothDeviceManager
import app.bluetooth.ui.DeleteUntypedTask
import app.bluetooth.ui.UpdateConnectedDevices
import app.logs.LogViewModel
import app.logs.UpdateLogs
import app.login.LoginErrorAlert
import app.login.LoginLoading
import app.login.LoginSuccess
import app.login.LoginViewModel
import app.profile.ManageAccountViewModel
import app.profile.ProfileEffect
import app.profile.UpdateLoading
import app.profile.UpdateShowErrorAlert
import app.rename.RenameEffect
import app.rename.RenameErrorAlert
import app.rename.RenameLoading
import app.rename.RenameViewModel
import Nd.a_2
import batch.AddBatchScreen
import batch.BatchSelection
import F0.x_2
import a0.d_2
import a0.e_2
import a0.g_2
import a0.h
import a0.i_2
import a0.l_2
import a0.m_2
import a0.n_2
import com.jalrezo.masterapp.bluetooth.models.BaseMeasurementDevice
import com.jalrezo.masterapp.enums.LogLevel
import h1.E0_2
import h1.b1_2
import logging.DeviceLog
import app.shared.r_2
import account.AccountDeleteState
import account.AccountDeleteState.Failed
import account.AccountDeleteState.InProgress
import account.AccountDeleteState.SampleBatchResult
import od.y_2
import pd.FlowCollector
import qd.b_2
import Y0.c_2

/**
 * One instance serves one route, because kind never changes and the same target is reused for
 * every emission.
 */
class StateCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * The branch is picked by kind alone, never by the value's runtime type, so the caller must
     * pair kind with a matching target and flow.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value is ignored, so every emission repeats the same call.
            0 -> {
                (target as b1_2).a("https://helpdesk.example/hc/en-us")
            }

            1 -> {
                // A false value does nothing, and a null value fails the cast.
                if (value as Boolean) {
                    (target as AbvRecordingViewModel).sendEvent(RecordingRequested)
                }
            }

            2 -> {
                (target as AddBatchScreen).stateFlow.set(value as BatchSelection)
            }

            3 -> {
                val state = value as AccountDeleteState
                (target as CloudEnvironmentViewModel).apply {
                    // Loading is reported first for every state, so any alert or Done that follows
                    // comes after the loading flag has been updated.
                    sendEvent(CloudLoading(state.isLoading))
                    if (state is Failed) {
                        sendEvent(CloudErrorAlert(true))
                    } else if (state is SampleBatchResult) {
                        sendEffect(CloudEffect.Done)
                    }
                }
            }

            4 -> {
                (target as LogViewModel).sendEvent(UpdateLogs(value as List<*>))
            }

            // Any state other than SampleBatchResult and InProgress raises the error alert.
            5 -> {
                val state = value as AccountDeleteState
                (target as ManageAccountViewModel).apply {
                    sendEvent(UpdateLoading(state.isLoading))
                    // For example, Failed shows the alert, InProgress only updates loading, and
                    // SampleBatchResult takes the else branch.
                    if (state !is SampleBatchResult && state !is InProgress) {
                        sendEvent(UpdateShowErrorAlert(true))
                    } else if (state is SampleBatchResult) {
                        // The reset happens only on SampleBatchResult and is called before the
                        // Done effect is sent.
                        settingsRepository.reset(Unit)
                        sendEffect(ProfileEffect.Done)
                    }
                }
            }

            6 -> {
                val state = value as AccountDeleteState
                (target as RenameViewModel).apply {
                    sendEvent(RenameLoading(state.isLoading))
                    if (state is Failed) {
                        sendEvent(RenameErrorAlert(true))
                    } else if (state is SampleBatchResult) {
                        // Unlike kinds 3 and 5, completion goes out as an event, not an effect.
                        sendEvent(RenameEffect.Done)
                    }
                }
            }

            // Only Failed raises the login error alert; only SampleBatchResult
            // reports success.
            7 -> {
                val state = value as AccountDeleteState
                (target as LoginViewModel).apply {
                    sendEvent(LoginLoading(state.isLoading))
                    if (state is Failed) {
                        sendEvent(LoginErrorAlert(true))
                    } else if (state is SampleBatchResult) {
                        sendEvent(LoginSuccess(true))
                    }
                }
            }

            8 -> {
                handleTemperature(value as a_2?)
            }

            9 -> {
                // This branch only logs the new list; kind 12 is the one that forwards a list to a
                // UI target.
                DeviceLog.log(
                    (target as BluetoothDeviceManager).logRepository,
                    tag = "BluetoothDeviceManagerImpl",
                    message = "Connected devices changed ${value as List<*>}",
                    level = LogLevel.debug
                )
            }

            // Any Number is accepted and converted, so an Int 3 becomes 3.0f, while a Double or
            // Long can lose precision.
            10 -> {
                (target as E0_2).a.i((value as Number).toFloat())
            }

            11 -> {
                val session = target as r_2
                // Handwriting starts only on API level 34 or later; on older devices the emission
                // does nothing, and the value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.G0().startStylusHandwriting(session.c as View)
                }
            }

            12 -> {
                (target as DeleteUntypedTask).sendEvent(UpdateConnectedDevices(value as List<*>))
            }

            13 -> {
                // null values are forwarded as a marker object
                (target as y_2).d.b(value ?: b_2.b)
            }

            else -> {
                val list = target as x_2
                // The when has no else, so an i_2 of any other subtype leaves the list unchanged;
                // add branches store the interaction itself, while remove branches remove the
                // object held in its a property.
                when (val interaction = value as i_2) {
                    is g_2 -> list.add(interaction)
                    is h -> list.remove(interaction.a)
                    is d_2 -> list.add(interaction)
                    is e_2 -> list.remove(interaction.a)
                    is m_2 -> list.add(interaction)
                    is n_2 -> list.remove(interaction.a)
                    is l_2 -> list.remove(interaction.a)
                }
            }
        }
    }

    /**
     * Asks the device to read a sample from the input; when one comes back, its a field is
     * converted with c_2.x, logged with the device type, and appended to secondSamples.
     */
    suspend fun handleTemperature(input: a_2?) {
        val device = target as BaseMeasurementDevice
        val raw = device.readSample(input)
        // A null sample skips both the log and the append.
        if (raw != null) {
            val tempValue = c_2.x(raw.a)
            DeviceLog.log(
                device.logger,
                tag = "BaseEasyDens",
                message = "registerTemperatureHandler " + device.deviceType?.name + " received temperature value " + tempValue,
                level = LogLevel.debug
            )
            device.secondSamples.add(tempValue)
        }
    }
}
