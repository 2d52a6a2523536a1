/*
 * Lays out a project screen inside an existing ConstraintLayout scope. The sections fill the
 * parent with padding, and a filter box sits in the top-end corner. Each composition resets the
 * scope and recreates both references. If the set of helpers changed, onCompleted runs once the
 * composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.constants.Dimens

class ProjectContent(
    private val uiState: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onCompleted: () -> Unit,
    private val topBar: ProjectSection,
    private val body: ProjectSection,
    private val bottomBar: ProjectSection,
    private val items: ProjectItems,
    private val config: GraphState,
    private val viewModel: MeasurementViewModel,
    private val state: MutableState<ProjectUiState>,
    private val onBack: () -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        uiState.value = Unit
        // Helpers added or removed during composition change the hash and need a new measure pass
        val previousHelpersHashCode = constraintScope.helpersHashCode
        // Reset clears the previous pass's references so createRefs starts fresh, which is why the
        // hash is read before this call.
        constraintScope.reset()
        with(constraintScope) {
            val (filter, table) = createRefs()
            ProjectSections(
                Modifier.padding(Dimens.padding).constrainAs(table, ConstraintsBlock.fillParent),
                topBar,
                body,
                bottomBar
            )
            Box(modifier = Modifier.constrainAs(filter, ConstraintsBlock.topEnd)) {
                // Keying remember on viewModel keeps the same sender instances across
                // recompositions until the view model changes; key 0 sends start alert events, key
                // 1 contact support events.
                val onStartAlertChanged = remember(viewModel) { ProjectEventSender(viewModel, 0) }
                val onContactSupportChanged = remember(viewModel) { ProjectEventSender(viewModel, 1) }
                val isLoading = state.value.isLoading
                val onDismiss = remember(onBack, viewModel) { ProjectBackAction(0, onBack, viewModel) }
                ProjectFilter(
                    items,
                    config,
                    onStartAlertChanged,
                    onContactSupportChanged,
                    isLoading,
                    onDismiss
                )
            }
        }
        // When the helpers are unchanged, onCompleted is not scheduled for this composition.
        if (constraintScope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect defers the callback until this composition has been applied successfully.
            SideEffect(onCompleted)
        }
    }
}
