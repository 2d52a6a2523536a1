/*
 * Both extensions navigate up through the fragment's NavController; navigateBack only forwards to
 * goBack.
 */
package com.jalrezo.masterapp.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the screen: back to the previous destination. */
fun Fragment.goBack() {
    findNavController().navigateUp()
}

fun Fragment.navigateBack() = goBack()
