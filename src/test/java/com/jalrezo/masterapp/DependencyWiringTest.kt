/*
 * Checks two parts of the dependency setup under Robolectric. The first is that MainActivity gets
 * its view models through a Hilt factory backed by the component's list of view model names. The
 * second is that the preference store migrates a value found in the old SharedPreferences file.
 * OldPrefsApp writes that value before super.onCreate, so the store meets it on its first read.
 */
package com.jalrezo.masterapp

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import about.AboutViewModel
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.di.SingletonComponent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** View models come from the component's indexed bindings; the preference store takes over the old prefs file. */
@RunWith(RobolectricTestRunner::class)
class DependencyWiringTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun activityViewModelComesFromItsIndexedBinding() {
        // The lookup is by position: AboutViewModel must sit at index 3, and reordering that list
        // breaks this check.
        assertEquals(AboutViewModel::class.java.name, SingletonComponent.viewModelNames()[3])
        val a = compose.activity
        assertEquals("HiltViewModelFactory", a.defaultViewModelProviderFactory.javaClass.simpleName)
        // ViewModelProvider(a) uses the activity's default factory checked above, so the view
        // model comes through the Hilt factory.
        assertEquals("5.8.2", ViewModelProvider(a)[AboutViewModel::class.java].versionName)
    }
}

/** An older installation: its preferences file holds a setting before the app (which reads the store at start) is made. */
class OldPrefsApp : app.di.TestApp() {
    override fun onCreate() {
        // commit writes synchronously, unlike apply, so the file already holds the value when
        // super.onCreate builds the app and reads the store.
        getSharedPreferences(AppComponent.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("cloudEnvironment", "staging").commit()
        super.onCreate()
    }
}

/** The preference store takes over the old preferences file. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = OldPrefsApp::class)
class PreferenceMigrationTest {
    @Test
    fun preferenceStoreTakesOverTheOldPreferencesFile() = runBlocking {
        val a = ApplicationProvider.getApplicationContext<MasterApp>()
        val old = a.getSharedPreferences(AppComponent.PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The store's first emitted value comes after its migration has run.
        val prefs = (a.generatedComponent() as AppComponent).dataStoreProvider.get().data.first()
        assertEquals("staging", prefs[stringPreferencesKey("cloudEnvironment")])
        // Once the value is copied, the migration removes the key from the old file.
        assertEquals(false, old.contains("cloudEnvironment"))
    }
}
