/*
 * Builds a contact-support form in Compose: name, email, subject and message fields, a photo
 * picker, a diagnostics checkbox and a send button under a closable top bar. ContactSupportScreen
 * owns all form state and passes MutableState objects and one shared validation lambda down to the
 * child composables. The text inputs receive that lambda and call it on every edit. The send
 * button reads the current values and calls the view model's submit, passing its uiState along
 * unchanged. The screen then watches submitResult and reports success or failure through its
 * callbacks.
 */
package app.contactsupport

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import data.Resource
import app.constants.CardCornerRadius
import app.constants.ColumnSpacing
import app.constants.ScreenHorizontalPadding
import org.koin.androidx.compose.koinViewModel
import styles.TextAppearance
import typography.TextColor
import typography.TextSize
import theme.appBarColors
import app.ui.widgets.AppText
import app.ui.widgets.InputField
import widgets.ItemDivider
import app.constants.ItemHorizontalPadding
import app.constants.ItemVerticalPadding
import app.ui.widgets.SectionCard
import widgets.TitledSection

/**
 * Shows a circular, tinted camera icon with an "add" label below it. The caller's modifier goes on
 * the outer column, so a clickable modifier makes the icon and the label one tap target.
 */
@Composable
fun AddButton(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ColumnSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_floating_button))
                .background(colorResource(R.color.backgroundIcon), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // With a null contentDescription the image is not announced on its own, and the text
            // label below carries the meaning.
            Image(
                painter = painterResource(R.drawable.icv_camera),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton))
            )
        }
        AppText(
            stringResource(R.string.add),
            appearance = TextAppearance(size = TextSize.small, color = TextColor.ghost)
        )
    }
}

/**
 * The subject parameter pre-fills the subject field, and the other fields start as null.
 * onSubmitted and onError are driven by the view model's result, and onClose by the top bar.
 */
@Composable
fun ContactSupportScreen(
    modifier: Modifier = Modifier,
    viewModel: ContactSupportViewModel = koinViewModel(),
    subject: String?,
    onSubmitted: () -> Unit,
    onError: () -> Unit,
    onClose: () -> Unit
) {
    val nameState = remember { mutableStateOf<String?>(null) }
    val emailState = remember { mutableStateOf<String?>(null) }
    // remember has no key, so the first subject passed in is kept even if the caller later
    // supplies a different one.
    val subjectState = remember { mutableStateOf(subject) }
    val includeDiagnostics = remember { mutableStateOf(false) }
    val messageState = remember { mutableStateOf<String?>(null) }
    val attachments = remember { SnapshotStateList<Uri>() }
    // Starts false even when subject is pre-filled. It is recomputed only when validateForm runs,
    // which happens on edits to the name, email, subject or message fields.
    val isFormValid = remember { mutableStateOf(false) }
    val submitResult = viewModel.submitResult.observeAsState()
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Re-evaluates whether every required field has been filled in
    val validateForm = remember {
        {
            isFormValid.value = !emailState.value.isNullOrBlank() &&
                !subjectState.value.isNullOrBlank() &&
                !nameState.value.isNullOrBlank() &&
                !messageState.value.isNullOrBlank()
        }
    }

    // status is read during composition. It keys the effect below and disables the button while a
    // submission is LOADING.
    val status = submitResult.value?.status
    // The effect restarts only when status differs from its value in the previous composition, so
    // it runs once per change into SUCCESS or ERROR. LOADING, null and any other status do
    // nothing.
    LaunchedEffect(status) {
        when (submitResult.value?.status) {
            Resource.Status.SUCCESS -> onSubmitted()
            Resource.Status.ERROR -> onError()
            else -> Unit
        }
    }

    // The Scaffold's padding goes on the scrolling column, so the content starts below the top bar
    // instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(onClose) },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(ColumnSpacing)
        ) {
            // validateForm is handed to the three text fields here and to the message input below.
            // Attachments and the checkbox play no part in validity.
            ContactSupportFields(nameState, emailState, subjectState, validateForm)
            RequestDescriptionHeader(messageState, validateForm)
            PhotosSection(attachments, 10)
            AnalyticsShareSwitch(includeDiagnostics)
            // Every value is read at click time. attachments.toList() gives submit a separate
            // list, so images picked afterwards do not change what was passed. The button is
            // enabled only while the form is valid and no request is LOADING.
            Button(
                onClick = {
                    viewModel.submit(
                        context,
                        nameState.value,
                        emailState.value,
                        subjectState.value,
                        messageState.value,
                        attachments.toList(),
                        includeDiagnostics.value,
                        uiState.value
                    )
                },
                enabled = isFormValid.value && status != Resource.Status.LOADING,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenHorizontalPadding)
            ) {
                AppText(stringResource(R.string.send))
            }
        }
    }
}

