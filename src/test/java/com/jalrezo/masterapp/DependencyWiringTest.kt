package com.jalrezo.masterapp

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import about.AboutViewModel
import app.di.SingletonComponent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1.1: view models come from the component's indexed bindings. */
@RunWith(RobolectricTestRunner::class)
class DependencyWiringTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun activityViewModelComesFromItsIndexedBinding() {
        assertEquals(AboutViewModel::class.java.name, SingletonComponent.viewModelNames()[3])
        val a = compose.activity
        assertEquals("HiltViewModelFactory", a.defaultViewModelProviderFactory.javaClass.simpleName)
        assertEquals("5.8.2", ViewModelProvider(a)[AboutViewModel::class.java].versionName)
    }
}
