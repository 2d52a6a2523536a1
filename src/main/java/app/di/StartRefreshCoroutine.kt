/*
 * Runs signInUseCase with ClearUserParams(false), collecting and discarding all emitted values.
 */
package app.di

import app.auth.ClearUserParams
import kotlinx.coroutines.flow.collect

suspend fun StartupViewModel.startRefresh() {
    signInUseCase(ClearUserParams(false)).collect()
}
