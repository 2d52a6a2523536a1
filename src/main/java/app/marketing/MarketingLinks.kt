/*
 * Holds marketing strings, computed once when the object loads: referral tracking parameters
 * tagged with the current app's lowercased name plus "-android", and a help article address.
 */
package app.marketing

import com.jalrezo.masterapp.enums.JalreZoApp

object MarketingLinks {

    val buyDeviceUrl: String =
        "utm_source=${JalreZoApp.currentApp.name.lowercase()}-android&utm_medium=referral" + "&utm_campaign=ABV_buydevice"

    val selectYourTypeHelpUrl: String =
        "https://support.example/hc/en-us/articles/19451188525980-What-is-the-Select-your-type-feature"

}
