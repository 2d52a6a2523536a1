/*
 * Supplies ViewModel instances by passing the requested KClass through P.B into one shared lookup,
 * then casting the result to T without a check.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import h1.P
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
object AppViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return Wb.a_2.l(P.B(modelClass)) as T
    }
}
