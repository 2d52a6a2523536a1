/*
 * Runs a forced, non-cancellable firmware update for one device. startFirmwareDownload arms a
 * timeout and wires the cancel button. It then creates a temp zip file, starts a Firebase Storage
 * download of args.firmwareUrl into that file, and observes the device's state by args.deviceId.
 * The two dialog methods log a failure and show an alert whose OK button is handled by
 * FirmwareDialogListener.
 */
package com.jalrezo.masterapp.settings.devicesettings.update.views

import android.net.Uri

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import coroutines.postDelayed

import databinding.ForceEasyDeviceUpdateBinding

import devices.DevicesViewModel

import java.io.File
import java.util.Date

import no.nordicsemi.android.dfu.DfuServiceListenerHelper

import update.BaseUpdateFragment
import update.FirmwareCancelListener
import update.FirmwareDialogListener
import update.FirmwareDownloadCallback
import update.FirmwareProgressListener
import update.FirmwareStatusHandler
import update.FirmwareTimeoutAction
import update.UpdateArgs

import updateviewmodel.UpdateViewModel

class ForceEasyDeviceUpdateFragment :
    BaseUpdateFragment<ForceEasyDeviceUpdateBinding, UpdateViewModel>() {

    override val layoutId = R.layout.fragment_force_easy_device_update
    override val viewModel: UpdateViewModel by viewModels()
    val args: UpdateArgs by navArgs()
    override val isCancellable = false

    /**
     * This view model is scoped to the activity, so the instance is shared with other fragments of
     * the same activity. It supplies device lookup and observation by id.
     */
    val updateRepository: DevicesViewModel by activityViewModels()
    var firmwareFileUri: Uri? = null
    var firmwareFileName: String? = null
    var tempFile: File? = null

    private val downloadCallback = FirmwareDownloadCallback(this, 0)
    private val progressListener = FirmwareProgressListener(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering happens in onDestroyView while the fragment is still attached, so
        // requireContext does not throw. This keeps the DFU helper from holding this listener
        // after the view is gone.
        DfuServiceListenerHelper.unregisterProgressListener(requireContext(), progressListener)
    }

    override fun startFirmwareDownload() {
        // Run the timeout action after 120 seconds
        lifecycleScope.postDelayed(
            120000L,
            FirmwareTimeoutAction(this, 0)
        )
        binding.cancelButton.setOnClickListener(FirmwareCancelListener(this, 0))
        // Using the millisecond timestamp as the prefix keeps file names from repeated runs apart.
        // createTempFile throws on failure instead of returning null, so the let below always runs
        // once this line completes.
        tempFile = File.createTempFile(Date().time.toString(), "zip")

        viewModel.isLoading.set(true)

        tempFile?.let {
            val firmwareUrl = args.firmwareUrl
            val dataStoreRepository = viewModel.dataStoreRepository
            // runCatching keeps an exception thrown while building or registering the download
            // from leaving this method. Its Result is not read.
            runCatching {
                val task = FirebaseEnvironment.fromDataStore(dataStoreRepository)
                    .firebaseStorage
                    .b(firmwareUrl)
                    .getFile(Uri.fromFile(it))
                // Register the download callback on the task
                Preconditions.checkNotNull(downloadCallback)
                task.d.b(null, null, downloadCallback)
            }
        }
        updateRepository.observeDevice(args.deviceId).observe(viewLifecycleOwner, Observer(FirmwareStatusHandler(this, 0)))
    }

    fun showUpdateFailedDialog() {
        context?.let {
            // The device type passed to the logger is null when no device with this id is known.
            viewModel.logger.log("Device Update Failed", LogLevel.error, "ForceEasyDeviceUpdateFragment", updateRepository.getDevice(args.deviceId)?.type)
            MaterialAlertDialogBuilder(it).apply {
                setTitle(getString(R.string.update_failed_alert_title))
                setMessage(getString(R.string.update_failed_alert_msg, updateRepository.getDeviceName(it, args.deviceId)))
                setPositiveButton(R.string.general_alert_ok_btn, FirmwareDialogListener(this@ForceEasyDeviceUpdateFragment, 0))
                show()
            }
        }
    }

    fun showDownloadErrorDialog() {
        // This is logged at info level, unlike the error level used for a failed update. Nothing
        // is shown or logged when the fragment has no context.
        context?.let {
            viewModel.logger.log("Could not load firmware update file alert", LogLevel.info, "ForceEasyDeviceUpdateFragment", updateRepository.getDevice(args.deviceId)?.type)
            MaterialAlertDialogBuilder(it).apply {
                setTitle(getString(R.string.update_download_failed_alert_title))
                setMessage(getString(R.string.update_download_failed_alert_msg))
                setPositiveButton(R.string.general_alert_ok_btn, FirmwareDialogListener(this@ForceEasyDeviceUpdateFragment, 1))
                show()
            }
        }
    }
}
