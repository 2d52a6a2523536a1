package app.ui.compose

/** What the screens show of the subscription: the signed-in user (its id) and whether premium is owned. */
data class PremiumStatusUiState(val uiUser: String?, val userOwnsPremium: Boolean)
