/*
 * Builds the add/edit batch form as the content of an AnimatedContent. When the target state is
 * true it lays out a scrolling column of image, detail fields, an optional barcode row, an
 * optional instrument dialog and notes; when false it shows a loading indicator. Values are read
 * from State objects and the view model during composition, so changes recompose the form, and
 * user actions leave through the constructor callbacks.
 */
package app.batch

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData
import app.instrument.ui.InstrumentSection
import app.ui.layout.VerticalSpacer
import app.ui.layout.dimenResource
import app.ui.widgets.ProjectImage
import app.ui.widgets.showLoadingIndicator
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * Implements the composable function type directly so one instance can be passed to
 * AnimatedContent. Invoke only receives the scope and target state, so everything else is captured
 * here.
 */
internal class BatchListContent(
    private val contentPadding: PaddingValues,
    private val viewModel: AddBatchViewModel,
    private val onImageClick: () -> Unit,
    private val onItemClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onScanClick: () -> Unit,
    private val initialBatch: InstrumentEntity?,
    private val batchState: State<InstrumentEntity?>,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val showDialogState: State<Boolean>,
    private val resultState: State<ProjectWithData?>,
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    @Suppress("FunctionName", "UnusedPrivateMember")
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
    ) {
        if (targetState) {
            val context: Context = LocalContext.current

            // Scroll comes before the padding, so the padding is part of the scrolled content;
            // spacedBy adds 16 dp between children on top of the 8-unit top spacer.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding)
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(8)

                // The image is drawn at full opacity only when projectTitle is non-null, otherwise
                // at 0.3 alpha, and it stays clickable either way.
                ProjectImage(
                    context = context,
                    imageUri = viewModel.projectTitle.value,
                    imageSize = dimenResource(R.dimen.size_projects_large_item_image_view),
                    modifier = Modifier.clickable { onImageClick() },
                    imageAlpha = if (viewModel.projectTitle.value != null) 1f else 0.3f,
                    enabled = true,
                )

                ProjectDetailsFields(
                    viewModel = viewModel,
                    onItemClick = onItemClick,
                    onDeleteClick = onDeleteClick,
                )

                // The barcode row appears only when the current app reports barcode scanning
                // support.
                if (JalreZoApp.current().supportsBarcodeScanning) {
                    BarcodeInputRow(
                        viewModel = viewModel,
                        onScanClick = onScanClick,
                    )
                }

                // initialBatch takes precedence over batchState as the item to edit. If there is
                // no result and no batch, both ids are null, compare equal, and the dialog is
                // treated as linked.
                if (showDialogState.value) {
                    val instrumentToEdit = initialBatch ?: batchState.value
                    val currentBatchId =
                        resultState.value?.findInstrumentAssociation()?.instrumentId
                    val isBatchLinked = currentBatchId == viewModel.batchLiveData.value?.id

                    InstrumentSection(
                        initialItem = instrumentToEdit,
                        onDismiss = onDismiss,
                        onConfirm = onConfirm,
                        isLinked = isBatchLinked,
                    )
                }

                NotesField(
                    viewModel = viewModel,
                )
            }
        } else {
            showLoadingIndicator()
        }
    }
}
