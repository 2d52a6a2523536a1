package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.settings3.AnalyticsLogger
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.serialization.json.Json
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent as HiltSingletonComponent

/**
 * The app's singleton component: holds the modules it was built with and hands out providers for
 * the app's shared objects (the switching provider's ids in DependencyProvider.kt). The providers
 * that need the database (log repository, settings repository, API, repositories, DAOs) are in
 * DependencyProvider.kt / AppComponentData.kt, pending with the data layer.
 */
class AppComponent(
    applicationContextModule: ApplicationContextModule,
) : HiltSingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val appComponent: AppComponent = this
    val applicationContextModule: ApplicationContextModule = applicationContextModule

    /** The application context (ApplicationContextModule's binding). */
    val context get() = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    /**
     * The preference store (id 6): the old shared preferences file is migrated into it the first
     * time it is read; its file is the one AppAction kind 0 names.
     */
    val dataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider(Provider {
        PreferenceDataStoreFactory.create(migrations = listOf(SharedPreferencesMigration(context, PREFERENCES_NAME))) {
            context.preferencesDataStoreFile(PREFERENCES_NAME)
        }
    })

    /** The app's Json (id 3); the tree's other Json (SmartBaceDevice) ignores unknown keys too. */
    val jsonProvider: Provider<Json> = DoubleCheck.provider(Provider { Json { ignoreUnknownKeys = true } })

    /** Analytics events (id 4). */
    val analyticsProvider: Provider<AnalyticsLogger> = DoubleCheck.provider(Provider { AnalyticsLogger() })

    /** Builds the activity-retained component (one per activity, kept across recreation). */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            override fun build() = ActivityComponent(this@AppComponent)
        }

    /** No module asks to disable the fragment getContext fix (read by Hilt fragments on attach). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    companion object {
        /** The preferences file of the older installations (DependencyProvider's legacy check). */
        const val PREFERENCES_NAME = "com.jalrezo.winemeister.custom.preferences"
    }
}
