/*
 * Navigation action from the settings screen to the web fragment; it carries the url and an
 * optional title in its argument bundle.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class WebFragmentAction(val url: String, val title: String?) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_webFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", url)
            // When the title is null, the "title" key is still written, with a null value.
            result.putString("title", title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebFragmentAction) return false
        if (url != other.url) return false
        if (title != other.title) return false
        return true
    }

    /**
     * The hash is 31 times the url hash plus the title hash; a null title adds 0 through Kotlin's
     * nullable hashCode, so equal actions always hash alike.
     */
    override fun hashCode(): Int {
        val urlHash = url.hashCode() * 31
        return title.hashCode() + urlHash
    }

    override fun toString(): String = "ActionSettingsFragmentToWebFragment(url=" + url + ", title=" + title + ")"
}
