/*
 * Navigation arguments of the loading dialog: fromBundle throws when the text key is absent, but
 * accepts a null value stored under that key and keeps it as null text.
 */
package app.di

import android.os.Bundle

data class LoadingDialogFragmentArgs(
    val text: String?,
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingDialogFragmentArgs {
            bundle.classLoader = LoadingDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("text")) throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            return LoadingDialogFragmentArgs(bundle.getString("text"))
        }
    }
}
