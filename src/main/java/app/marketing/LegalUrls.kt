/*
 * Holds the legal page link, built from the site's base address.
 */
package app.marketing

/** The terms and privacy page the settings open in the web view. */
object LegalUrls {
    const val url = UrlConstants.BASE_URL + "terms-and-privacy/"
}
