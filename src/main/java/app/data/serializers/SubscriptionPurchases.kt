package app.data.serializers

import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription

/** The subscription the backend is told of for a Play purchase (its first product and its token). */
fun Subscription.Companion.fromPurchase(purchase: Purchase): Subscription = PurchaseMapper.toSubscription(purchase)
