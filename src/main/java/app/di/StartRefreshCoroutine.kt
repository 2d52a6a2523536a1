package app.di

import app.auth.SignInParams
import kotlinx.coroutines.flow.collect

suspend fun StartupViewModel.startRefresh() {
    // The flow is collected only to run it; every emitted value is dropped.
    signInUseCase(SignInParams(false)).collect()
}
