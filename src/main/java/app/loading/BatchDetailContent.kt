/*
 * Renders the body of a batch detail screen: a loading indicator until content is loaded, then a
 * vertically scrolling column of sections. Most sections are drawn by calls back into
 * BatchDetailFragment and fed from MutableState holders passed into the constructor, so reading
 * them here makes this composable recompose when they change. Whether the project has any
 * recordings picks between the full layout, with graph, limits and recordings, and an empty-state
 * hint with an add-reading button. Recipe, ABV, notes, attenuation and the two graph dialogs
 * follow in both cases.
 */
package app.loading

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.constants.Dimens
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData
import app.brewing.project.RecipeWithData
import graphs.GraphSection
import hints.NoRecordingsHint
import app.sensor.transport.TypedHolder
import indicators.LoadingIndicator

/**
 * The same MutableState objects are handed to GraphSection and the fragment's dialog functions, so
 * a flag written there is what this class reads on its next recomposition.
 */
class BatchDetailContent(
    private val scrollState: ScrollState,
    private val scrollEnabled: MutableState<Boolean>,
    private val projectState: MutableState<ProjectWithData?>,
    private val fragment: BatchDetailFragment,
    private val graphDialogVisible: MutableState<Boolean>,
    private val graphOptionsVisible: MutableState<Boolean>,
    private val typedHolder: TypedHolder,
    private val recordingsExpanded: MutableState<Boolean>,
    private val recipeState: MutableState<RecipeWithData?>,
    private val readingsUnit: MutableState<ReadingsUnit>,
    private val instrument: MutableState<InstrumentEntity?>,
    private val showInstrumentSelection: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, isLoaded: Boolean) {
        // isLoaded alone decides between the spinner and the content column.
        when (isLoaded) {
            false -> LoadingIndicator()
            // Scrolling follows scrollEnabled.value on each recomposition, so flipping that state
            // locks or unlocks the column.
            true -> Column(
                modifier = Modifier
                    .verticalScroll(scrollState, scrollEnabled.value)
                    .fillMaxSize()
                    .padding(vertical = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val recordings = projectState.value?.recordings
                // isNullOrEmpty sends a missing project and a project with an empty recordings
                // list to the same empty-state branch.
                if (!recordings.isNullOrEmpty()) {
                    // The header appears only for completed projects that also have recordings.
                    if (projectState.value?.project?.state == ProjectState.completed) {
                        fragment.projectHeader(projectState)
                    }
                    // JalreZoApp.current decides at runtime which feature sections exist.
                    if (JalreZoApp.current.supportsFermentation) {
                        GraphSection(null, projectState, graphDialogVisible, graphOptionsVisible)
                    }
                    fragment.detailContent(fragment.viewModel, projectState.value, typedHolder)
                    val applicationType = projectState.value?.project?.applicationType
                    // A project without an application type gets no limit section.
                    if (applicationType != null) {
                        fragment.limitSection(applicationType, readingsUnit.value)
                    }
                    // remember keeps one lambda instance across recompositions; the lambda only
                    // raises showInstrumentSelection.
                    val onInstrumentClick = remember { { showInstrumentSelection.value = true } }
                    fragment.associatedInstrumentSection(instrument.value, onInstrumentClick)
                    fragment.recordingsSection(projectState, recordingsExpanded, instrument.value)
                } else {
                    // Empty state: hint and add-reading button take the place of graph, detail
                    // content and recordings.
                    NoRecordingsHint()
                    fragment.addReadingButton()
                    val applicationType = projectState.value?.project?.applicationType
                    if (applicationType != null) {
                        // Unlike the branch above, generic projects lose the limit section here; a
                        // generic project with two recordings shows limits, with none it does not.
                        if (applicationType != ApplicationType.generic) {
                            fragment.limitSection(applicationType, readingsUnit.value)
                        }
                    }
                    // This remember has its own call site, so switching branches yields a separate
                    // remembered lambda.
                    val onInstrumentClick = remember { { showInstrumentSelection.value = true } }
                    fragment.associatedInstrumentSection(instrument.value, onInstrumentClick)
                }
                val recipeWithData = recipeState.value
                if (recipeWithData != null) {
                    // The recipe section needs a loaded, non-deleted recipe and an app that
                    // supports recipes.
                    if (!recipeWithData.recipe.isDeleted && JalreZoApp.current.supportsRecipes) {
                        fragment.recipeSection(recipeWithData)
                    }
                }
                // The ABV section appears only when at least one calculation method is available.
                if (JalreZoApp.current.availableABVCalculationMethods.isNotEmpty()) {
                    fragment.abvSection(projectState)
                }
                // Notes and attenuation are shown once loaded, with or without recordings.
                fragment.notesSection(projectState)
                fragment.attenuationSection(projectState)
                // Each dialog is composed only while its flag is true and receives that same flag
                // state.
                if (graphDialogVisible.value) {
                    fragment.graphDialog(graphDialogVisible, projectState)
                }
                if (graphOptionsVisible.value) {
                    fragment.graphOptionsDialog(graphOptionsVisible, projectState)
                }
            }
        }
    }
}
