/*
 * Event that asks the reducer to select the option equal to itemState.
 */
package app.ui.compose

data class SelectProduct(
    val itemState: PremiumProductPickerItemState,
) : ViewEvent()
