/*
 * get reads currentApp on every call and never caches it.
 */
package app.common2

import com.jalrezo.masterapp.enums.JalreZoApp

/** The running flavour under the name the welcome screen uses: [get] is JalreZoApp.currentApp. */
object AbvSettings {
    fun get(): JalreZoApp = JalreZoApp.currentApp
}
