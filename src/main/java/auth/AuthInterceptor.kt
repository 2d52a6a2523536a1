/*
 * Adds a Bearer header with the stored auth token to each outgoing request and, on a 401, tries to
 * refresh the token and retry once with the new one. Settings flows are read through runBlocking,
 * so the OkHttp calling thread blocks until each value arrives. A stored counter tracks
 * consecutive 401s: any other status resets it to 0, and each 401 raises it by one. Once it has
 * reached 5, the interceptor resets it to 0, logs an analytics event and returns the 401 without
 * refreshing.
 */
package auth

import android.util.Log
import app.account.DisplayOption
import app.auth.LogoutUseCase2
import app.data.dao.LogRepository
import app.resource.AccountDeleteState
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.bluetooth.models.DeviceLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor for adding the Bearer token to all requests.
 */
class AuthInterceptor(
    val analyticsLogger: AnalyticsLogger,
    val logger: LogRepository,
    settingsRepository: SettingsRepository,
    val loginUseCaseLazy: dagger.Lazy<LogoutUseCase2>,
) : Interceptor {
    /**
     * Holds the settings repository, which supplies the token, login type and failure counter
     * flows plus the counter setter.
     */
    val tokenFlow = settingsRepository

    override fun intercept(chain: Interceptor.Chain): Response {
        val chainVar = chain

        val originalRequest = chainVar.request()
        // first() takes the currently stored value; a null token sends the request on unchanged.
        val token = runBlocking { tokenFlow.authTokenFlow.first() }
        val loginType = runBlocking { tokenFlow.loginTypeFlow.first() }
        Log.d("AuthInterceptor", "auth token present: ${token != null}")
        if (token == null) {
            // if no accessToken is stored, proceed the request without token
            return chainVar.proceed(originalRequest)
        }

        // add() appends, so any Authorization header already on the request stays beside this one.
        val headerBuilder = originalRequest.headers.newBuilder().add("Authorization", "Bearer $token").build()
        val requestBuilder: Request.Builder = originalRequest.newBuilder().headers(headerBuilder)

        // A var because a successful refresh replaces it with the retried response.
        var response: Response = chainVar.proceed(requestBuilder.build())
        if (response.code == 401) {
            DeviceLog.log(logger,"401, trying to refresh token for loginType: $loginType, url: ${originalRequest.url}",LogLevel.debug,"AuthInterceptor")

            // Example: a counter of 4 becomes 5 and a refresh is tried; on the next 401 the
            // counter reads 5, is reset to 0, and the 401 is returned.
            val amountOfFailures = runBlocking { tokenFlow.failedAuthorizedCounterFlow.first() }
            if (amountOfFailures >= 5) {
                runBlocking { tokenFlow.setIntValue(0) }
                DeviceLog.log(logger,"Reached maximum Amount of maximumFailedAuthorizations ${originalRequest.url}",LogLevel.debug,"AuthInterceptor")
                // Log analytics
                analyticsLogger.logEvent(null, "max_failed_authorizations")
                return response
            } else {
                runBlocking { tokenFlow.setIntValue(amountOfFailures + 1) }
            }

            // try to refresh the access token
            try {
                response = runBlocking {
                    try {
                        // last() waits for the use case flow to complete and takes its final
                        // emission as the refresh outcome.
                        val refreshResult = loginUseCaseLazy.get().invoke(Unit).last()
                        // Only this result type counts as success; any other outcome, or a null
                        // new token, returns the original 401.
                        if (refreshResult is AccountDeleteState.SampleBatchResult) {
                            // token refresh success, refreshedToken is now stored
                            // and proceed original request with new token
                            Log.d("AuthInterceptor", "refreshed token, retry request with new token")
                            val newToken = tokenFlow.authTokenFlow.first()
                            if (newToken != null) {
                                // Built again from the original headers, so the old Bearer token
                                // is not carried into the retry.
                                val newHeaderBuilder: Headers.Builder = originalRequest.headers.newBuilder()
                                    .add("Authorization", "Bearer $newToken")
                                requestBuilder.headers(newHeaderBuilder.build())
                                // Closing the 401 response before proceeding again releases it,
                                // since OkHttp expects the previous response to be closed first.
                                response.close()
                                return@runBlocking chainVar.proceed(requestBuilder.build())
                            }
                        }
                        response
                    } catch (e: Exception) {
                        // other refresh errors
                        Log.e("AuthInterceptor", "error refreshing token", e)
                        // A failed refresh falls back to the 401 response rather than throwing.
                        response
                    }
                }
            } catch (e: InterruptedException) {
                // refresh thread interrupted
                return response
            }
        } else {
            // reset the failure count when the status code is other than 401
            runBlocking {
                // Any non-401 status, including other errors, resets the consecutive-401 counter.
                tokenFlow.setIntValue(0)
            }
        }

        // return the original/refreshed request response
        return response
    }
}
