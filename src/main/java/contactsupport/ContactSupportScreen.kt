/*
 * Shows the support form and sends it through the view model. Text fields and the consent box live
 * in rememberSaveable state, and picked photo URIs live in a state list. The view model's status
 * LiveData is copied into local state by an observer tied to the lifecycle. That status drives the
 * error line, the disabled button with its "submitting" label, and a one-shot call to onEmailSent
 * on success. Send takes a snapshot of the form and runs submitTicket on the view model's scope,
 * so the request does not depend on this composable staying on screen.
 */
package contactsupport

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.contactsupport.ContactSupportViewModel
import app.contactsupport.SupportFormData
import app.contactsupport.submitTicket
import app.result.OperationResult
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch

/**
 * The contact-support sheet, written from ContactSupportFragment as a plain composable:
 * name, e-mail, subject and request text, photos (picked with GetMultipleContents), the consent to
 * attach device details and the last week's app log, and Send, which files the ticket through
 * [ContactSupportViewModel.submitTicket]. A sent ticket calls [onEmailSent]; the close button [onCancelClick].
 */
@Composable
fun ContactSupportScreen(
    modifier: Modifier?,
    viewModel: ContactSupportViewModel?,
    subject: String?,
    onEmailSent: () -> Unit,
    onCopyEmailAddressClicked: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // A passed-in view model is used when given; without one, Hilt supplies the screen's own.
    val model = viewModel ?: hiltViewModel<ContactSupportViewModel>()
    val context = LocalContext.current
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    // The subject argument only seeds the field on first composition, so later changes to it are
    // ignored; null starts the field empty.
    var subjectText by rememberSaveable { mutableStateOf(subject ?: "") }
    var text by rememberSaveable { mutableStateOf("") }
    var shareData by rememberSaveable { mutableStateOf(false) }
    // Photos use plain remember, so unlike the text fields they are kept only while this
    // composition lives.
    val photos = remember { mutableStateListOf<Uri>() }
    val devices by model.devicesFlow.collectAsState()
    var status by remember { mutableStateOf<OperationResult<Any>?>(null) }
    val owner = LocalLifecycleOwner.current
    // The observer is bound to the current lifecycle owner and removed when the model or owner
    // changes or the screen leaves, so an old observer never keeps writing status.
    DisposableEffect(model, owner) {
        val observer = Observer<OperationResult<Any>> { status = it }
        model.statusLiveData.observe(owner, observer)
        onDispose { model.statusLiveData.removeObserver(observer) }
    }
    // Each pick appends the returned URIs: an empty pick adds nothing, and picking the same image
    // twice lists it twice.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { photos.addAll(it) }

    // Keyed on the status kind, so the callback runs once when the status turns SUCCESS and not
    // again on recompositions while it stays there.
    LaunchedEffect(status?.status) {
        if (status?.status == OperationResult.Status.SUCCESS) onEmailSent()
    }

    Column(
        (modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.contact_support), Modifier.weight(1f))
            TextButton(onClick = onCancelClick) { Text(stringResource(R.string.support_close)) }
        }
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.contact_support_name_hint)) })
        OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.contact_support_email_hint)) })
        OutlinedTextField(subjectText, { subjectText = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.contact_support_subject_hint)) })
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.describe_your_request)) })
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The count is the number of stored URIs; two picks of three images each show (6).
            Text(stringResource(R.string.photos) + " (" + photos.size + ")", Modifier.weight(1f))
            TextButton(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.add)) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(shareData, { shareData = it })
            Text(stringResource(R.string.contact_support_share_analytics_message))
        }
        if (status?.status == OperationResult.Status.ERROR) Text(stringResource(R.string.contact_support_error))
        val loading = status?.status == OperationResult.Status.LOADING
        // Send needs all four texts non-blank and no request in flight; the consent and photos are
        // optional. The form copies photos into a new ArrayList, so images picked after the tap
        // are not sent, and the work runs on model.io inside the view model's scope.
        Button(
            onClick = {
                val form = SupportFormData(name, email, subjectText, text, shareData, ArrayList(photos))
                model.viewModelScope.launch(model.io) { model.submitTicket(form, devices, context) }
            },
            enabled = !loading && name.isNotBlank() && email.isNotBlank() && subjectText.isNotBlank() && text.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (loading) R.string.contact_support_submitting else R.string.contact_support_submit))
        }
    }
}
