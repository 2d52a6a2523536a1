/*
 * Adapts an OkHttp Call.Factory to NetworkClient. The request becomes an OkHttp call, the
 * coroutine suspends until the call's callback delivers a Response, and the validator then
 * receives the converted response. The use block closes the Response afterwards.
 */
package app.network

import app.compose.support.NetworkClient
import app.compose.support.ResponseValidator
import app.compose.support.HttpRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal data class CallFactoryNetworkClient(
    val callFactory: Call.Factory,
) : NetworkClient {
    override suspend fun <T> executeRequestAndValidate(
        request: HttpRequest,
        responseValidator: ResponseValidator<T?>,
    ): T? {
        val okHttpRequest = request.toOkHttpRequest()
        val call = callFactory.newCall(okHttpRequest)
        // With kind 0, the callback resumes this continuation from onResponse or onFailure, and
        // when invoked it cancels the call.
        return suspendCancellableCoroutine<Response> { continuation ->
            val callback = DispatchingCallback(
                0,
                call,
                continuation,
            )
            call.enqueue(callback)

            // The same callback cancels the call when the coroutine is cancelled.
            continuation.invokeOnCancellation {
                callback.invoke(it)
            }
        }.use { response ->
            responseValidator(response.toHttpResponse())
        }
    }
}
