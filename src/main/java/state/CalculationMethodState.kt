/*
 * Holds an edited setting value as observable LiveData text.
 */
package state

import androidx.lifecycle.MutableLiveData

/** The text of an edited setting value (the temperature coefficient): set while typing, [update]d from the store. */
class CalculationMethodState(initial: String?) : MutableLiveData<String?>(initial) {
    /**
     * Sets value, so it must be called on the main thread; observers then get the new text.
     */
    fun update(text: String?) {
        value = text
    }
}