/**
 * Renders the name, email and subject inputs in one rounded card, separated by dividers. The
 * parameter named onSubmitted actually receives the screen's validation lambda. Each field calls
 * it on every change and ignores the new value handed to onValueChange.
 */
@Composable
fun ContactSupportFields(
    nameState: MutableState<String?>,
    emailState: MutableState<String?>,
    subjectState: MutableState<String?>,
    onSubmitted: () -> Unit
) {
    // Horizontal padding comes before clip and background, so the card is inset from the screen
    // edges and the rounded background fills only the inset area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(Modifier.padding(horizontal = ScreenHorizontalPadding))
            .wrapContentHeight()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView))
    ) {
        val nameHint = stringResource(R.string.contact_support_name_hint)
        val nameAppearance = TextAppearance(color = TextColor.primary)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ItemVerticalPadding)
                .padding(horizontal = ItemHorizontalPadding)
        ) {
            InputField(
                state = nameState,
                modifier = Modifier.fillMaxWidth(),
                hint = nameHint,
                appearance = nameAppearance,
                onValueChange = { onSubmitted() }
            )
        }
        ItemDivider()

        val emailHint = stringResource(R.string.contact_support_email_hint)
        val emailAppearance = TextAppearance(color = TextColor.primary)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ItemVerticalPadding)
                .padding(horizontal = ItemHorizontalPadding)
        ) {
            InputField(
                state = emailState,
                modifier = Modifier.fillMaxWidth(),
                hint = emailHint,
                appearance = emailAppearance,
                onValueChange = { onSubmitted() }
            )
        }
        ItemDivider()

        val subjectHint = stringResource(R.string.contact_support_subject_hint)
        val subjectAppearance = TextAppearance(color = TextColor.primary)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ItemVerticalPadding)
                .padding(horizontal = ItemHorizontalPadding)
        ) {
            InputField(
                state = subjectState,
                modifier = Modifier.fillMaxWidth(),
                hint = subjectHint,
                appearance = subjectAppearance,
                onValueChange = { onSubmitted() }
            )
        }
    }
}

/**
 * Lets the user pick images into attachments. With none picked, the body shows the large
 * AddButton. Once any are picked, the body is empty and an "add" text button appears in the
 * section's action slot instead.
 */
@Composable
fun PhotosSection(
    attachments: SnapshotStateList<Uri>,
    changed: Int
) {
    // GetMultipleContents returns the chosen URIs, and each result is appended. Repeated picks
    // therefore accumulate, and choosing the same image twice adds it twice. A cancelled pick
    // returns an empty list and adds nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        attachments.addAll(uris)
    }
    TitledSection(
        stringResource(R.string.photos),
        {
            if (attachments.isEmpty()) {
                AddButton(Modifier.clickable { launcher.launch("image/*") })
            }
        },
        action = if (attachments.isNotEmpty()) {
            {
                // Launches the same picker as the AddButton, so both entry points append to the
                // same list.
                TextButton(onClick = { launcher.launch("image/*") }) {
                    AppText(stringResource(R.string.add))
                }
            }
        } else {
            null
        }
    )
}

/**
 * Wraps the message input in a SectionCard titled by a string resource. The card takes a list of
 * composable slots, here a single full-width input, and onChange is the screen's validation
 * lambda.
 */
@Composable
fun RequestDescriptionHeader(
    messageState: MutableState<String?>,
    onChange: () -> Unit
) {
    SectionCard(
        R.string.describe_your_request,
        listOf<@Composable () -> Unit>({
            InputField(
                state = messageState,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = { onChange() }
            )
        }),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenHorizontalPadding)
    )
}

/**
 * The checkbox writes straight into includeDiagnostics, which starts false in the screen and is
 * read only when the send button is clicked.
 */
@Composable
fun AnalyticsShareSwitch(
    includeDiagnostics: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(Modifier.padding(horizontal = ScreenHorizontalPadding))
            .wrapContentHeight()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = includeDiagnostics.value,
                onCheckedChange = { includeDiagnostics.value = it },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.accent),
                    uncheckedColor = colorResource(R.color.fontPrimaryRoundButtonDisabled)
                )
            )
            AppText(
                stringResource(R.string.contact_support_share_analytics_message),
                appearance = TextAppearance(size = TextSize.tiny)
            )
        }
    }
}

/**
 * Title bar with a close icon that calls onClose. Top window insets are set to zero, so the bar
 * adds no status-bar padding of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    onClose: () -> Unit
) {
    TopAppBar(
        title = { AppText(stringResource(R.string.contact_support)) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appBarColors()
    )
}
