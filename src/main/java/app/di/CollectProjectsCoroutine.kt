/*
 * Runs the sign-in restore flow, handing each state to a ResultCollector.
 */
package app.di

suspend fun StartupViewModel.collectProjects() {
    restorePreviousSignInUseCase(Unit).collect(ResultCollector(this))
}
