package marketing

/** Links to the maker's marketing pages that the app opens ("learn more"). */
object MarketingUrls {
    /** The article on potential alcohol from Brix (the Potential Alcohol unit's "learn more"). */
    const val potentialAlcoholUrl = "https://support.example/hc/en-us"
}
