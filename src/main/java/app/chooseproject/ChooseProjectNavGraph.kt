/*
 * Renders one of two destinations in the choose-project flow. Which one depends on the public
 * constructor that built the instance, and the two constructors differ only in argument order. The
 * project list destination sends a chosen ProjectData to navigateToRecordings, and the style
 * destination sends a chosen ToolMethod together with the current project. Both read
 * recordingState, and the style destination also reads projectState, at the moment the user makes
 * a choice, not when the lambda is remembered. As a result, navigation uses whatever those states
 * hold at the time of the tap.
 */
package app.chooseproject

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.projects.list.ProjectListScreen
import app.recipe.edit.ChooseStyleScreen
import app.recipe.style.ChooseStyleDestination
import app.tools.ui.ToolMethod
import app.ui.navigation.navigateToRecordings

class ChooseProjectNavGraph private constructor(
    private val kind: Int,
    private val navController: NavController,
    private val projectState: State<ProjectWithData?>,
    private val recordingState: State<ToolMethod?>
) {

    /**
     * Putting projectState first gives kind 0, the project list destination.
     */
    constructor(
        projectState: State<ProjectWithData?>,
        navController: NavController,
        recordingState: State<ToolMethod?>,
    ) : this(0, navController, projectState, recordingState)

    /**
     * Putting navController first gives kind 1, the style choice destination.
     */
    constructor(
        navController: NavController,
        projectState: State<ProjectWithData?>,
        recordingState: State<ToolMethod?>,
    ) : this(1, navController, projectState, recordingState)

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Any kind other than 0 takes the style branch.
        when (kind) {
            0 -> {
                // This destination ignores barcode scans and dismiss requests. The no-op lambdas
                // are remembered so that recomposition passes the same instances.
                val onBarcodeScanned = remember { { _: String -> } }
                val onDismiss = remember { {} }
                // Keyed on navController, so a new controller gets a new lambda.
                // recordingState.value is read on every call.
                val onProjectChosen = remember(navController) {
                    { projectData: ProjectData ->
                        navController.navigateToRecordings(projectData, recordingState.value)
                    }
                }
                ProjectListScreen(
                    chooseRecording = false,
                    selectedProject = projectState,
                    onBarcodeScanned = onBarcodeScanned,
                    onDismiss = onDismiss,
                    onProjectChosen = onProjectChosen
                )
            }
            else -> {
                // The identifier comes from this back stack entry's typed ChooseStyleDestination
                // route.
                val identifier = backStackEntry.toRoute<ChooseStyleDestination>().identifier
                val onMethodChosen = remember(navController) {
                    { method: ToolMethod ->
                        navController.navigateToRecordings(method, projectState.value, recordingState.value)
                    }
                }
                // Back navigates up from this destination.
                val onBack = remember<() -> Unit>(navController) { { navController.navigateUp() } }
                ChooseStyleScreen(identifier, null, onMethodChosen, onBack)
            }
        }
    }
}
