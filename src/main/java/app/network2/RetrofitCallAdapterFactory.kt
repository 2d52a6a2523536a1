/*
 * Decides, for each service method return type, whether Retrofit should wrap calls in ResultCall;
 * a factory declines a type by returning null from get. With kind 0 it claims only methods
 * declared as Call<Result<T>> and has the body converted as T. With any other kind it claims
 * nothing, so Retrofit moves on to later factories.
 */
package app.network2

import app.data.dao.LogRepository
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * Only kind 0 uses executor, and it casts it to LogRepository when adapting, so for that kind it
 * must be one.
 */
class RetrofitCallAdapterFactory(private val executor: Any?, private val kind: Int) : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        when (kind) {
            0 -> {
                if (getRawType(type) != Call::class.java) return null
                if (type !is ParameterizedType) return null
                // Type must be Call<Result<T>>
                val responseType = getParameterUpperBound(0, type)
                // Types such as Call<List<User>> or Call<String> are declined here; only a Result
                // wrapper qualifies.
                if (responseType !is ParameterizedType || responseType.rawType != Result::class.java) {
                    return null
                }
                return object : CallAdapter<Any?, Call<Any?>> {
                    /**
                     * For Call<Result<User>> this yields User, the type the converter parses the
                     * body into.
                     */
                    override fun responseType(): Type = getParameterUpperBound(0, responseType)

                    override fun adapt(call: Call<Any?>): Call<Any?> = ResultCall(call, executor as LogRepository)
                }
            }
            else -> {
                if (getRawType(type) != Call::class.java) {
                    return null
                }
                // For other kinds, a raw Call without type arguments is rejected with an exception
                // instead of being declined.
                if (type !is ParameterizedType) {
                    throw IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>")
                }
                val responseType = getParameterUpperBound(0, type)
                // Such calls are left to Retrofit's own default call adapter, which honours
                // SkipCallbackExecutor.
                return null
            }
        }
    }
}
