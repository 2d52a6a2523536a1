/*
 * Picker state for PremiumPickerReducer. It holds both product options, loading and alert flags,
 * and whether LoadingStateOn marked an active purchase.
 */
package app.ui.compose

import app.state2.LedIntensityStateData

data class State(
    val yearlyProduct: PremiumProductPickerItemState,
    val monthlyProduct: PremiumProductPickerItemState,
    val loading: Boolean,
    val showPurchaseErrorAlert: Boolean,
    val showGenericErrorAlert: Boolean,
    val userActivelyPurchased: Boolean,
) : LedIntensityStateData
