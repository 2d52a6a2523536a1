/*
 * A Zendesk upload callback that resumes the coroutine suspended in uploadAttachment. On success
 * it resumes with the token; on failure it first logs the error and posts an error status, then
 * resumes with null. One instance is created per upload call.
 */
package app.contactsupport

import android.util.Log
import app.data.repository.LogRepositoryImpl
import app.result.OperationResult
import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import zendesk.support.UploadResponse

class UploadCallback(
	val continuation: CancellableContinuation<String?>,
	val viewModel: ContactSupportViewModel,
	val file: File
) : ZendeskCallback<UploadResponse>() {

	/**
	 * The continuation is resumed here with a null token, so the suspended uploadAttachment call
	 * returns. The failure only reaches the user through statusLiveData.
	 */
	override fun onError(errorResponse: ErrorResponse?) {
		val exceptionString = "error uploading attachment " + errorResponse?.responseBody

		Log.d("ZDK", exceptionString)

		val logRepository = viewModel.logRepository as LogRepositoryImpl

		val message = "Contact Support failed uploading file: " + file.name + ", reason: " + errorResponse?.reason

		logRepository.log(message, LogLevel.error, "ContactSupportViewModel", null)

		viewModel.statusLiveData.postValue(OperationResult.error(Throwable("error uploading attachment: " + errorResponse?.reason)))

		continuation.resumeWith(Result.success(null))
	}

	override fun onSuccess(response: UploadResponse?) {
		// A null response also yields a null token, which submitTicket skips without posting any
		// error.
		continuation.resumeWith(Result.success(response?.token))
	}
}
