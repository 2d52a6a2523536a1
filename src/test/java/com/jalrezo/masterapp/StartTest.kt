/*
 * Checks the app at process start and the splash's hand-off. MasterApp must be injected and expose
 * its context. Its Hilt component must exist once and provide the app itself as its context. The
 * first-start flag must never read true while other settings are being written. Launching the
 * launcher intent must start MainActivity and destroy the splash.
 */
package com.jalrezo.masterapp

import android.content.ComponentName
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The process start and DI bootstrap, and the splash's hand-off to the main activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()

    @Test
    fun processStartBuildsTheAppComponentOnce() {
        assertTrue(app.injected)
        assertSame(app.applicationContext, MasterApp.appContext)
        val component = app.generatedComponent() as AppComponent
        // A second call returns the same instance, so the component is built only once.
        assertSame(component, app.generatedComponent())
        assertSame(app, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
    }

    // The start's reads (the first run done, so no welcome) find what is stored while start work writes other settings.
    @Test
    fun theFirstRunReadsDoneWhileOtherSettingsAreWritten() {
        val settings = app.dataStoreRepository
        // On another thread, 10,000 writes alternate between the first two sort options, so the
        // stored preferences keep changing.
        val writes = thread { runBlocking { repeat(10_000) { settings.setProjectSort(SortOption.entries[it % 2]) } } }
        var firstRunReads = 0
        // Reads race the writes for as long as the thread lives. Any read of true counts, so a
        // write to the sort setting must never make the first-start flag read true.
        while (writes.isAlive) if (runBlocking { settings.firstAppStartFlow.first() }) firstRunReads++
        assertEquals(0, firstRunReads)
    }

    @Test
    fun splashHandsOffToMainActivityAndFinishes() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<SplashActivity>(intent).use { scenario ->
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ComponentName(app, MainActivity::class.java), started.component)
            // The splash finishes right after starting MainActivity, so the scenario already
            // reports DESTROYED.
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, scenario.state)
        }
    }
}
