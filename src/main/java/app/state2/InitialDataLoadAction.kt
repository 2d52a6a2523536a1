package app.state2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs the view model's initial data load.
 */
fun initialDataLoadAction(
    viewModel: DataLoadingViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.initialDataLoad()
}
