/*
 * Click handler that snapshots the form's MutableState values into a SupportFormData and launches
 * SubmitTicketCoroutine in viewModelScope with viewModel.io as context. Null text fields become
 * empty strings, and a null attachmentUris becomes an empty list. The launched work is tied to the
 * view model's scope rather than to the screen.
 */
package app.contactsupport

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.photos.Photo

class SubmitRequestAction(
    val subjectState: MutableState<String?>,
    val nameState: MutableState<String?>,
    val emailState: MutableState<String?>,
    val messageState: MutableState<String?>,
    val includeDiagnostics: MutableState<Boolean>,
    val attachments: List<Photo>,
    val viewModel: ContactSupportViewModel,
    val attachmentUris: MutableState<List<Uri>?>,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        // The values are read at click time, so edits made after the click do not reach this
        // submission.
        val formData = SupportFormData(
            nameState.value ?: "",
            emailState.value ?: "",
            subjectState.value ?: "",
            messageState.value ?: "",
            includeDiagnostics.value,
            ArrayList(attachments.map { it.uri })
        )
        val uris = attachmentUris.value ?: emptyList()
        viewModel.viewModelScope.launch(
            viewModel.io,
            block = SubmitTicketCoroutine(viewModel, formData, uris, context, null)
        )
    }
}
