// TestDispatcher's constructor is internal to its library, and a Compose rule takes only a TestDispatcher for its effects.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * The effect dispatcher for a Compose rule, `createAndroidComposeRule<MainActivity>(MainThreadTestDispatcher())`:
 * the screens' effects (LaunchedEffect, produceState, collectAsState) run on the main thread, as under the app's own
 * AndroidUiDispatcher; one resumed on another thread is posted to the main looper. The rule's default, an unconfined
 * test dispatcher, goes on on the thread that ended the wait (an IO thread after withContext(Dispatchers.IO),
 * DataStore's for a settings flow) and writes Compose state there while the main thread composes. On the main thread
 * the effect goes on at once, as under the default. Delays keep to the rule's clock (its scheduler).
 */
class MainThreadTestDispatcher : TestDispatcher() {
    /**
     * Created here, so each dispatcher has its own virtual clock, and the rule it is given drives
     * that clock.
     */
    override val scheduler = TestCoroutineScheduler()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // myLooper() is null on threads that have no looper, such as IO pool threads, so those
        // post as well. Posted blocks run in the order they were posted, whenever the main looper
        // next runs its queue.
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else Handler(Looper.getMainLooper()).post(block)
    }
}
