package app.auth

import app.resource.AccountDeleteState
import app.settings3.SettingsRepository
import app.data.dao.LogRepository
import app.continuation.FlowUseCase
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/** The signed-in e-mail user's current and new password (AccountUseCase kind 2). */
data class ChangePasswordParams(val currentPassword: String, val newPassword: String)

/**
 * Runs one of several account operations; [kind] selects which one [execute] starts.
 */
class AccountUseCase(
  dispatcher: CoroutineDispatcher,
  val dataStoreRepository: SettingsRepository,
  val logRepository: LogRepository,
  val kind: Int,
) : FlowUseCase<Any, AccountDeleteState>(dispatcher) {

  /**
   * Same as the primary constructor with the two repositories swapped, so callers may pass them in
   * either order.
   */
  constructor(
    dispatcher: CoroutineDispatcher,
    logRepository: LogRepository,
    dataStoreRepository: SettingsRepository,
    kind: Int,
  ) : this(dispatcher, dataStoreRepository, logRepository, kind)

  /**
   * The cast must match kind: 0 takes LoginParams (change e-mail), 1 NameParams (display name),
   * 2 ChangePasswordParams, any other value EmailParams (password-reset mail); a mismatch throws
   * ClassCastException.
   */
  override fun execute(input: Any): Flow<AccountDeleteState> {
    return when (kind) {
      0 -> ChangeEmailFlow(this, input as LoginParams)()
      1 -> changeName(input as NameParams)
      2 -> changePassword(input as ChangePasswordParams)
      else -> resetPassword(input as EmailParams)
    }
  }

  private suspend fun firebaseAuth() = dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth

  private fun changeName(params: NameParams) = flow {
    emit(AccountDeleteState.Loading)
    val user = firebaseAuth().currentUser ?: return@flow emit(AccountDeleteState.Failed(NoUserState.INSTANCE))
    user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(params.name).build()).await()
    emit(AccountDeleteState.SampleBatchResult(params.name))
  }

  private fun changePassword(params: ChangePasswordParams) = flow {
    emit(AccountDeleteState.Loading)
    val user = firebaseAuth().currentUser ?: return@flow emit(AccountDeleteState.Failed(NoUserState.INSTANCE))
    val email = user.email ?: return@flow emit(AccountDeleteState.Failed(NoEmailState.INSTANCE))
    // A wrong current password throws out of the flow (an error state).
    user.reauthenticate(EmailAuthProvider.getCredential(email, params.currentPassword)).await()
    user.updatePassword(params.newPassword).await()
    emit(AccountDeleteState.SampleBatchResult(Unit))
  }

  private fun resetPassword(params: EmailParams) = flow {
    emit(AccountDeleteState.Loading)
    firebaseAuth().sendPasswordResetEmail(params.email).await()
    emit(AccountDeleteState.SampleBatchResult(Unit))
  }
}
