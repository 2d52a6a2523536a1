/*
 * Receives the outcome of creating a Zendesk support request and reports it to the view model
 * through statusLiveData. A failure is logged and then posted as an error result carrying the
 * reason, while success posts a Unit success. postValue lets either callback run off the main
 * thread.
 */
package app.contactsupport

import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import app.brewing.project.Device
import app.data.repository.LogRepositoryImpl
import app.result.OperationResult
import zendesk.support.Request

class ContactSupportRequestCallback(
    val viewModel: ContactSupportViewModel,
    val errorRef: List<Device>
) : ZendeskCallback<Request>() {

    override fun onError(error: ErrorResponse?) {
        val viewModel2 = viewModel
        (viewModel2.logRepository as LogRepositoryImpl).log(
            message = "Contact Support failed creating request: ${error?.reason}",
            level = LogLevel.error,
            module = "ContactSupportViewModel",
            type = errorRef.firstOrNull()?.deviceType
        )
        viewModel2.statusLiveData.postValue(
            OperationResult.error(Throwable("error creating request ${error?.reason}"))
        )
    }

    override fun onSuccess(request: Request?) {
        viewModel.statusLiveData.postValue(
            OperationResult.success(Unit)
        )
    }
}
