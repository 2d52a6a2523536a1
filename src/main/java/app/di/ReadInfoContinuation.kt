/*
 * Serves as the Hilt component of one view model, holding the app component, the activity
 * component and the view model's SavedStateHandle. Hilt's view-model factory reads its class-keyed
 * map of view-model providers from here. The map pairs each view-model class with its position in
 * SingletonComponent.viewModelNames() and keeps only the positions listed in
 * IndexedProvider.BOUND. Each kept class gets an IndexedProvider built from the app component,
 * this component and that position. The companion factories build use cases from this component's
 * app-component providers.
 */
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

    /**
     * The view-model bindings: each key of SingletonComponent.createViewModelMap that
     * IndexedProvider binds, to the IndexedProvider of its position.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(
            SingletonComponent.viewModelNames().withIndex()
                .filter { it.index in IndexedProvider.BOUND }
                .associate { it.value to IndexedProvider(appComponent, this, it.index) as Provider<ViewModel> },
        )

    /**
     * No assisted view-model factories are offered, so the map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Each factory builds a new object on every call and reads its dependencies from the given
     * scope's app-component providers at that moment. Only scanSession gets an IO dispatcher
     * limited to one thread; the others get the plain IO dispatcher.
     */
    companion object {
        /**
         * The scan of the connect screen (DevicesViewModel's). Its coroutines run one at a time, so the devices that
         * the scanner reports together are all kept before a single-device scan takes its first.
         */
        fun scanSession(scope: ReadInfoContinuation) = app.bluetooth.connect.ScanSession(
            kotlinx.coroutines.Dispatchers.IO.limitedParallelism(1), scope.appComponent.context, scope.appComponent.dataStoreRepositoryProvider.get(),
            scope.appComponent.bluetoothDeviceManagerProvider.get(),
        )

        /** Signs out and clears the stored sign-in. */
        fun logoutUseCase(scope: ReadInfoContinuation) = app.auth.LogoutUseCase(
            kotlinx.coroutines.Dispatchers.IO, scope.appComponent.dataStoreRepositoryProvider.get(),
        )

        /** The connect attempt of a scanned device. */
        fun connectUseCase(scope: ReadInfoContinuation) = app.bluetooth.connect.ConnectUseCase(
            kotlinx.coroutines.Dispatchers.IO, scope.appComponent.context, scope.appComponent.bluetoothDeviceManagerProvider.get(),
            scope.appComponent.logRepositoryProvider.get(),
        )
    }
}
