package app.crashlytics

import kotlinx.coroutines.CoroutineScope

// Resets the press scope; launched at the start of every gesture.
class CollectSuspendLambda(private val pressScope: PressScope) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs undispatched, so the reset happens before the first pointer event is awaited.
        pressScope.reset()
    }
}
