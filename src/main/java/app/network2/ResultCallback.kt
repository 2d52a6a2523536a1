/*
 * Adapts the outcome of a wrapped call so the caller's callback sees every result in onResponse,
 * never onFailure, always with the ResultCall wrapper as the call. Server replies become Result
 * values. Transport and other errors are logged through the wrapper's LogRepository and become
 * failure Results carrying a RuntimeException with a short message.
 */
package app.network2

import android.util.Log
import com.jalrezo.masterapp.enums.LogLevel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ResultCallback(
    private val delegate: Callback<Any?>,
    private val resultCaller: ResultCall,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        Log.d("API", "onResponse: $response")
        if (response.isSuccessful) {
            val result = response.body()
            if (result != null) {
                // Keeps the original status code, for example 201, on the rebuilt response.
                val correctResponse = Response.success<Any?>(response.code(), Result.success(result))
                delegate.onResponse(resultCaller, correctResponse)
            } else {
                // A missing body is delivered as Unit.
                val correctResponse = Response.success<Any?>(Result.success(Unit))
                delegate.onResponse(resultCaller, correctResponse)
            }
        } else {
            val httpError = HttpException(response)
            // The outer Response is a plain success with code 200, so the real status, for example
            // 404, can only be read from the HttpException inside the failure.
            val correctResponse: Response<Any?> = Response.success<Any?>(
                Result.failure<Any?>(httpError)
            )
            delegate.onResponse(resultCaller, correctResponse)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Built from the failed call's request as the method, a space and the URL, so a GET
        // request gives a path starting with "GET ".
        val path = "${call.request().method} ${call.request().url}"
        resultCaller.executor.log(
            "CallResult onFailure calling request: $path with error: $t",
            LogLevel.info,
            "API"
        )
        // Error message
        val errorMessage = when {
            // IOExceptions, timeouts among them, get the connectivity message. In every branch the
            // original throwable stays attached as the cause.
            t is IOException ->  "Internet borked when calling $path"
            t is HttpException ->  "Status code borked when calling $path"
            else ->  "API error: ${t.localizedMessage} when calling $path"
        }
        // Errored response
        val correctResponse: Response<Any?> = Response.success<Any?>(
            Result.failure<Any?>(RuntimeException(errorMessage, t))
        )
        // The failure is delivered through onResponse, so the caller unpacks the Result instead of
        // handling onFailure.
        delegate.onResponse(resultCaller, correctResponse)
    }

}
