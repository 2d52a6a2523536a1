/*
 * Event that replaces the yearly option's price; the other yearly fields stay unchanged.
 */
package app.ui.compose

data class UpdateYearly(
    val price: String?,
) : ViewEvent()
