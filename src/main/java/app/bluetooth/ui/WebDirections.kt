/*
 * Navigation action from the manage-devices screen to the in-app web screen. ManageDevicesCallback
 * builds it for the two guide items, with the guide URL and the localized title. The bundle is
 * rebuilt on each read under the keys "url" and "title". Equality and hash use both strings, and
 * the hash is 31 times the url hash plus the title hash.
 */
package app.bluetooth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class WebDirections(val url: String, val title: String) : NavDirections {

    override val actionId: Int = R.id.action_manageDevicesFragment_to_webFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", url)
            result.putString("title", title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other !is WebDirections) {
                    return false
                }
                if (!url.equals(other.url)) {
                    return false
                }
                if (title != other.title) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = ((url.hashCode() * 31) + title.hashCode())

    override fun toString(): String = "ActionManageDevicesFragmentToWebFragment(url=" + url + ", title=" + title + ")"
}
