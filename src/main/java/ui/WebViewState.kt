/*
 * Carries the web screen's navigation arguments and rebuilds them from a navigation Bundle.
 */
package ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web screen's navigation arguments, as WebFragmentAction and WebDirections put them: the page
 * [url] and its [content] title (bundle key "title").
 */
data class WebViewState(val url: String, val content: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewState {
            // The class loader is set before any read, so values unparcelled from the bundle
            // resolve against the app's classes.
            bundle.classLoader = WebViewState::class.java.classLoader
            // url is required, and a missing or null value throws IllegalArgumentException; title
            // may be absent and then becomes a null content.
            return WebViewState(
                requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" },
                bundle.getString("title"),
            )
        }
    }
}
