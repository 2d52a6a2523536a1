package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The component of one view model: its saved state handle ([owner]) and the app component the
 * view-model bindings (IndexedProvider) read from.
 */
class ReadInfoContinuation(
    val appComponent: AppComponent,
    val retainedComponent: ActivityComponent,
    val owner: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /** The view-model bindings; empty while IndexedProvider is not in the build. */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(emptyMap<String, Provider<ViewModel>>())

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
