/*
 * Collects the app's web address constants as compile-time strings so other objects can build
 * their links on them.
 */
package app.marketing

/**
 * Web addresses the app opens: the maker's site, blog and help desk. The tree's own help-desk
 * addresses use these hosts (helpdesk.example, support.example).
 */
object UrlConstants {
    const val BASE_URL = "https://www.jalrezo.example/"
    /**
     * The same value as BASE_URL under a second name.
     */
    const val defaultUrl = BASE_URL
    const val linkBlog = BASE_URL + "blog/"
    const val HELP_DESK_EN = "https://helpdesk.example/hc/en-us"
    const val helpUrl = "https://support.example/hc/en-us"
    /**
     * Points to the help desk page, the same as HELP_DESK_EN, not to a shop page like the device
     * objects' abvLink.
     */
    const val abvLink = HELP_DESK_EN

    /** Help article about readings outside a device's range (the same one ED1/ED2 open). */
    const val valuesOutOfRange = "https://helpdesk.example/hc/en-us/articles/5702161621404"
}
