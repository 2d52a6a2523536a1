package app.subscription

import app.ui.compose.SubscriptionRepository

/** The purchases the billing library holds now (the screen posts the first of them). */
internal val SubscriptionRepository.productsFlow get() = purchasesFlow
