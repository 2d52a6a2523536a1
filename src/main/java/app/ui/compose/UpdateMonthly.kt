/*
 * Event that replaces the monthly option's price; a null price is stored as given.
 */
package app.ui.compose

data class UpdateMonthly(
    val price: String?,
) : ViewEvent()
