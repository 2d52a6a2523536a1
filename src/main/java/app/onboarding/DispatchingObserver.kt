/*
 * Adapts a one-argument callback into a LiveData Observer that also exposes the callback as its
 * function delegate. The integer dispatchKind picks which callback type the stored function is
 * cast to before each delivery, so one class serves many callback types. Equality and hashing
 * ignore dispatchKind and depend only on the wrapped callback, so two adapters around the same
 * function compare equal whatever their kind.
 */
package app.onboarding

import androidx.lifecycle.Observer
import app.bluetooth.collectors.CollectorCallback
import app.callbacks.DispatchingCallback
import app.chooseproject.ChooseProjectCallbacks
import app.contactsupport.ActionCallbackHandler
import app.contactsupport.StringCallbackHandler
import app.device.info.DispatchLambda
import app.graph.GraphEventHandler
import app.loading.ActionDispatcher
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingCallback
import com.jalrezo.masterapp.recipes.RecipesFragmentLambda
import kotlin.jvm.internal.FunctionAdapter

/**
 * callback must really be of the type that dispatchKind selects in onChanged and
 * getFunctionDelegate; otherwise the cast there throws ClassCastException on the first delivery or
 * delegate lookup.
 */
class DispatchingObserver(
    val callback: Function1<*, *>,
    val dispatchKind: Int,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Forwards each LiveData value, null included, unchanged to the callback. Kinds 0, 2, 3 and 7
     * share CollectorCallback, kinds 4 and 11 share DispatchLambda, and kinds 10 and 14 and every
     * unlisted kind, negatives included, fall to ActionCallbackHandler; for example dispatchKind
     * 20 casts to ActionCallbackHandler.
     */
    override fun onChanged(value: Any?) {
        when (dispatchKind) {
            0 -> (callback as CollectorCallback).invoke(value)
            1 -> (callback as ChooseProjectCallbacks).invoke(value)
            2 -> (callback as CollectorCallback).invoke(value)
            3 -> (callback as CollectorCallback).invoke(value)
            4 -> (callback as DispatchLambda).invoke(value)
            5 -> (callback as GraphEventHandler).invoke(value)
            6 -> (callback as DispatchingCallback).invoke(value)
            7 -> (callback as CollectorCallback).invoke(value)
            8 -> (callback as ActionDispatcher).invoke(value)
            9 -> (callback as StringCallbackHandler).invoke(value)
            10 -> (callback as ActionCallbackHandler).invoke(value)
            11 -> (callback as DispatchLambda).invoke(value)
            12 -> (callback as ChooseRecordingCallback).invoke(value)
            13 -> (callback as RecipesFragmentLambda).invoke(value)
            14 -> (callback as ActionCallbackHandler).invoke(value)
            else -> (callback as ActionCallbackHandler).invoke(value)
        }
    }

    /**
     * Every branch runs the same test: other must be both an Observer and a FunctionAdapter whose
     * delegate equals callback. dispatchKind is never compared, so an adapter of kind 0 and one of
     * kind 7 around the same CollectorCallback are equal, and anything that finds observers by
     * equals treats them as one.
     */
    override fun equals(other: Any?): Boolean =
        when (dispatchKind) {
            0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            10 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            11 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            12 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            13 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            14 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }

    /**
     * Hashes only the callback, which matches equals: adapters that compare equal always share a
     * hash code.
     */
    override fun hashCode(): Int =
        when (dispatchKind) {
            0 -> callback.hashCode()
            1 -> callback.hashCode()
            2 -> callback.hashCode()
            3 -> callback.hashCode()
            4 -> callback.hashCode()
            5 -> callback.hashCode()
            6 -> callback.hashCode()
            7 -> callback.hashCode()
            8 -> callback.hashCode()
            9 -> callback.hashCode()
            10 -> callback.hashCode()
            11 -> callback.hashCode()
            12 -> callback.hashCode()
            13 -> callback.hashCode()
            14 -> callback.hashCode()
            else -> callback.hashCode()
        }

    /**
     * Returns the object held in callback after checking it against the type its kind selects,
     * using the same kind-to-type table as onChanged, so a mismatch throws here as well.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (dispatchKind) {
            0 -> callback as CollectorCallback
            1 -> callback as ChooseProjectCallbacks
            2 -> callback as CollectorCallback
            3 -> callback as CollectorCallback
            4 -> callback as DispatchLambda
            5 -> callback as GraphEventHandler
            6 -> callback as DispatchingCallback
            7 -> callback as CollectorCallback
            8 -> callback as ActionDispatcher
            9 -> callback as StringCallbackHandler
            10 -> callback as ActionCallbackHandler
            11 -> callback as DispatchLambda
            12 -> callback as ChooseRecordingCallback
            13 -> callback as RecipesFragmentLambda
            14 -> callback as ActionCallbackHandler
            else -> callback as ActionCallbackHandler
        }
}
