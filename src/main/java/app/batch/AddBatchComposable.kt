package app.batch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.brewing.project.InstrumentEntity
import app.brewing.project.Recipe
import app.navigation.NavigationAction
import app.project.ProjectNavigationAction
import app.state.StateAction
import com.jalrezo.masterapp.enums.ApplicationType
import java.util.UUID

/**
 * Builds the navigation destination for adding a batch. The field values are read from the passed
 * states on each composition, so the screen shows whatever a sheet last stored there.
 */
fun AddBatchComposable(
    navController: NavController,
    projectState: MutableState<Any?>,
    batchId: UUID,
    onSelected: (Any?) -> Unit,
    nameState: MutableState<String>,
    descriptionState: MutableState<String>,
    recipeState: MutableState<Recipe?>,
    applicationTypeState: MutableState<ApplicationType?>,
    instrumentState: MutableState<InstrumentEntity?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val parameters = backStackEntry.toRoute<AddBatch>()
    val projectId = parameters.projectId?.let { UUID.fromString(it) }

    val name = nameState.value
    val description = descriptionState.value
    val recipe = recipeState.value
    val applicationType = applicationTypeState.value
    val instrument = instrumentState.value

    val onNameClicked = remember(navController) { StateNavigationAction(navController, nameState, 0) }
    val onChooseProjectClicked = remember(projectState, navController) {
        StateNavigationAction(navController, projectState, 1)
    }
    val onNewProjectClicked = remember(projectState, navController) {
        StateNavigationAction(navController, projectState, 2)
    }
    val onNavigateBackClicked = remember(navController) { NavigationAction(navController, 17) }
    val onSubmitClicked = remember(projectState, navController, batchId) {
        ProjectNavigationAction(navController, batchId, projectState, 3)
    }
    val onInstrumentClicked = remember { StateAction(instrumentState, 11) }

    AddBatchScreen(
        projectId,
        name,
        recipe,
        applicationType,
        description,
        instrument,
        null,
        onNameClicked,
        onChooseProjectClicked,
        onNewProjectClicked,
        onNavigateBackClicked,
        onSubmitClicked,
        onInstrumentClicked,
        onSelected,
    )
}
