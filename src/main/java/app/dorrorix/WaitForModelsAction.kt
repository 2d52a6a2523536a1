/*
 * Passes the activity and dispatch function to the view model's dorroRix call, along with two
 * NavigationProviders built from the same argument.
 */
package app.dorrorix

import app.batch.NavigationProvider
import app.onboarding.DispatchFunction
import app.ui.BaseActivity

class WaitForModelsAction(private val viewModel: DorroRixViewModel, private val activity: BaseActivity, private val dispatch:DispatchFunction) {
    suspend fun run() {
        viewModel.dorroRix(activity, NavigationProvider(9), NavigationProvider(9), dispatch)
    }
}
