package app.auth

import app.account.AccountDeleteState
import app.settings3.SettingsRepository
import app.data.dao.LogRepository
import app.continuation.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Runs one of several account operations; [kind] selects which one [execute] starts.
 */
class AccountUseCase(
  dispatcher: CoroutineDispatcher,
  val dataStoreRepository: SettingsRepository,
  val logRepository: LogRepository,
  val kind: Int,
) : FlowUseCase(dispatcher) {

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
   * The cast must match kind: 0 takes LoginParams, 1 NameParams, 2 ChangePasswordParams, any other
   * value PasswordResetParams; a mismatch throws ClassCastException.
   */
  override fun execute(parameters: Any?): Flow<AccountDeleteState> {
    return when (kind) {
      0 -> ChangeEmailFlow(this, parameters as LoginParams)()
      1 -> CollectorWrapper(this, parameters as NameParams)()
      2 -> EmitContinuationSecond(this, parameters as ChangePasswordParams)()
      else -> PasswordResetFlow(parameters as PasswordResetParams, this)()
    }
  }
}
