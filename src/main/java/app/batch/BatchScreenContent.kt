/*
 * Chooses between the batch form and a loading indicator. It derives a boolean from the loaded
 * result and the optional batch id, and AnimatedContent animates between the two BatchListContent
 * branches whenever that boolean flips. Because resultState is read during composition, the
 * boolean is recomputed when the result arrives.
 */
package app.batch

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import java.util.UUID
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData

/**
 * Screen content for adding or editing a batch.
 *
 * Notable: Using AnimatedContent to wait for the project to be loaded (or for no batch id
 * being given) prior to building the form.
 */
internal class BatchScreenContent(
    private val batchId: UUID?,
    private val resultState: State<ProjectWithData?>,
    private val viewModel: AddBatchViewModel,
    private val onAddClick: () -> Unit,
    private val onItemClick: () -> Unit,
    private val onScanClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val initialBatch: InstrumentEntity?,
    private val batchState: State<InstrumentEntity?>,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val showDialogState: State<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        contentPadding: PaddingValues,
    ) {
        // True when a result has loaded or when no batchId was given. For example, with batchId
        // set and the result still null, this gives false and the loading indicator shows.
        val condition = resultState.value != null || batchId == null

        // A fresh BatchListContent is built on each recomposition, using the current
        // contentPadding and callbacks taken from this class's constructor.
        AnimatedContent(
            targetState = condition,
            label = "Add Batch AnimatedContent",
            content =
                BatchListContent(
                    contentPadding = contentPadding,
                    viewModel = viewModel,
                    onImageClick = onAddClick,
                    onItemClick = onItemClick,
                    onDeleteClick = onScanClick,
                    onScanClick = onDismiss,
                    onDismiss = onConfirm,
                    initialBatch = initialBatch,
                    batchState = batchState,
                    onConfirm = onCancel,
                    showDialogState = showDialogState,
                    resultState = resultState,
                ),
        )
    }
}
