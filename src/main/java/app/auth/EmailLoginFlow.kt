/*
 * Runs one e-mail sign-in or registration as a cold flow of AccountDeleteState values. Each
 * collection emits Loading first. It then emits either the state that the use case's handleLogin
 * returns for the signed-in user, or an Error built from any caught exception. The use case
 * supplies the settings, the log and the login handling.
 */
package app.auth

import app.account.DisplayOption
import app.errors.toErrorMessage
import app.resource.AccountDeleteState
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class EmailLoginFlow(
    private val params: EmailPasswordParams,
    private val useCase: EmailLoginUseCase
) {
    fun asFlow(): Flow<AccountDeleteState> = flow {
        emit(AccountDeleteState.Loading)
        try {
            // The environment is read from the settings on each collection, so the auth instance
            // reflects current settings.
            val firebaseAuth = useCase.dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth
            // isRegistering chooses between creating the account and signing in. Either way, the
            // result is awaited before handleLogin runs.
            val authResult = if (params.isRegistering) {
                firebaseAuth.createUserWithEmailAndPassword(params.email, params.password)
                    .await()
            } else {
                firebaseAuth.signInWithEmailAndPassword(params.email, params.password)
                    .await()
            }
            // A finished task with no user counts as a failure, so the catch below logs it and
            // emits it as an Error.
            val user = authResult.user ?: throw Exception("User is null")
            val loginResult = useCase.handleLogin(user, DisplayOption.email)
            emit(loginResult)
        } catch (e: Exception) {
            useCase.logRepository.log("Error logging in with email ${params.email}, $e", LogLevel.error, this::class.java.simpleName)
            emit(AccountDeleteState.Error(e.toErrorMessage()))
        }
    }
}
