/*
 * Wraps the Retrofit-made ApiService in a second proxy that forwards every call and unboxes any
 * kotlin.Result the call returns.
 */
package app.network2

import app.api.ApiService
import java.lang.reflect.Proxy

/**
 * The API with the Results of calls answered before their coroutine suspended handed back unboxed.
 * Kotlin reads a Result-returning suspend function's direct return as the bare value and only a
 * resumed one as a boxed Result; Retrofit hands a ResultCall's Result back boxed either way, so a
 * call refused at once or answered quickly reached its caller as a Result in a Result.
 */
fun ApiService.directResultsUnboxed(): ApiService {
    val retrofit = Proxy.getInvocationHandler(this)
    val unbox = Result::class.java.getMethod("unbox-impl")
    // Calls go to Retrofit's own handler with the original proxy as receiver; a return that is not
    // a Result, such as the suspension marker, passes through unchanged.
    return Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        retrofit.invoke(this, method, args).let { if (it is Result<*>) unbox.invoke(it) else it }
    } as ApiService
}
