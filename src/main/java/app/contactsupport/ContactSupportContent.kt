/*
 * Renders the contact support form as a composable that is invoked with scaffold padding. A
 * weighted, scrollable column of input fields sits above a fixed submit button. The caller owns
 * the field MutableState holders and shares them with SubmitRequestAction, which reads their
 * values only when the button is clicked. The button's label and enabled flag come from
 * requestState and canSubmitState. While a request reports loading, the button shows the
 * submitting text and cannot be pressed.
 */
package app.contactsupport

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import app.ui.widgets.PrimaryButton
import app.photos.Photo
import state.UiState
import app.constants.Dimens

class ContactSupportContent(
    val requestState: MutableState<UiState<*>?>,
    val canSubmitState: MutableState<Boolean>,
    val viewModel: ContactSupportViewModel,
    val attachmentUris: MutableState<List<Uri>?>,
    val context: Context,
    val subjectState: MutableState<String?>,
    val nameState: MutableState<String?>,
    val emailState: MutableState<String?>,
    val onInputChanged: () -> Unit,
    val includeDiagnostics: MutableState<Boolean>,
    val messageState: MutableState<String?>,
    val attachments: List<Photo>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding is applied first and vertical spacing second, so the extra margin sits
        // inside the insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(vertical = Dimens.spacing)
        ) {
            // Scrollable form fields above the submit button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                ContactInfoFields(subjectState, nameState, emailState, onInputChanged)
                ShareDataCheckbox(includeDiagnostics)
                MessageInput(messageState, onInputChanged)
                AttachmentsSection(attachments, 0)
            }
            val state = requestState.value
            // A null requestState means no request has started yet, and it counts as not loading.
            val isLoading = state != null && state.isLoading()
            val text = stringResource(
                if (isLoading) R.string.contact_support_submitting else R.string.contact_support_submit
            )
            // Example: canSubmitState true with a loading state gives enabled false. The button
            // stays disabled until the state stops reporting loading.
            val enabled = canSubmitState.value && !isLoading
            // The action is remembered against viewModel, attachmentUris, context and attachments;
            // the other captured states are MutableState objects read at invoke time, so their
            // current values are still used. A new attachments list passed here recreates the
            // action.
            val onSubmit = remember(viewModel, attachmentUris, context, attachments) {
                SubmitRequestAction(
                    subjectState,
                    nameState,
                    emailState,
                    messageState,
                    includeDiagnostics,
                    attachments,
                    viewModel,
                    attachmentUris,
                    context
                )
            }
            // onClick receives the remembered action, so recompositions reuse one instance until
            // its keys change.
            PrimaryButton(text = text, enabled = enabled, onClick = onSubmit)
        }
    }
}
