/*
 * Wraps a one-argument function as a lifecycle Observer so that it can be registered and later
 * matched by value. onChanged forwards each new value straight to the wrapped function, and equals
 * and hashCode both defer to that function. As a result, two wrappers around equal functions count
 * as one observer for removal and in hashed collections. Every kind takes the same path in all
 * three methods.
 */
package app.onboarding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that bridges a Kotlin [Function1] to the [Observer]
 * interface. Implements [FunctionAdapter] so that two observers
 * wrapping equal functions are equal and share a hash code.
 */
class FunctionObserver(
    val function: Function1<*, *>,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    /**
     * The cast is unchecked, so a value the function cannot accept fails inside the function
     * rather than at this cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as Function1<Any?, Any?>).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            2 -> (function as Function1<Any?, Any?>).invoke(value)
            3 -> (function as Function1<Any?, Any?>).invoke(value)
            4 -> (function as Function1<Any?, Any?>).invoke(value)
            5 -> (function as Function1<Any?, Any?>).invoke(value)
            6 -> (function as Function1<Any?, Any?>).invoke(value)
            7 -> (function as Function1<Any?, Any?>).invoke(value)
            8 -> (function as Function1<Any?, Any?>).invoke(value)
            9 -> (function as Function1<Any?, Any?>).invoke(value)
            10 -> (function as Function1<Any?, Any?>).invoke(value)
            11 -> (function as Function1<Any?, Any?>).invoke(value)
            12 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as Function1<Any?, Any?>).invoke(value)
        }
    }

    /**
     * Exposes the wrapped function so that another adapter's equals can compare against it.
     */
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
     * this function, even one of another class or kind; for example, wrappers of kinds 0 and 5
     * around the same function are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            1 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            2 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            3 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            4 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            5 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            6 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            7 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            8 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            9 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            10 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            11 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            12 -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter &&
                (function == other.getFunctionDelegate())
        }
    }

    /**
     * Uses only the function's hash, like equals, which also ignores kind, so two equal
     * FunctionObservers always hash alike.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            7 -> function.hashCode()
            8 -> function.hashCode()
            9 -> function.hashCode()
            10 -> function.hashCode()
            11 -> function.hashCode()
            12 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
