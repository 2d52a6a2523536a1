/*
 * Wraps a Retrofit Call so every completed HTTP exchange comes back as a successful Response whose
 * body is a Kotlin Result. A success carries the parsed body, and an HTTP error status becomes a
 * failure holding an HttpException. The asynchronous path goes through ResultCallback, which logs
 * through this call's LogRepository. The other Call methods forward to the wrapped call.
 */
package app.network2

import app.data.dao.LogRepository
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall(private val delegate: Call<Any?>, val executor: LogRepository) : Call<Any?> {
    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(ResultCallback(callback, this))
    }

    override fun cancel() = delegate.cancel()

    /**
     * Unlike enqueue, this does not catch exceptions thrown by the wrapped execute, so they reach
     * the caller.
     */
    override fun execute(): Response<Any?> = delegate.execute().run {
        // As in enqueue: an empty body is Unit, and an HTTP error a failure Result.
        if (!isSuccessful) Response.success<Any?>(Result.failure<Any?>(HttpException(this)))
        else Response.success<Any?>(Result.success(this.body() ?: Unit))
    }

    override fun isCanceled() = delegate.isCanceled

    override fun isExecuted() = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    override fun request(): Request = delegate.request()

    /**
     * Clones the wrapped call as well, so the copy can run even after this one was executed.
     */
    override fun clone(): Call<Any?> = ResultCall(delegate.clone(), executor)
}
