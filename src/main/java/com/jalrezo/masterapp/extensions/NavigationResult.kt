/*
 * One-shot results passed through a back-stack entry's SavedStateHandle and observed while the
 * fragment's view lives.
 */
package com.jalrezo.masterapp.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [onResult] each value a page further on the back stack sets under [key] on the back-stack
 * entry of [destinationId] (`previousBackStackEntry.savedStateHandle[key] = value`), once: the value
 * is removed after it is delivered.
 */
fun Fragment.observeNavigationResult(destinationId: Int, key: String, onResult: (Any?) -> Unit) {
    val handle = findNavController().getBackStackEntry(destinationId).savedStateHandle
    handle.getLiveData<Any?>(key).observe(viewLifecycleOwner) { result ->
        if (handle.contains(key)) {
            handle.remove<Any?>(key)
            onResult(result)
        }
    }
}
