/*
 * Finishes a sign-in for a FirebaseUser and reports the outcome as an AccountDeleteState.
 * handleLogin is the shared step for subclasses. It refreshes the ID token and stores it with the
 * display option. It then compares the Firebase uid with the stored authorized uid. A matching or
 * absent uid stores the new uid and runs device registration, whose final state is mapped to a
 * login outcome. A different uid deletes the local projects instead.
 */
package app.auth

import app.account.DisplayOption
import com.jalrezo.masterapp.account.NoTokenException
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.auth.FirebaseUser
import app.continuation.FlowUseCase
import app.data.dao.LogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.tasks.await
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.resource.AccountDeleteState

/**
 * P is the subclass's own parameter type; outcomes are typed as AccountDeleteState.
 */
abstract class BaseLoginUseCase<in P>(
    dispatcher: CoroutineDispatcher,
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    private val projectDao: ProjectEntityDaoImpl,

    private val registerDeviceUseCase: RegisterDeviceUseCase
) : FlowUseCase<P, AccountDeleteState>(dispatcher) {


    suspend fun handleLogin(auth: FirebaseUser, displayOption: DisplayOption): AccountDeleteState {
        // getIdToken(true) forces a token refresh and await suspends on the task; a null token
        // aborts with NoTokenException before anything is stored.
        val token = auth.getIdToken(true).await().token ?: throw NoTokenException()

        // Token and display option are written before the uid comparison, so both branches below
        // keep them.
        dataStoreRepository.setStringValue(token)
        dataStoreRepository.setState(displayOption)

        logRepository.log(
            "Logged in user email: ${auth.email}, firebaseUid: ${auth.uid}, providerId: ${auth.providerId}",
            LogLevel.info,
            "UserRepository",
        )

        // Only the current stored uid is read; null means no earlier account, which is treated
        // like the same account.
        val oldUserId = dataStoreRepository.authorizedUserUuidFlow.first()
        if (oldUserId == null || oldUserId == auth.uid) {
            // User is logged in with the same account
            dataStoreRepository.setName(auth.uid)

            // Register device with user
            val result = registerDeviceUseCase.invoke(RegisterDeviceUseCase.Params()).last()

            // result is the final state of the registration flow, since last() skips earlier
            // Loading emissions; an empty flow would make last() throw.
            return when (result) {
                is AccountDeleteState.Error -> {
                    result
                }

                is AccountDeleteState.Failed -> {
                    // Only the two known registration errors are translated; any other error is
                    // passed through unchanged.
                    when (result.error) {
                        RegisterDeviceUseCase.RegisterResult.CouldNotRegister -> {
                            AccountDeleteState.Failed(DeviceNotRegistered)
                        }

                        is RegisterDeviceUseCase.RegisterResult.TooManyDevices -> {
                            // The device limit is wrapped as SampleBatchResult, not Failed, so
                            // callers receive it on the result path.
                            AccountDeleteState.SampleBatchResult(DeviceLimitReached)
                        }

                        else -> result
                    }
                }

                is AccountDeleteState.SampleBatchResult -> {
                    when (result.data) {
                        // Only Registered becomes UserSuccess; any other registration data is
                        // returned as it came.
                        RegisterDeviceUseCase.DeviceRegistration.Registered -> {
                            AccountDeleteState.SampleBatchResult(
                                UserSuccess(auth)
                            )
                        }

                        else -> result
                    }
                }

                // Loading as the last emission means the flow ended without a final state, which
                // is thrown as an illegal state.
                AccountDeleteState.Loading -> {
                    throw IllegalStateException("RegisterDeviceUseCase did never complete")
                }

                // Any other final state (offline) means registration never ran.
                else -> {
                    AccountDeleteState.Failed(RegistrationNotStarted)
                }
            }
        } else {
            logRepository.log(
                "User signed in with a different account.",
                LogLevel.info,
                "UserRepository",
            )
            // Logs the different_account event with null as the first argument.
            analytics.logEvent(null, "different_account")

            // Delete all local data, different account
            projectDao.delete(projectDao.getAll())

            // The new uid is not stored on this path; callers get AccountChanged after the
            // projects are deleted.
            return AccountDeleteState.SampleBatchResult(AccountChanged)
        }
    }
}
