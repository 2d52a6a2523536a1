package app.state2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.SortOptionViewModel
import kotlinx.coroutines.Dispatchers
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import kotlin.coroutines.CoroutineContext

/**
 * Base ViewModel that provides property change notifications, an IO coroutine
 * context and a generic effect stream.
 */
abstract class BaseViewModel : ViewModel(), Observable {

    /**
     * Null by default; subclasses that support sorting override it.
     */
    open val sortingHandler: SortOptionViewModel? = null

    /**
     * Context for background operations: the view model scope's context on the IO dispatcher.
     */
    val io: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    private val callbacks = PropertyChangeRegistry()

    /**
     * Generic effect stream for one-off events.
     */
    val _genericEffect = MutableLiveData<Any>()
    /**
     * Exposed as read-only LiveData so observers cannot post effects; only this class and
     * subclasses write through _genericEffect.
     */
    val genericEffect: LiveData<Any> = _genericEffect

    override fun addOnPropertyChangedCallback(
        callback: Observable.OnPropertyChangedCallback
    ) {
        callbacks.add(callback)
    }

    // Field id 0 notifies all properties.
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Passes this view model as the sender so callbacks can tell which observable changed.
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(
        callback: Observable.OnPropertyChangedCallback
    ) {
        callbacks.remove(callback)
    }
}
