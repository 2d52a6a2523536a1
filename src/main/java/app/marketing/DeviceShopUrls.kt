/*
 * Holds the shop page links the ABV onboarding offers, each built by appending a path to the
 * site's base address.
 */
package app.marketing

/** The shop page of the EasyDens, offered by the ABV onboarding when only the SmartRef is connected. */
object EasydensUrls {
    const val abvLink = UrlConstants.BASE_URL + "easydens"
}

/** The shop page of the SmartRef, offered by the ABV onboarding when only the EasyDens is connected. */
object SmartrefUrls {
    const val abvLink = UrlConstants.BASE_URL + "smartref"
}
