/*
 * Describes one entry of the "more" section: an optional link, title and icon resources, and a
 * navigation flag. ManageDevicesCallback chooses its action by titleResId and falls back to
 * urlString. Equality compares all four fields. hashCode mixes them with factor 31 in the order
 * title, icon, url, flag, and counts a null url as 0.
 */
package app.bluetooth.ui

class MoreItem(val urlString: String?, val titleResId: Int, val iconResId: Int, val isNavigation: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                if (other !is MoreItem) {
                    return false
                }
                if (titleResId != other.titleResId) {
                    return false
                }
                if (iconResId != other.iconResId) {
                    return false
                }
                if (urlString != other.urlString) {
                    return false
                }
                if (isNavigation != other.isNavigation) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val hash = ((titleResId.hashCode() * 31) + iconResId) * 31
        val string = urlString
        return ((hash + if (string != null) string.hashCode() else 0) * 31) + isNavigation.hashCode()
    }

    override fun toString(): String = "MoreItem(titleResId=" + titleResId + ", iconResId=" + iconResId + ", urlString=" + urlString + ", isNavigation=" + isNavigation + ")"
}
