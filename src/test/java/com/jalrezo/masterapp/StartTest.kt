package com.jalrezo.masterapp

import android.content.ComponentName
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The process start and DI bootstrap, and the splash's hand-off to the main activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()

    @Test
    fun processStartBuildsTheAppComponentOnce() {
        assertTrue(app.injected)
        assertSame(app.applicationContext, MasterApp.appContext)
        val component = app.generatedComponent() as AppComponent
        assertSame(component, app.generatedComponent())
        assertSame(app, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
    }

    @Test
    fun splashHandsOffToMainActivityAndFinishes() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<SplashActivity>(intent).use { scenario ->
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ComponentName(app, MainActivity::class.java), started.component)
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, scenario.state)
        }
    }
}
