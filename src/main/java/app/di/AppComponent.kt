package app.di

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent as HiltSingletonComponent

/**
 * The app's singleton component: holds the modules it was built with and hands out providers for
 * the app's shared objects. The providers of the database, the API and the repositories, and the
 * DAO and repository methods, are in AppComponentData.kt (they need the data layer).
 */
class AppComponent(
    applicationContextModule: ApplicationContextModule,
) : HiltSingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val appComponent: AppComponent = this
    val applicationContextModule: ApplicationContextModule = applicationContextModule

    /** Builds the activity-retained component (one per activity, kept across recreation). */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            override fun build() = ActivityComponent(this@AppComponent)
        }

    /** No module asks to disable the fragment getContext fix (read by Hilt fragments on attach). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
