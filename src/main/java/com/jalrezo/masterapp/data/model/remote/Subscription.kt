/*
 * Describes a purchase by product id and Google purchase token, with a bundle id that falls back
 * to its default when none is given.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.SubscriptionSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = SubscriptionSerializer::class)
data class Subscription(
    var productId: String,
    var googlePurchaseToken: String,
    val bundleId: String="com.example.app"
)
