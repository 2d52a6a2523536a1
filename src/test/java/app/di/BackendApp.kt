package app.di

import com.jalrezo.masterapp.MasterApp
import stubs.backend.BackendStandIn

/** The app under test with the backend stand-in started before the app builds its API client. */
open class BackendApp : TestApp() {
    override fun onCreate() {
        // Each application created replaces the companion's instance, so tests always read the
        // current one.
        backend = BackendStandIn().apply { start() }
        super.onCreate()
    }

    val component get() = generatedComponent() as AppComponent

    /** Waits for the start's one-time work, so a test's own sign-in does not race the first sync. */
    fun awaitStart() = apply { kotlinx.coroutines.runBlocking { startDuties.join() } }

    companion object {
        lateinit var backend: BackendStandIn
    }
}
