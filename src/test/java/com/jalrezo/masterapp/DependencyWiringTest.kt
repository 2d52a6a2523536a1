package com.jalrezo.masterapp

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import about.AboutViewModel
import app.di.AppComponent
import app.di.SingletonComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1.1: view models come from the component's indexed bindings; the preference store migrates the old prefs. */
@RunWith(RobolectricTestRunner::class)
class DependencyWiringTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()

    @Test
    fun activityViewModelComesFromItsIndexedBinding() {
        assertEquals(AboutViewModel::class.java.name, SingletonComponent.viewModelNames()[3])
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a ->
                val factory = a.defaultViewModelProviderFactory
                assertEquals("HiltViewModelFactory", factory.javaClass.simpleName)
                val vm = ViewModelProvider(a)[AboutViewModel::class.java]
                assertEquals("5.8.2", vm.versionName)
            }
        }
    }

    @Test
    fun preferenceStoreTakesOverTheOldPreferencesFile() = runBlocking {
        app.getSharedPreferences(AppComponent.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("cloudEnvironment", "staging").commit()
        val prefs = (app.generatedComponent() as AppComponent).dataStoreProvider.get().data.first()
        assertEquals("staging", prefs[stringPreferencesKey("cloudEnvironment")])
        assertEquals(false, app.getSharedPreferences(AppComponent.PREFERENCES_NAME, Context.MODE_PRIVATE).contains("cloudEnvironment"))
    }
}
