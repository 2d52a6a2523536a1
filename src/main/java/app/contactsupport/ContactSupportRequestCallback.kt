package app.contactsupport

import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import app.brewing.project.Device2
import kotlin.jvm.internal.Ref
import logging.LogRepositoryImpl
import state.UiState
import zendesk.support.Request

/**
 * Zendesk callback for request creation; both outcomes are posted to statusLiveData.
 */
class ContactSupportRequestCallback(
    val viewModel: ContactSupportViewModel,
    val errorRef: Ref.ObjectRef<List<Device2>>
) : ZendeskCallback<Request>() {

    override fun onError(error: ErrorResponse?) {
        // The failure is logged with the device type of the first entry in errorRef, or null when
        // the list is empty.
        val viewModel2 = viewModel
        (viewModel2.logRepository as LogRepositoryImpl).log(
            message = "Contact Support failed creating request: ${error?.reason}",
            logLevel = LogLevel.error,
            tag = "ContactSupportViewModel",
            deviceType = errorRef.element.firstOrNull()?.deviceType
        )
        // postValue is used because the callback may arrive off the main thread; error reason may
        // be null and then appears as "null".
        viewModel2.statusLiveData.postValue(
            UiState.error(Throwable("error creating request ${error?.reason}"))
        )
    }

    override fun onSuccess(request: Request?) {
        viewModel.statusLiveData.postValue(
            UiState.success(Unit)
        )
    }
}
