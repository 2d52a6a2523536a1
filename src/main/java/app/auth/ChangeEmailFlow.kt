/*
 * Builds the flow for AccountUseCase kind 0, borrowing the outer use case's logger and settings;
 * nothing runs until the returned flow is collected. Each collection emits Loading, then one
 * Failed or result state, unless a Firebase call throws, which ends the flow with that exception.
 */
package app.auth

import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.EmailAuthProvider
import app.resource.AccountDeleteState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class ChangeEmailFlow internal constructor(
  private val outer: AccountUseCase,
  private val params: LoginParams,
) {

  /**
   * Re-authenticates the signed-in user with [LoginParams.password] and then asks Firebase to
   * send a verification mail for [LoginParams.email]; the new address becomes active once confirmed.
   */
  operator fun invoke() = flow<AccountDeleteState> {
    emit(AccountDeleteState.Loading)
    val newEmail: String
    outer.logRepository.log(
      "Attempting to change user email",
      LogLevel.debug,
      "ChangeEmailUseCase",
    )
    /* setup */
    val auth = outer.dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth
    val firebaseUser = auth.currentUser
    // A signed-out session stops here with NoUserState, before any Firebase call.
    if (firebaseUser == null) {
      emit(AccountDeleteState.Failed(NoUserState.INSTANCE))
      return@flow
    }
    val currentEmail = firebaseUser.email
    // The credential below needs the current address, so a user without one fails with
    // NoEmailState.
    if (currentEmail == null) {
      emit(AccountDeleteState.Failed(NoEmailState.INSTANCE))
      return@flow
    }
    newEmail = params.email
    /* re-authenticate user */
    val emailCredential = EmailAuthProvider.getCredential(currentEmail, params.password)
    // A wrong password or other auth error throws here, so no verification mail is sent.
    firebaseUser.reauthenticate(emailCredential).await()
    /* change email */
    firebaseUser.verifyBeforeUpdateEmail(newEmail).await()
    outer.logRepository.log(
      "Email verification is sent to user and will become active when the user confirms",
      LogLevel.debug,
      "ChangeEmailUseCase",
    )
    // The result carries the requested address, not the one still active.
    emit(AccountDeleteState.SampleBatchResult(newEmail))
  }
}
