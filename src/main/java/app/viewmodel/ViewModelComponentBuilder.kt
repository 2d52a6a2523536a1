/*
 * Hilt's builder for a view model's component. Hilt calls the setter methods, each of which stores
 * its argument and returns this builder, and then calls build().
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.ReadInfoContinuation
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder as HiltViewModelComponentBuilder

/** Builds the component of one view model from its saved state handle. */
class ViewModelComponentBuilder(
    val appComponent: AppComponent,
    val retainedComponent: ActivityComponent,
) : HiltViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null
    /**
     * Stored to meet the builder contract; build() does not pass it on.
     */
    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): HiltViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): HiltViewModelComponentBuilder = apply { viewModelLifecycle = lifecycle }

    /**
     * Throws IllegalStateException when savedStateHandle() was never called before build.
     */
    override fun build(): ReadInfoContinuation =
        ReadInfoContinuation(appComponent, retainedComponent, checkNotNull(savedStateHandle))
}
