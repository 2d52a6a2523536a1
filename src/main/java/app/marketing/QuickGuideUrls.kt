/*
 * Holds the device quick guide links, each a path under the quick-guide section of the site's base
 * address.
 */
package app.marketing

/** The EasyDens quick guide (opened in the app's web page from "Manage my devices"). */
object EasyDensUrls {
    const val url = UrlConstants.BASE_URL + "quick-guide/easydens"
}

/** The SmartRef quick guide (opened in the app's web page from "Manage my devices"). */
object SmartRefUrls {
    const val url = UrlConstants.BASE_URL + "quick-guide/smartref"
}
