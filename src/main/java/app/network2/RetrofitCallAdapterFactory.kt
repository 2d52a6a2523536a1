package app.network2

import adapter.TypedCallAdapter
import app.shared.TaggedHolder
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import retrofit2.Y_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

class RetrofitCallAdapterFactory(private val executor: Any?, private val kind: Int) : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Kind 0 adapts only Call<Result<T>>. Anything else returns null so Retrofit can try later
        // factories. Other kinds adapt any parameterized Call.
        when (kind) {
            0 -> {
                if (Y_2.h(type) != Call::class.java) return null
                if (type !is ParameterizedType) return null
                // Type must be Call<Result<T>>
                val responseType = Y_2.g(0, type)
                if (responseType !is ParameterizedType || responseType.rawType != Result::class.java) {
                    return null
                }
                return TaggedHolder(21, responseType, this)
            }
            else -> {
                if (Y_2.h(type) != Call::class.java) {
                    return null
                }
                // A raw Call is rejected with an exception instead of being passed on to the next
                // factory.
                if (type !is ParameterizedType) {
                    throw IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>")
                }
                val responseType = Y_2.g(0, type)
                // Methods annotated with SkipCallbackExecutor get no executor.
                val executor = if (Y_2.l(annotations, SkipCallbackExecutor::class.java)) null else this.executor as Executor?
                return TypedCallAdapter(1, responseType, executor)
            }
        }
    }
}
