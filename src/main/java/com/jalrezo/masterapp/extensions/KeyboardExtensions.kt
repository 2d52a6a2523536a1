/*
 * Closes the soft keyboard using the window token of the fragment's view.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard from the fragment's view, if any. */
fun Fragment.hideKeyboard() {
    // Before the view is created or after it is destroyed, nothing happens.
    val v = view ?: return
    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(v.windowToken, 0)
}
