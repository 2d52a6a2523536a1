/*
 * Sends a support ticket through the Zendesk Support SDK and uploads its attachments.
 * submitRequest maps the given Bluetooth devices to stored Device records, falling back to all
 * stored records. When the user shares analytics data, it appends device, OS and contact details
 * to the description, then creates the request with the attachment tokens. uploadAttachment turns
 * the SDK's callback-based upload into a suspend call that returns a token or null. Outcomes reach
 * the UI through statusLiveData, which this class, the upload callback and
 * ContactSupportRequestCallback all post to.
 */
package app.contactsupport

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.brewing.project.Device
import app.bluetooth.devices.BluetoothDeviceManager
import app.common2.currentAppName
import core.AppContextHolder
import app.data.dao.LogRepository
import app.data.repository.StyleDaoHolder
import app.result.OperationResult
import app.state2.BaseViewModel
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import zendesk.support.CreateRequest
import zendesk.support.Support
import java.io.File

class ContactSupportViewModel(
	val logRepository: LogRepository,
	bluetoothDeviceManager: BluetoothDeviceManager,
	val bluetoothRepository: StyleDaoHolder
) : BaseViewModel() {

	/**
	 * Exposes the manager's device state unchanged; the manager itself is not kept as a field.
	 */
	val devicesFlow = bluetoothDeviceManager.devicesState

	/**
	 * Written only with postValue, from coroutines and SDK callbacks alike, so updates may arrive
	 * from any thread.
	 */
	val statusLiveData = MutableLiveData<OperationResult<Any>>()

	suspend fun submitRequest(devices: List<BaseBluetoothDevice>, data: SupportFormData, attachmentTokens: List<String>) {
		// The user's text comes first, followed by a blank line; every later section is appended
		// to this string.
		var description = data.inputText + "\n\n"

		val foundDevices = ArrayList<Device>()
		for (device in devices) {
			val address = device.address
			// Devices without an address, and addresses with no stored record, give null and are
			// left out.
			val found = if (address == null) null else bluetoothRepository.get(address) as Device?

			if (found != null) {
				foundDevices.add(found)
			}
		}

		var deviceList: List<Device> = foundDevices

		// Fall back to all known devices when none of the given ones is stored
		if (deviceList.isEmpty()) {
			deviceList = bluetoothRepository.getAll()
		}

		if (data.shareAnalyticsData) {
			description += "PLEASE DO NOT DELETE THE FOLLOWING LINES ///\n\n" + "App Version Name: 5.8.2 (607) ///\n"

			deviceList.forEachIndexed { index, device ->
				val deviceName = device.deviceType.deviceName(AppContextHolder.getAppContext())

				// Numbering appears only with two or more devices, e.g. two devices give "Device
				// #1: …" and "Device #2: …"; a single device is labelled "Connected device:".
				description += if (deviceList.size > 1) ("\nDevice #" + (index + 1) + ": " + deviceName + "\n") else ("\nConnected device: " + deviceName + "\n")
				description += "Serial Number: " + (device.serialNumber ?: "N/A") + " ///\n"
				// A missing firmware version, like a missing serial number, is written as "N/A".
				var firmwareVersion = "N/A"
				if (device.firmwareVersion != null) {
					firmwareVersion = device.firmwareVersion
				}
				description += "Firmware Version: " + firmwareVersion + " ///\n"
			}

			description += "\nDevice OS: Android ///\n"
			description += "Android SDK: " + Build.VERSION.SDK_INT + " ///\n"
			description += "Device Manufacturer: " + Build.MANUFACTURER + " ///\n"
			description += "Device Model: " + Build.MODEL + " ///\n"

			description = description + "Name: " + data.name + "\n"

			description = description + "Email: " + data.email + "\n"
		}

		// If the provider is unavailable, the request is not sent and an error status is posted.
		val requestProvider = Support.INSTANCE.provider()?.requestProvider()
			?: return statusLiveData.postValue(OperationResult.error(Throwable("support provider unavailable")))

		// The ticket carries one tag naming the current app, plus the tokens from earlier uploads.
		val createRequest = CreateRequest()
		createRequest.setSubject(data.subject)
		createRequest.setDescription(description)
		createRequest.setTags(listOf("app:" + JalreZoApp.currentAppName()))
		createRequest.setAttachments(attachmentTokens)
		// Creation is asynchronous: this returns before the outcome, which the callback handles
		// together with the resolved device list.
		requestProvider.createRequest(createRequest, ContactSupportRequestCallback(this, deviceList))
	}

	/**
	 * Suspends until the callback resumes it. A null provider resumes it with null.
	 */
	suspend fun uploadAttachment(file: File, mimeType: String): String? = suspendCancellableCoroutine { continuation ->
		val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()

		// Both paths must resume the continuation, or the caller stays suspended; UploadCallback
		// resumes it on success and on error.
		if (uploadProvider == null) continuation.resume(null)
		else uploadProvider.uploadAttachment(file.name, file, mimeType, UploadCallback(continuation, this, file))
	}
}
