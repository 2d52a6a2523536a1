package app.ui.compose

/**
 * The paywall's screen state (PaywallViewModel): the two products, loading/processing flags and
 * the failure flags the alerts read. Written from PaywallViewModel's uses.
 */
data class PremiumPickerState(
    val yearlyProduct: PremiumProductPickerItemState,
    val monthlyProduct: PremiumProductPickerItemState,
    val mbfBadgeVisible: Boolean,
    val isDataLoading: Boolean,
    val isProcessing: Boolean,
    val isPaymentProcessing: Boolean,
    val subscriptionFailed: Boolean = false,
    val billingClientConnectionFailed: Boolean = false,
)
